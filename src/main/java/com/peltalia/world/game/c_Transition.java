/*
 * Maps a progress value to an output; c_Tween passes its clamped 0 to 1 progress through it.
 */
package com.peltalia.world.game;

interface c_Transition{
	float p_Calculate(float Progress);
}
