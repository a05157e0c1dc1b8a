/*
 * A key-hit callback; its int argument is the key's code.
 */
package com.peltalia.world.game;

interface c_IOnKeyHit
{
	void p_OnKeyHit(int t_key);
}
