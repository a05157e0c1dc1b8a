/*
 * Scene-node sprite whose constructors load or take an image. p_OnRender draws the current frame
 * and restores white, opaque drawing afterwards; p_GetOffsetPosition sums the positions of its
 * ancestors.
 */
package com.peltalia.world.game;

/**
 * An actor's sprite: frame m_frame of m_texture at m_position, zoomed, rotated, tinted by m_color
 * and drawn with m_alpha while m_visible.
 */
class c_Sprite extends c_BaseNode
{
	c_Image m_texture=null;
	c_Vector2D m_position=c_Vector2D.m_Zero();
	/**
	 * A zoom of 1,1 draws the frame unscaled.
	 */
	c_Vector2D m_zoom=(new c_Vector2D()).m_Vector2D_new(1.0f,1.0f);
	float m_rotation=.0f;
	float m_alpha=1.0f;
	/**
	 * Truncated to an int when drawn, so 2.9 shows frame 2.
	 */
	float m_frame=.0f;
	c_Color m_color=(new c_Color()).m_Color_new(255,255,255);
	boolean m_visible=true;
	/**
	 * Cuts the image into as many frames of the given size as it holds, row by row.
	 */
	public final c_Sprite m_Sprite_new(String t_path,int t_frameWidth,int t_frameHeight,int t_flags)
	{
		super.m_BaseNode_new();
		gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		// A 256x128 surface cut into 32x32 frames gives 8*4 = 32 frames; leftover edge pixels are
		// dropped, and frame sizes must be non-zero.
		m_texture=new c_Image().m_Image_new().p_Init3(t_surf,t_frameWidth,t_frameHeight,(t_surf.Width()/t_frameWidth)*(t_surf.Height()/t_frameHeight),t_flags);
		return this;
	}
	public final c_Sprite m_Sprite_new2(String t_path)
	{
		super.m_BaseNode_new();
		// A single frame with the default image flags.
		m_texture=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		return this;
	}
	public final c_Sprite m_Sprite_new3(c_Image t_image)
	{
		super.m_BaseNode_new();
		m_texture=t_image;
		return this;
	}
	/**
	 * What a touch point must be moved by to be in this sprite's space: minus the positions of
	 * the sprites it hangs under.
	 */
	public final float[] p_GetOffsetPosition()
	{
		float[] t_offset=new float[]{0.0f,0.0f};
		c_Sprite t_parent=bb_std_lang.as(c_Sprite.class,p_GetParent());
		// Stops at the first parent that is not a c_Sprite; e.g. parents at (10,5) and (100,0)
		// give (-110,-5).
		while(t_parent!=null){
			t_offset[0]-=t_parent.m_position.m_x;
			t_offset[1]-=t_parent.m_position.m_y;
			t_parent=bb_std_lang.as(c_Sprite.class,t_parent.p_GetParent());
		}
		return t_offset;
	}
	public final void p_OnRender()
	{
		if(!m_visible){
			return;
		}
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetColor((float)m_color.m_r,(float)m_color.m_g,(float)m_color.m_b);
		bb_graphics.g_DrawImage2(m_texture,m_position.m_x,m_position.m_y,m_rotation,m_zoom.m_x,m_zoom.m_y,(int)m_frame);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
	}
}
