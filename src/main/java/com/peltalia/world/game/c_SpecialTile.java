/*
 * Per-update hook, offset drawing and an expiry test for tile objects.
 */
package com.peltalia.world.game;

// an object living on a map tile: updated and drawn with the map layer
interface c_SpecialTile
{
	void p_Update();
	void p_Render2(float t_offsetX,float t_offsetY);
	boolean p_IsDestroyed();
}
