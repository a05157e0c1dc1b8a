package com.peltalia.world.game;

class c_DefaultLayerRenderer implements c_LayerRenderer
{
	/**
	 * The id and the tile size are ignored. Only the frame is drawn at x, y.
	 */
	public final void p_OnRender3(int t_frame,c_Image t_tiles,float t_x,float t_y,int t_gid,int t_tileWidth,int t_tileHeight){
		bb_graphics.g_DrawImage(t_tiles,t_x,t_y,t_frame);
	}
	public final c_DefaultLayerRenderer m_DefaultLayerRenderer_new(){
		return this;
	}
}
