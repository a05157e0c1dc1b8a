/*
 * A touch-hit callback that receives the c_TouchEvent describing the touch.
 */
package com.peltalia.world.game;

interface c_IOnTouchHit
{
	void p_OnTouchHit(c_TouchEvent t_event);
}
