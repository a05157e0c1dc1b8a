/*
 * Extends c_EventHandler with suspend and resume callbacks that take no arguments.
 */
package com.peltalia.world.game;

// an event handler that passes suspend and resume on
interface c_SuspendHandler extends c_EventHandler
{
	void p_OnSuspend();
	void p_OnResume();
}
