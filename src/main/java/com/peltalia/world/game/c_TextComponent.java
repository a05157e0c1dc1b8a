/*
 * Game object that counts updates in m_blinkTimer and draws its text with m_font on each render,
 * hiding alternate 30-update spans while blinking. m_font must be set before the first render.
 */
package com.peltalia.world.game;

/**
 * A line of bitmap-font text at m_x,m_y, centred on m_x unless m_center is false. A blinking text
 * shows for 30 updates and hides for 30.
 */
class c_TextComponent extends c_GameObject implements c_IUpdateable,c_IRenderable
{
	String m_txt="";
	c_BitmapFont m_font=null;
	float m_x=.0f;
	float m_y=.0f;
	boolean m_center=true;
	boolean m_blink=false;
	int m_blinkTimer=0;
	public final c_TextComponent m_TextComponent_new()
	{
		super.m_GameObject_new();
		return this;
	}
	public final void p_OnUpdate()
	{
		m_blinkTimer+=1;
	}
	public final void p_OnRender()
	{
		// Counts 30-59 give 1 and hide the text; counts 0-29 and 60-89 show it.
		if(m_blink && m_blinkTimer/30%2==1){
			return;
		}
		m_font.p_DrawText(m_txt,m_x,m_y,m_center ? 2 : 1);
	}
}
