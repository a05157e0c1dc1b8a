package com.peltalia.world.game;

// an image drawn on the screen with position, rotation and scale
class c_FixedImage extends c_GameObject implements c_IRenderable
{
	float m_x = .0f;
	float m_y = .0f;
	c_Image m_img = null;
	float m_scaleX = 1.0f;
	float m_rot = .0f;
	float m_scaleY = 1.0f;
	public final c_FixedImage m_FixedImage_new()
	{
		super.m_GameObject_new();
		return this;
	}
	public final void p_OnRender()
	{
		// Draws frame 0 of m_img, rotated by m_rot and scaled, with both scales defaulting to 1.
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,m_rot,m_scaleX,m_scaleY,0);
	}
}
