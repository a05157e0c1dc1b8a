/*
 * A single-method interface; p_UpdateAsyncEvents takes no arguments and returns nothing.
 */
package com.peltalia.world.game;

interface c_IAsyncEventSource
{
	void p_UpdateAsyncEvents();
}
