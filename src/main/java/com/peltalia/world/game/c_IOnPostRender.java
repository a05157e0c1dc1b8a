/*
 * A hook with no arguments; c_Enumerator8 walks lists of these objects.
 */
package com.peltalia.world.game;

interface c_IOnPostRender
{
	void p_OnPostRender();
}
