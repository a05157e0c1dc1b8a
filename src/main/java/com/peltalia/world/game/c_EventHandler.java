/*
 * Told of each component the manager registers, removes or reorders.
 */
package com.peltalia.world.game;

interface c_EventHandler
{
	void p_AddObject(Object t_obj);
	void p_Remove(Object t_obj);
}
