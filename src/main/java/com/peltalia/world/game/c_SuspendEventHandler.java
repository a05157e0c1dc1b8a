/*
 * Each call walks m_listeners from the base handler with a fresh enumerator. A listener that
 * throws ends the pass, so the listeners after it are not told.
 */
package com.peltalia.world.game;

// passes suspend and resume on to the registered suspendable components, in the order added
class c_SuspendEventHandler extends c_EventHandlerBase implements c_SuspendHandler
{
	public final c_SuspendEventHandler m_SuspendEventHandler_new()
	{
		super.m_EventHandlerBase_new();
		return this;
	}
	public final void p_OnSuspend()
	{
		c_Enumerator9 t_=m_listeners.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Suspendable t_s=t_.p_NextObject();
			t_s.p_OnSuspend();
		}
	}
	public final void p_OnResume()
	{
		c_Enumerator9 t_=m_listeners.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Suspendable t_s=t_.p_NextObject();
			t_s.p_OnResume();
		}
	}
}
