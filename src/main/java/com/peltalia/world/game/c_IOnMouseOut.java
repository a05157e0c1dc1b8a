/*
 * A mouse-out callback that receives the c_TouchEvent describing the pointer.
 */
package com.peltalia.world.game;

interface c_IOnMouseOut
{
	void p_OnMouseOut(c_TouchEvent t_event);
}
