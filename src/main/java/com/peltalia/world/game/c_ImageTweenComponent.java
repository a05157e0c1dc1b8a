/*
 * The caller sets the fields after construction. p_OnUpdate only advances m_timer and p_OnRender
 * only reads it, so the two can run at different rates.
 */
package com.peltalia.world.game;

/**
 * Draws m_img at m_x,m_y while its scale goes from 1 to m_scaleDest and its alpha from 1 to
 * m_alphaDest, linearly over m_time updates; then it stays at the end values.
 */
class c_ImageTweenComponent extends c_GameObject implements c_IUpdateable,c_IRenderable
{
	c_Image m_img=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_time=.0f;
	float m_scaleDest=1.0f;
	float m_alphaDest=1.0f;
	float m_timer=.0f;
	public final c_ImageTweenComponent m_ImageTweenComponent_new()
	{
		super.m_GameObject_new();
		return this;
	}
	public final void p_OnUpdate()
	{
		m_timer=Math.min(m_timer+1.0f,m_time);
	}
	public final void p_OnRender()
	{
		// A zero m_time shows the end state at once and avoids dividing by zero. For example, with
		// m_time 10, m_timer 5 and m_scaleDest 2, the scale is 1.5.
		float t_progress=m_time>0.0f ? m_timer/m_time : 1.0f;
		float t_scale=1.0f+(m_scaleDest-1.0f)*t_progress;
		bb_graphics.g_SetAlpha(1.0f+(m_alphaDest-1.0f)*t_progress);
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,0.0f,t_scale,t_scale,0);
		// Alpha is reset to 1 so that later draws are not faded.
		bb_graphics.g_SetAlpha(1.0f);
	}
}
