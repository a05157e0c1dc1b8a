/*
 * Draws one image tiled across the virtual width and shifts the tiling left by m_scrollSpeed on
 * each update, giving an endless horizontal scroll.
 */
package com.peltalia.world.game;

class c_ScrollImage extends c_GameObject implements c_IUpdateable,c_IRenderable
{
	public final c_ScrollImage m_ScrollImage_new() {
		super.m_GameObject_new();
		return this;
	}
	float m_scrollSpeed;
	float m_y;
	c_Image m_img;
	public c_ScrollImage() {
		m_scrollSpeed = 0.0f;
		m_y = 0.0f;
		m_img = null;
		m_offsetY = 0.0f;
		m_offsetX = 0.0f;
	}
	float m_offsetY;
	float m_offsetX;
	public final void p_OnUpdate() {
		m_offsetX-=m_scrollSpeed;
	}
	public final void p_OnRender() {
		// Java's % keeps the sign, so the start is pulled to zero or below. With width 200, offset
		// -450 gives -50, and offset 30 gives 30 and then -170; tiles are then drawn until past
		// the right edge.
		float t_nextStart=m_offsetX % (float)m_img.p_Width();
		while(t_nextStart>0.0f) {
			t_nextStart-=(float)m_img.p_Width();
		}
		while(t_nextStart<c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth) {
			bb_graphics.g_DrawImage(m_img,t_nextStart,m_y+m_offsetY,0);
			t_nextStart+=(float)m_img.p_Width();
		}
	}
}
