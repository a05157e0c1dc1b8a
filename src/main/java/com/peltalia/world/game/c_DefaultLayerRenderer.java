package com.peltalia.world.game;

class c_DefaultLayerRenderer implements c_LayerRenderer
{
	/**
	 * Width, height and id are ignored. Only the frame is drawn at x, y.
	 */
	public final void p_OnRender3(int t_frame,c_Image t_tiles,float t_x,float t_y,int t_w,int t_h,int t_id){
		bb_graphics.g_DrawImage(t_tiles,t_x,t_y,t_frame);
	}
	public final c_DefaultLayerRenderer m_DefaultLayerRenderer_new(){
		return this;
	}
}
