/*
 * c_ImageTweenComponent implements this; p_OnRender takes no arguments and draws the object.
 */
package com.peltalia.world.game;

// drawn by c_GameObjectContainer.p_RenderAll
interface c_IRenderable
{
	void p_OnRender();
}
