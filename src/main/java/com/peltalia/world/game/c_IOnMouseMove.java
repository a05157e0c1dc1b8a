/*
 * A mouse-move callback that receives the c_TouchEvent describing the pointer.
 */
package com.peltalia.world.game;

interface c_IOnMouseMove
{
	void p_OnMouseMove(c_TouchEvent t_event);
}
