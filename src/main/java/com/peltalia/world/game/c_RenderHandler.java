/*
 * Event handler with one callback for each of three render phases.
 */
package com.peltalia.world.game;

interface c_RenderHandler extends c_EventHandler
{
	void p_OnRender();
	void p_OnPreRender();
	void p_OnPostRender();
}
