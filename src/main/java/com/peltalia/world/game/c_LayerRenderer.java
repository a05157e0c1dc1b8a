/*
 * Each call passes frame, tile image, position, gid and tile size.
 */
package com.peltalia.world.game;

// draws one tile of a map layer
interface c_LayerRenderer
{
	void p_OnRender3(int t_frame,c_Image t_tiles,float t_x,float t_y,int t_gid,int t_tileWidth,int t_tileHeight);
}
