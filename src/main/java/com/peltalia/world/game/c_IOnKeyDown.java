/*
 * A key-down callback; its int argument is the key's code.
 */
package com.peltalia.world.game;

interface c_IOnKeyDown
{
	void p_OnKeyDown(int t_key);
}
