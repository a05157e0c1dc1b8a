/*
 * Counts a step one per update toward 0 or m_steps and draws black at alpha step/m_steps;
 * p_IsFinished is true whenever it is not playing. The delta argument is unused, so timing is
 * counted in updates.
 */
package com.peltalia.world.game;

/**
 * The scene manager's fader: a black rectangle over the virtual screen whose alpha goes from 0 to
 * 1 (fade out) or from 1 to 0 (fade in) in m_steps updates. The scene manager brings it to the
 * front, which registers it with the update and render handlers.
 */
class c_SolidFader implements c_Fadable,c_Renderable
{
	int m_steps=20;
	int m_step=0;
	int m_direction=0;
	boolean m_playing=false;
	public final c_SolidFader m_SolidFader_new()
	{
		return this;
	}
	// starts from the current alpha, so a fade-out during a fade-in turns back smoothly
	public final void p_FadeOut()
	{
		m_direction=1;
		p_Start();
	}
	public final void p_FadeIn()
	{
		// Starts fully black, so the fade-in begins from an opaque screen.
		m_step=m_steps;
		m_direction=-1;
		p_Start();
	}
	public final void p_Start()
	{
		m_playing=true;
	}
	public final boolean p_IsPlaying()
	{
		return m_playing;
	}
	public final boolean p_IsFinished()
	{
		return !m_playing;
	}
	public final void p_OnUpdate2(float t_delta)
	{
		if(!m_playing){
			return;
		}
		m_step+=m_direction;
		// A fade-out from 0 reaches 20 on the 20th update, is clamped and stops.
		if(m_step<=0 || m_step>=m_steps){
			m_step=m_step<=0 ? 0 : m_steps;
			m_playing=false;
		}
	}
	public final void p_OnRender()
	{
		if(m_step==0){
			return;
		}
		c_VirtualDisplay t_display=c_BaseApplication.m_GetInstance().m_virtualDisplay;
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// Step 5 of 20 draws at alpha 0.25.
		bb_graphics.g_SetAlpha((float)m_step/(float)m_steps);
		bb_graphics.g_DrawRect(0.0f,0.0f,t_display.m_virtualWidth,t_display.m_virtualHeight);
		// White and opaque are restored so that later drawing is unaffected.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
	}
}
