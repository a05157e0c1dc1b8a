/*
 * Reads products and an optional loading animation from an INI file, owns the store provider, and
 * reports product state changes to one receiver during updates. m_Init builds the single instance
 * and fills the provider's id lists from the product sections. Only then does it start the
 * provider, whose p_Init hands those lists to the store. Ids on the watch list are reported on the
 * next idle update, but when a busy phase of the provider ends, every product is reported instead.
 * While the provider is busy, the loading image animates on each update and is drawn after
 * rendering.
 */
package com.peltalia.world.game;

class c_PaymentService implements c_Updateable, c_IOnPostRender {
	static c_PaymentService m_instance;
	String m_iniFile = "";
	c_StringMap8 m_products = null;
	/**
	 * Product ids (INI section names) whose state still has to be reported to m_paymentReceiver.
	 */
	c_StringSet m_watchPurchase = null;
	int m_timeout = 0;
	c_PaymentProvider m_paymentProvider = null;
	c_Actor m_loadingImage = null;
	c_PurchaseStateChanged m_paymentReceiver = null;
	/**
	 * Set while the provider is busy, so that the first idle update afterwards reports every
	 * product.
	 */
	boolean m_processed = false;
	c_EventManagerInterface m_eventManager = null;

	public c_PaymentService() {
	}

	public final c_PaymentService m_PaymentService_new() {
		this.m_products = new c_StringMap8().m_StringMap_new();
		this.m_watchPurchase = new c_StringSet().m_StringSet_new();
		this.m_timeout = 0;
		return this;
	}

	public final void p_WatchPurchase(String t_id) {
		m_watchPurchase.p_Insert3(t_id);
	}

	public final void p_StartService() {
		m_paymentProvider.p_Init();
	}

	public static c_PaymentService m_Init(String t_iniFile) {
		// Asking for a different INI file discards the cached instance and builds a new one. The
		// same file returns the existing instance unchanged.
		if (m_instance != null && m_instance.m_iniFile.compareTo(t_iniFile) != 0) {
			m_instance = null;
		}
		if (m_instance == null) {
			m_instance = new c_PaymentService().m_PaymentService_new();
			m_instance.m_iniFile = t_iniFile;
			c_IniReader t_reader = c_IniReader.m_Load(t_iniFile);
			m_instance.m_paymentProvider = new c_PaymentProviderMonkeyStore().m_PaymentProviderMonkeyStore_new();
			c_Enumerator11 t_sections=t_reader.m_sections.p_ObjectEnumerator();
			while(t_sections.p_HasNext()){
				c_IniSection t_section=t_sections.p_NextObject();
				// The general section is skipped, the loadingImage section configures the
				// animation, and any other section is read as a product.
				if (t_section.m_name.compareTo("general") != 0) {
					if (t_section.m_name.compareTo("loadingImage") == 0) {
						String t_imageFile = t_reader.p_GetValue2("loadingImage", "file");
						int t_width = t_reader.p_GetValueAsInt("loadingImage", "width");
						int t_height = t_reader.p_GetValueAsInt("loadingImage", "height");
						int t_frames = t_reader.p_GetValueAsInt("loadingImage", "frames");
						int t_duration = t_reader.p_GetValueAsInt("loadingImage", "duration");
						m_instance.m_loadingImage = new c_Actor().m_Actor_new2(t_imageFile,
								t_width, t_height, t_frames);
						// Animates the frame index linearly from 0 to frames-1 over duration
						// milliseconds and repeats. With 8 frames, it runs from 0 to 7.
						m_instance.m_loadingImage.p_Animate(0.0f, t_frames - 1, true)
								.p_SetTransition(new c_TransitionLinear().m_TransitionLinear_new())
								.p_SetDurationInMillisecs(t_duration);
						m_instance.m_loadingImage.p_Set14(t_width, bb_app.g_DeviceHeight() - t_height);
					} else {
						c_PaymentProduct t_product = null;
						if (t_reader.p_GetValue2(t_section.m_name, "type").compareTo("consumable") == 0) {
							t_product = new c_PaymentProductConsumable().m_PaymentProductConsumable_new();
						} else {
							if (t_reader.p_GetValue2(t_section.m_name, "type").compareTo("non-consumable")
									== 0) {
								t_product = new c_PaymentProductNonConsumable().m_PaymentProductNonConsumable_new();
							}
						}
						String t_platfromId = t_reader.p_GetValue2(t_section.m_name, "googlePlayId");
						// A section without a googlePlayId is dropped entirely: it gets no
						// product, no store id and no watch entry.
						if (t_platfromId.compareTo("") != 0) {
							t_product.p_SetNativeId(t_platfromId);
							if (bb_std_lang.as(c_PaymentProductConsumable.class, t_product) != null) {
								// Grows the provider's id array by one and writes the native id
								// into the new last slot.
								bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsConsumables = bb_std_lang.resize(bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsConsumables, bb_std_lang.length(bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsConsumables) + 1);
								bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsConsumables[bb_std_lang.length(bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsConsumables) - 1] = t_platfromId;
							} else {
								bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsNonConsumables = bb_std_lang.resize(bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsNonConsumables, bb_std_lang.length(bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsNonConsumables) + 1);
								bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsNonConsumables[bb_std_lang.length(bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_instance.m_paymentProvider).m_productsNonConsumables) - 1] = t_platfromId;
							}
							// Watching each new product makes the first idle update report the
							// initial state of every product.
							m_instance.p_WatchPurchase(t_section.m_name);
							t_product.p_SetId(t_section.m_name);
							t_product.m_paymentProvider = m_instance.m_paymentProvider;
							t_product.m_paymentService = m_instance;
							m_instance.m_products.p_Set13(t_section.m_name, t_product);
						}
					}
				}
			}
			// Runs after all sections have been read, so the provider registers the full id lists
			// with the store.
			m_instance.p_StartService();
		}
		return m_instance;
	}

	public final void p_SetPaymentReceiver(c_PurchaseStateChanged t_receiver) {
		m_paymentReceiver = t_receiver;
	}

	public final c_PaymentProduct p_GetProduct(String t_id) {
		return m_products.p_Get(t_id);
	}

	public final void p_OnUpdate2(float t_elapsedTime) {
		if (m_paymentProvider.p_IsProcessing()) {
			m_processed = true;
			if (m_eventManager != null) {
				m_eventManager.p_ComponentToFront(this);
			}
			if (m_loadingImage != null) {
				m_loadingImage.p_OnUpdate2(t_elapsedTime);
			}
		} else {
			if (m_processed) {
				m_processed = false;
				// Reports every product whose value is set and drops it from the watch list, since
				// the finished request may have changed any of them.
				c_NodeEnumerator2 t_pairs = m_products.p_ObjectEnumerator();
				while(t_pairs.p_HasNext()){
					c_Node30 t_pair=t_pairs.p_NextObject();
					if (t_pair.p_Value() != null) {
						m_paymentReceiver.p_OnPurchaseStateChanged(t_pair.p_Value());
						m_watchPurchase.p_Remove4(t_pair.p_Key());
					}
				}
			} else {
				c_KeyEnumerator t_ids = m_watchPurchase.p_ObjectEnumerator();
				while(t_ids.p_HasNext()){
					String t_id=t_ids.p_NextObject();
					// Every watched id must name a configured product, and a receiver must be set
					// before the first update that has something to report.
					if (p_GetProduct(t_id) == null) {
						bb_std_lang.error("Product " + t_id + " not available");
					}
					m_paymentReceiver.p_OnPurchaseStateChanged(p_GetProduct(t_id));
					m_watchPurchase.p_Remove4(t_id);
				}
			}
		}
	}

	public final void p_RestorePurchases() {
		// Besides asking the store for owned products, watches every product so that its state is
		// reported once the store is idle again.
		bb_std_lang.as(c_PaymentProviderMonkeyStore.class, m_paymentProvider).p_RestorePurchases();
		c_ValueEnumerator t_products=m_products.p_Values().p_ObjectEnumerator();
		while(t_products.p_HasNext()){
			c_PaymentProduct t_product=t_products.p_NextObject();
			p_WatchPurchase(t_product.p_GetId());
		}
	}

	public final void p_OnPostRender() {
		if (m_paymentProvider.p_IsProcessing() && m_loadingImage != null) {
			float[] t_matrix_1 = bb_graphics.g_GetMatrix();
			// The identity matrix makes the loading image draw in screen coordinates. The saved
			// matrix is restored afterwards for later drawing.
			bb_graphics.g_SetMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
			m_loadingImage.p_OnRender();
			bb_graphics.g_SetMatrix(t_matrix_1[0], t_matrix_1[1], t_matrix_1[2], t_matrix_1[3], t_matrix_1[4],
					t_matrix_1[5]);
		}
	}
}
