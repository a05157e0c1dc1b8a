package com.peltalia.world.game;

// implemented by objects that the user can drag around
interface c_Draggable
{
	/**
	 * Start, move and stop are separate callbacks, and each one receives the touch event.
	 */
	void p_OnDragStart(c_TouchEvent t_event);
	void p_OnDrag(c_TouchEvent t_event);
	void p_OnDragStop(c_TouchEvent t_event);
}
