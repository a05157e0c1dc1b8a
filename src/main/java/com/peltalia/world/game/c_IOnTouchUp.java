/*
 * A touch-up callback that receives the c_TouchEvent describing the touch.
 */
package com.peltalia.world.game;

interface c_IOnTouchUp
{
	void p_OnTouchUp(c_TouchEvent t_event);
}
