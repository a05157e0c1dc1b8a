/*
 * Adapts the platform alert delegate by forwarding each Call to a c_AlertCallback.
 */
package com.peltalia.world.game;

class c_AlertDelegateBridge extends AlertDelegate{
	c_AlertCallback m_callback=null;
	
	/**
	 * Raises an error; only the constructor that takes a callback is meant to be used.
	 */
	public final c_AlertDelegateBridge m_AlertDelegateBridge_new(){
		bb_std_lang.error("use New(AlertCallback)");
		return this;
	}
	
	public final c_AlertDelegateBridge m_AlertDelegateBridge_new2(c_AlertCallback callback){
		this.m_callback=callback;
		return this;
	}

	@Override
	public final void Call(int result, String zstring){
		m_callback.p_OnAlertCallback(result,zstring);
	}
}
