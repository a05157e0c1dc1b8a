/*
 * Receives components from c_EventManager and ignores any that fail the c_Suspendable check, on
 * both add and remove. The ones it keeps stay in m_listeners in the order they arrived.
 */
package com.peltalia.world.game;

// keeps track of the registered components that are suspendable
class c_EventHandlerBase implements c_EventHandler
{
	c_List14 m_listeners = new c_List14().m_List_new();
	public void p_AddObject(Object t_obj)
	{
		if(bb_std_lang.as(c_Suspendable.class,t_obj)!=null)
		{
			m_listeners.p_AddLast14(bb_std_lang.as(c_Suspendable.class,t_obj));
		}
	}
	public void p_Remove(Object t_obj)
	{
		if(bb_std_lang.as(c_Suspendable.class,t_obj)!=null)
		{
			m_listeners.p_Remove13(bb_std_lang.as(c_Suspendable.class,t_obj));
		}
	}
	public final c_EventHandlerBase m_EventHandlerBase_new()
	{
		return this;
	}
}
