/*
 * A mouse-over callback that receives the c_TouchEvent describing the pointer.
 */
package com.peltalia.world.game;

interface c_IOnMouseOver
{
	void p_OnMouseOver(c_TouchEvent t_event);
}
