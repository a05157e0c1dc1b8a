/*
 * A callback given the c_Tween whose run is starting.
 */
package com.peltalia.world.game;

interface c_IOnTweenStart
{
	void p_OnTweenStart(c_Tween t_tween);
}
