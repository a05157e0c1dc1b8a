/*
 * A touch-down callback that receives the c_TouchEvent describing the touch.
 */
package com.peltalia.world.game;

interface c_IOnTouchDown
{
	void p_OnTouchDown(c_TouchEvent t_event);
}
