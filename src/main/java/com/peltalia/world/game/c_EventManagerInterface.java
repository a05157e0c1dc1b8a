/*
 * Operations a component manager offers: registering, removing and reordering components, adding
 * handlers, and driving per-frame and lifecycle events.
 */
package com.peltalia.world.game;

interface c_EventManagerInterface
{
	void p_RegisterComponent(Object t_comp,String t_namespace,int t_priority);
	void p_AddEventHandler(c_EventHandler t_handler);
	void p_RemoveComponent(Object t_comp);
	void p_ComponentToFrontInstantly(Object t_comp);
	/**
	 * Unlike p_ComponentToFrontInstantly, this may only queue the move.
	 */
	void p_ComponentToFront(Object t_comp);
	void p_OnUpdate();
	void p_OnRender();
	void p_OnSuspend();
	void p_OnResume();
	void p_OnBack();
}
