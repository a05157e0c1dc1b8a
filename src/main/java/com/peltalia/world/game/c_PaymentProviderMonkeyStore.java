/*
 * Connects the payment interface to a MonkeyStore and keeps its own record of purchases: a JSON
 * object mapping native ids to counts, saved to and loaded from an internal file. p_Init loads
 * that record, registers the consumable and non-consumable id lists and opens the store
 * asynchronously. The store later calls back with the results of opening, buying and listing owned
 * products. A purchase needs an open, idle store that holds the product, and it may first pass the
 * parental gate, whose result resumes it.
 */
package com.peltalia.world.game;

class c_PaymentProviderMonkeyStore implements c_PaymentProvider, c_IOnOpenStoreComplete, c_IOnBuyProductComplete,
		c_IOnGetOwnedProductsComplete, c_ParentalGateCallback {
	String[] m_productsConsumables = bb_std_lang.emptyStringArray;
	String[] m_productsNonConsumables = bb_std_lang.emptyStringArray;
	c_MonkeyStore m_store = null;
	/**
	 * Ownership answers come only from this record, not from the store, so p_IsPurchased2 can
	 * answer before the store has opened.
	 */
	c_JsonObject m_purchases = new c_JsonObject().m_JsonObject_new();
	boolean m_useParentalGate = false;
	/**
	 * Native id kept while the parental gate question is open, so that p_OnParentalGate can buy
	 * that product afterwards.
	 */
	String m_parentalGateLastProductId = "";

	public c_PaymentProviderMonkeyStore() {
	}

	public final c_PaymentProviderMonkeyStore m_PaymentProviderMonkeyStore_new() {
		return this;
	}

	public final void p_RestorePurchases() {
		if (m_store == null) {
			return;
		}
		if (!m_store.p_IsOpen()) {
			return;
		}
		if (m_store.p_IsBusy()) {
			return;
		}
		bb_std_lang.print("GetOwnedProductsAsync");
		m_store.p_GetOwnedProductsAsync(this);
	}

	public final void p_LoadPurchases() {
		bb_std_lang.print("LoadPurchases()");
		// If the open yields null, m_purchases keeps its current contents.
		c_FileStream t_stream = c_FileStream.m_Open("monkey://internal/.purchases", "r");
		if (t_stream != null) {
			String t_contents = t_stream.p_ReadString2("utf8");
			m_purchases = new c_JsonObject().m_JsonObject_new2(t_contents);
			t_stream.p_Close();
		}
	}

	public final void p_Init() {
		bb_std_lang.print("Init PaymentProvider");
		p_LoadPurchases();
		bb_std_lang.print("Init store!");
		m_store = new c_MonkeyStore().m_MonkeyStore_new();
		// Type codes 1 and 2 match the consumable and non-consumable checks in
		// p_OnBuyProductComplete.
		m_store.p_AddProducts(m_productsConsumables, 1);
		m_store.p_AddProducts(m_productsNonConsumables, 2);
		m_store.p_OpenStoreAsync(this);
		bb_std_lang.print("Store initialized");
	}

	public final boolean p_IsProcessing() {
		return m_store != null && m_store.p_IsOpen() && m_store.p_IsBusy();
	}

	public final boolean p_IsPurchased2(String t_id) {
		if (m_purchases.p_GetInt(t_id, 0) > 0) {
			return true;
		}
		return false;
	}

	public final void p_Purchase2(String t_id) {
		bb_std_lang.print("Purchase " + t_id + " initiated");
		if (m_store != null && m_store.p_GetProduct(t_id) == null) {
			bb_std_lang.print("Product " + t_id + " not found!");
		}
		// The store may be null after a failed open, busy with another request or missing the
		// product. In any of these cases nothing is bought.
		if (m_store != null && m_store.p_IsOpen() && !m_store.p_IsBusy() && m_store.p_GetProduct(t_id) != null) {
			if (m_useParentalGate) {
				m_parentalGateLastProductId = t_id;
				c_ParentalGate.m_Show(this);
			} else {
				m_store.p_BuyProductAsync(m_store.p_GetProduct(t_id), this);
			}
		}
		bb_std_lang.print("Purchase() done");
	}

	public final void p_OnParentalGate(boolean t_success) {
		if (!t_success) {
			return;
		}
		if (m_store == null) {
			return;
		}
		if (!m_store.p_IsOpen()) {
			return;
		}
		if (m_store.p_IsBusy()) {
			return;
		}
		// The store state is checked again because it may have changed while the question was
		// shown.
		m_store.p_BuyProductAsync(m_store.p_GetProduct(m_parentalGateLastProductId), this);
	}

	public final void p_OnOpenStoreComplete(int t_state) {
		bb_std_lang.print("OnOpenStoreComplete: " + String.valueOf(t_state));
		if (t_state != 0) {
			bb_std_lang.print("Failed to open App-Store");
			// Once the store is cleared, later purchase and restore calls do nothing and
			// p_IsProcessing reports false.
			m_store = null;
			return;
		}
		c_Product[] t_products = m_store.p_GetProducts();
		int t_index = 0;
		while (t_index < bb_std_lang.length(t_products)) {
			c_Product t_prod = t_products[t_index];
			t_index = t_index + 1;
			bb_std_lang.print("Product found: " + t_prod.p_Title());
		}
	}

	public final void p_SavePurchases() {
		bb_std_lang.print("SavePurchases()");
		c_FileStream t_stream = c_FileStream.m_Open("monkey://internal/.purchases", "w");
		if (t_stream != null) {
			t_stream.p_WriteString(m_purchases.p_ToJson(), "utf8");
			t_stream.p_Close();
		}
	}

	public final void p_OnBuyProductComplete(int t_state, c_Product t_product) {
		if (t_state != 0) {
			return;
		}
		// Type 1 is consumable (counted), type 2 is non-consumable (owned once)
		if (t_product.p_Type() == 1) {
			// Each purchase of a consumable adds one to its count, so a count of 2 becomes 3.
			m_purchases.p_SetInt(t_product.p_Identifier(), m_purchases.p_GetInt(t_product.p_Identifier(), 0) + 1);
		} else {
			if (t_product.p_Type() == 2) {
				m_purchases.p_SetInt(t_product.p_Identifier(), 1);
			}
		}
		p_SavePurchases();
	}

	public final void p_OnGetOwnedProductsComplete(int t_state, c_Product[] t_product) {
		if (t_state != 0) {
			return;
		}
		if (t_product.length == 0) {
			return;
		}
		int t_index = 0;
		while (t_index < bb_std_lang.length(t_product)) {
			c_Product t_prod = t_product[t_index];
			t_index = t_index + 1;
			// Every restored product is recorded as owned once, whatever its type.
			m_purchases.p_SetInt(t_prod.p_Identifier(), 1);
		}
		p_SavePurchases();
	};
}
