/*
 * A callback that is handed one character code as an int.
 */
package com.peltalia.world.game;

interface c_IOnChar
{
	void p_OnChar(int t_char);
}
