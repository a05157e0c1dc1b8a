/*
 * Two callbacks, suspend and resume, for components that react to both.
 */
package com.peltalia.world.game;

interface c_Suspendable
{
	void p_OnSuspend();
	void p_OnResume();
}
