/*
 * Menu sprite holding an image plus position, rotation, scale and frame. p_Render draws it and
 * p_TouchHit2 tests new touches against its box; neither may be called after p_Discard, which sets
 * the image to null.
 */
package com.peltalia.world.game;

/**
 * The menu's sprite: frame m_frame of m_img drawn at m_x,m_y with rotation and scale. Images
 * loaded by path are drawn centred on the position (flag 1) unless other flags are given.
 */
class c_Sprite2
{
	c_Image m_img=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_rotation=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	int m_frame=0;
	/**
	 * A factor of 1 uses the full frame box, and 0.5 keeps the middle half on each axis.
	 */
	float m_hitboxFactor=1.0f;
	public final c_Sprite2 m_Sprite_new(String t_path,int t_frameWidth,int t_frameHeight,int t_frames)
	{
		m_img=bb_graphics.g_LoadImage2(t_path,t_frameWidth,t_frameHeight,t_frames,1);
		return this;
	}
	public final c_Sprite2 m_Sprite_new2(String t_path,int t_flags)
	{
		m_img=bb_graphics.g_LoadImage(t_path,1,t_flags);
		return this;
	}
	public final c_Sprite2 m_Sprite_new3(c_Image t_img)
	{
		m_img=t_img;
		return this;
	}
	public final c_Sprite2 m_Sprite_new4()
	{
		return this;
	}
	public void p_Render()
	{
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,m_rotation,m_scaleX,m_scaleY,m_frame);
	}
	public final void p_Discard()
	{
		m_img.p_Discard();
		m_img=null;
	}
	/**
	 * True when a touch starts in this update inside the frame's box, scaled by m_hitboxFactor
	 * around its centre, in virtual coordinates. Rotation is ignored.
	 */
	public final boolean p_TouchHit2()
	{
		// Taking the absolute scale keeps the box size positive for mirrored sprites.
		float t_w=m_img.p_Width()*Math.abs(m_scaleX);
		float t_h=m_img.p_Height()*Math.abs(m_scaleY);
		// Example: 64px wide, scale 2, handle 32, x=100 gives w=128 and centre 100-64+64 = 100.
		float t_cx=m_x-m_img.p_HandleX()*Math.abs(m_scaleX)+t_w/2.0f;
		float t_cy=m_y-m_img.p_HandleY()*Math.abs(m_scaleY)+t_h/2.0f;
		float t_hw=t_w*m_hitboxFactor/2.0f;
		float t_hh=t_h*m_hitboxFactor/2.0f;
		c_VirtualDisplay t_display=c_BaseApplication.m_GetInstance().m_virtualDisplay;
		for(int t_i=0;t_i<=c_MouseController.m_touchIndexes-1;t_i=t_i+1){
			if(bb_input.g_TouchHit(t_i)!=0){
				float t_tx=t_display.p_TranslateX(bb_input.g_TouchX(t_i));
				float t_ty=t_display.p_TranslateY(bb_input.g_TouchY(t_i));
				// Half-open box: touches on the right and bottom edges do not count.
				if(t_tx>=t_cx-t_hw && t_tx<t_cx+t_hw && t_ty>=t_cy-t_hh && t_ty<t_cy+t_hh){
					return true;
				}
			}
		}
		return false;
	}
}
