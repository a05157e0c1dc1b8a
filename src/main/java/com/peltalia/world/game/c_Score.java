/*
 * Draws the in-game status panel at the top right of the virtual screen: a background image, one
 * heart per remaining life, a coin icon, and the player's coin count in a tinted, scaled bitmap
 * font.
 */
package com.peltalia.world.game;

class c_Score extends c_GameObject implements c_IRenderable
{
	public final c_Score m_Score_new() {
		super.m_GameObject_new();
		return this;
	}
	c_Image m_bg;
	c_Image m_heart;
	c_Image m_coin;
	c_BitmapFont m_fnt;
	c_Player m_player;
	public c_Score() {
		m_bg = null;
		m_heart = null;
		m_coin = null;
		m_fnt = null;
		m_player = null;
	}
	/**
	 * Pads the count to at least three digits: 7 gives "007", 42 gives "042", and 123 stays "123".
	 */
	public final String p_GetCoinString() {
		String t_coinsString=String.valueOf(m_player.m_coins);
		if(m_player.m_coins<10) {
			t_coinsString="0"+t_coinsString;
		}
		if(m_player.m_coins<100) {
			t_coinsString="0"+t_coinsString;
		}
		return t_coinsString;
	}
	public final void p_OnRender() {
		c_Application t_application=c_Application.m_GetInstance();
		float t_x=t_application.m_virtualDisplay.m_virtualWidth-m_bg.p_Width();
		bb_graphics.g_DrawImage(m_bg,t_x,10.0f,0);
		for(int t_i=0;t_i<=m_player.m_lives-1;t_i=t_i+1){
			// Hearts run right to left, 50 units apart, starting 70 from the right edge; zero
			// lives draws none.
			bb_graphics.g_DrawImage(m_heart,c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth-70.0f-(float)(t_i*50),22.0f,0);
		}
		bb_graphics.g_DrawImage(m_coin,t_x+20.0f,22.0f,0);
		bb_graphics.g_SetColor(255.0f,200.0f,61.0f);
		// The push and pop limit the translate and scale to the text, and the color is reset to
		// white afterwards so later draws are not tinted.
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(t_x+75.0f,25.0f);
		bb_graphics.g_Scale(0.7f,0.7f);
		m_fnt.p_DrawText2(p_GetCoinString(),0.0f,7.0f);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
	}
}
