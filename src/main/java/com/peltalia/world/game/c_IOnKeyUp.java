/*
 * A key-up callback; its int argument is the key's code.
 */
package com.peltalia.world.game;

interface c_IOnKeyUp
{
	void p_OnKeyUp(int t_key);
}
