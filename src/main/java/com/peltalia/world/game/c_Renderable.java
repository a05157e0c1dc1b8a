/*
 * Contract for anything that draws itself when the render pass calls p_OnRender.
 */
package com.peltalia.world.game;

interface c_Renderable
{
	void p_OnRender();
}
