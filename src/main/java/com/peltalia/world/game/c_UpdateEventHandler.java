/*
 * Keeps a list of listeners and passes each update delta to them in the order they were added.
 * AddObject and Remove take any object but act only on one that implements c_Updateable, silently
 * ignoring all others.
 */
package com.peltalia.world.game;

class c_UpdateEventHandler implements c_UpdateHandler{
	c_List6 m_listeners=(new c_List6().m_List_new());
	public final void p_AddObject(Object t_l){
		if(bb_std_lang.as(c_Updateable.class,t_l)!=null){
			m_listeners.p_AddLast6(bb_std_lang.as(c_Updateable.class,t_l));
		}
	}
	public final void p_OnUpdate2(float t_delta){
		c_Enumerator5 t_4=m_listeners.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_Updateable t_l=t_4.p_NextObject();
			t_l.p_OnUpdate2(t_delta);
		}
	}
	public final void p_Remove(Object t_o){
		if(bb_std_lang.as(c_Updateable.class,t_o)!=null){
			m_listeners.p_Remove5(bb_std_lang.as(c_Updateable.class,t_o));
		}
	}
	public final c_UpdateEventHandler m_UpdateEventHandler_new(){
		return this;
	}
}
