/*
 * Two hooks with no arguments or results: p_OnEnter and p_OnLeave.
 */
package com.peltalia.world.game;

interface c_State
{
	void p_OnEnter();
	void p_OnLeave();
}
