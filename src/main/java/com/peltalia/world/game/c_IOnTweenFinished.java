/*
 * A callback given the c_Tween whose run has finished.
 */
package com.peltalia.world.game;

interface c_IOnTweenFinished
{
	void p_OnTweenFinished(c_Tween t_tween);
}
