/*
 * A hook with no arguments; c_Enumerator7 walks lists of these objects.
 */
package com.peltalia.world.game;

interface c_IOnPreRender
{
	void p_OnPreRender();
}
