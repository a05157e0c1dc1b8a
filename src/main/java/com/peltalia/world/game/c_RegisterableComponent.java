/*
 * Hooks a component receives when an event manager registers or removes it.
 */
package com.peltalia.world.game;

interface c_RegisterableComponent
{
	void p_OnComponentRegister(c_EventManagerInterface t_evtManager);
	void p_OnComponentRemove(c_EventManagerInterface t_evtManager);
}
