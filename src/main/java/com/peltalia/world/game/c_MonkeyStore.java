/*
 * Wraps a BBMonkeyStore in a state machine. Products are queued with p_AddProducts while closed,
 * then p_OpenStoreAsync hands them to the store. Each async call (open, buy, get owned) records
 * its callback, sets a state and registers this object as an async event source.
 * p_UpdateAsyncEvents is polled until the store stops running, then unregisters, acts on the
 * state, and fires the stored callback. Only one request can run at a time.
 */
package com.peltalia.world.game;

class c_MonkeyStore implements c_IAsyncEventSource{

	/**
	 * State: 0 closed, 1 open and idle, 2 opening, 3 buying, 4 fetching owned products, below 0
	 * unavailable; p_IsOpen is true for 1, 3 and 4, and p_IsBusy is true above 1.
	 */
	int m__state = 0;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	BBMonkeyStore m__store = null;
	c_Stack6 m__products = new c_Stack6().m_Stack_new();
	BBProduct[] m__bbproducts = new BBProduct[]{};
	c_IOnOpenStoreComplete m__onOpen = null;
	c_StringMap11 m__prods = new c_StringMap11().m_StringMap_new();
	c_Product m__buying = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_Product[] m__all = new c_Product[]{};
	c_Product[] m__cons = new c_Product[]{};
	c_Product[] m__ncons = new c_Product[]{};
	
	public final boolean p_IsOpen(){ 
		return m__state>0 && m__state!=2;
	}
	
	public final boolean p_IsBusy(){ 
		return m__state>1;
	}
	
	public final void p_GetOwnedProductsAsync( c_IOnGetOwnedProductsComplete t_onComplete ){
		// Only state 1 passes all three checks; each other state raises its own message.
		if( m__state<0 ){
			bb_std_lang.error( "Store unavailable" );
		}
		if( m__state==0 ){
			bb_std_lang.error( "Store not open" );
		}
		if( m__state!=1 ){
			bb_std_lang.error( "Store currently busy" );
		}
		
		m__onGetOwned=t_onComplete;
		// State 4 tells p_UpdateAsyncEvents to answer through m__onGetOwned when the store
		// finishes.
		m__state=4;
		m__store.GetOwnedProductsAsync();
		
		// Registering makes the event loop poll p_UpdateAsyncEvents until this request completes.
		bb_asyncevent.g_AddAsyncEventSource( this );
	}
	
	public final c_MonkeyStore m_MonkeyStore_new(){
		m__store=new BBMonkeyStore();
		return this;
	}
	
	/**
	 * Each id becomes a new c_Product of the given type; type 1 later lands in p_GetProducts2(1)
	 * and type 2 in p_GetProducts2(2).
	 */
	public final void p_AddProducts( String[] ids,int type ){
		if( m__state<0 ){
			bb_std_lang.error( "Store unavailable" );
		}
		if( m__state!=0 ){
			bb_std_lang.error( "Store already open" );
		}
		if( type!=1 && type!=2 ){
			bb_std_lang.error( "Invalid product type" );
		}
		
		int t_i=0;
		while( t_i<bb_std_lang.length( ids ) ){
			String t_id=ids[t_i];
			t_i=t_i+1;
			c_Product t_prod=new c_Product().m_Product_new();
			t_prod.identifier = t_id;
			t_prod.type = type;
			m__products.p_Push19( t_prod );
		}
	}
	
	public final void p_OpenStoreAsync( c_IOnOpenStoreComplete t_onComplete ){
		if( m__state<0 ){
			bb_std_lang.error( "Store unavailable" );
		}
		if( m__state!=0 ){
			bb_std_lang.error( "Store already open" );
		}
		
		// The queued products are copied into the array the native store takes; the same objects
		// are read back after opening for their valid flag.
		m__bbproducts=new BBProduct[m__products.p_Length2()];
		for( int t_i=0;t_i<m__products.p_Length2();t_i=t_i+1 ){
			m__bbproducts[t_i]=m__products.p_Get2( t_i );
		}
		
		m__onOpen=t_onComplete;
		m__state=2;
		m__store.OpenStoreAsync(m__bbproducts);
		
		bb_asyncevent.g_AddAsyncEventSource( this );
	}
	
	public final c_Product p_GetProduct( final String t_id ){
		return m__prods.p_Get( t_id );
	}
	
	public final void p_BuyProductAsync( c_Product t_prod,c_IOnBuyProductComplete t_onComplete ){
		if( m__state<0 ){
			bb_std_lang.error( "Store unavailable" );
		}
		if( m__state==0 ){
			bb_std_lang.error( "Store not open" );
		}
		if( m__state!=1 ){
			bb_std_lang.error( "Store currently busy" );
		}
		
		m__buying=t_prod;
		m__onBuy=t_onComplete;
		m__state=3;
		m__store.BuyProductAsync(t_prod);
		
		bb_asyncevent.g_AddAsyncEventSource( this );
	}
	
	/**
	 * Returns early while the native call runs, so the state set when the call started still picks
	 * the branch once it ends.
	 */
	@Override public final void p_UpdateAsyncEvents(){
		if( m__store.IsRunning() ){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource( this );
		
		// A result of 0 is treated as success in every branch below.
		int t_result=m__store.GetResult();
		
		// On success only products flagged valid are kept, indexed by identifier and split by
		// type, and the store becomes open; e.g. three queued products with one invalid give
		// m__all of length 2. On failure the store returns to closed with empty lists.
		if( m__state==2 ){
			c_Stack6 t_all=new c_Stack6().m_Stack_new();
			c_Stack6 t_cons=new c_Stack6().m_Stack_new();
			c_Stack6 t_ncons=new c_Stack6().m_Stack_new();
			
			if( t_result==0 ){
				c_Enumerator18 t_=m__products.p_ObjectEnumerator();
				while( t_.p_HasNext() ){
					c_Product t_prod=t_.p_NextObject();
					if( t_prod.valid ){
						t_all.p_Push19( t_prod );
						m__prods.p_Set22( t_prod.identifier,t_prod );
						if( t_prod.type==1 ){
							t_cons.p_Push19( t_prod );
						}
						if( t_prod.type==2 ){
							t_ncons.p_Push19( t_prod );
						}
					}
				}
				m__state=1;
			}else{
				m__state=0;
			}
			m__all=t_all.p_ToArray();
			m__cons=t_cons.p_ToArray();
			m__ncons=t_ncons.p_ToArray();
			
			// State and callback field are reset before calling, so the callback can start a new
			// request without the handler it sets being cleared afterwards.
			c_IOnOpenStoreComplete t_onOpen=m__onOpen;
			m__onOpen=null;
			t_onOpen.p_OnOpenStoreComplete( t_result );
		}else if( m__state==3 ){
			// Only a successful buy of a type 2 product sets its owned flag; type 1 products are
			// never flagged here.
			if( t_result==0 && m__buying.type==2 ){
				m__buying.owned=true;
			}
			
			m__state=1;
			
			c_IOnBuyProductComplete t_onBuy=m__onBuy;
			m__onBuy=null;
			t_onBuy.p_OnBuyProductComplete( t_result,m__buying );
		}else if( m__state==4 ){
			// Owned products are the type 2 products from the last successful open whose owned
			// flag is set; on failure the callback gets an empty array.
			c_Stack6 t_owned=new c_Stack6().m_Stack_new();
			
			if( t_result==0 ){
				c_Product[] t_ncons=m__ncons;
				int t_i=0;
				while( t_i<bb_std_lang.length( t_ncons ) ){
					c_Product t_prod=t_ncons[t_i];
					t_i=t_i+1;
					if( t_prod.owned ){
						t_owned.p_Push19( t_prod );
					}
				}
			}
			m__state=1;
			
			c_IOnGetOwnedProductsComplete t_onGetOwned=m__onGetOwned;
			m__onGetOwned=null;
			t_onGetOwned.p_OnGetOwnedProductsComplete( t_result,t_owned.p_ToArray() );
		}else{
			bb_std_lang.error( "INTERNAL ERROR" );
		}
	}
	
	/**
	 * Empty until an open succeeds, and reset to empty by a failed open.
	 */
	public final c_Product[] p_GetProducts(){
		return m__all;
	}
	
	/**
	 * Any type other than 1 or 2 raises an error; the returned arrays are filled only by a
	 * successful open.
	 */
	public final c_Product[] p_GetProducts2( int type ){
		if( type!=1 && type!=2 ){
			bb_std_lang.error( "Invalid product type" );
		}
		if( type==1 ){
			return m__cons;
		}else{
			return m__ncons;
		}
	}
}
