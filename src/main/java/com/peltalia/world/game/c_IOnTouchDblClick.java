/*
 * A double-click callback that receives the c_TouchEvent describing the touch.
 */
package com.peltalia.world.game;

interface c_IOnTouchDblClick
{
	void p_OnTouchDblClick(c_TouchEvent t_event);
}
