/*
 * Describes one purchasable item, known to the payment service by its own id and to the store
 * provider by its native id. Ownership checks and purchases go through the provider using the
 * native id. A purchase also puts the own id on the service's watch list, so the product's new
 * state is reported.
 */
package com.peltalia.world.game;

abstract class c_PaymentProduct {
	String m_nativeId = "";
	String m_id = "";
	c_PaymentProvider m_paymentProvider = null;
	c_PaymentService m_paymentService = null;
	boolean m_overwriteIsPurchased = false;

	public c_PaymentProduct() {
	}

	public final void p_SetNativeId(String t_id) {
		m_nativeId = t_id;
	}

	public final void p_SetId(String t_id) {
		m_id = t_id;
	}

	public final boolean p_IsPurchased() {
		if (m_overwriteIsPurchased) {
			return true;
		}
		if (m_paymentProvider == null) {
			bb_std_lang.error("Paymentprovider not set");
		}
		boolean t_purchased = m_paymentProvider.p_IsPurchased2(m_nativeId);
		return t_purchased;
	}

	public final void p_Purchase() {
		if (m_paymentProvider == null) {
			bb_std_lang.error("Paymentprovider not set");
		}
		m_paymentProvider.p_Purchase2(m_nativeId);
		m_paymentService.p_WatchPurchase(m_id);
	}

	public final String p_GetId() {
		return m_id;
	}

	public final c_PaymentProduct m_PaymentProduct_new() {
		return this;
	}
}
