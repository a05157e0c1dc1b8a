/*
 * A floating coin drawn from tile frame 16 of its tileset. Until collected, each update bobs it on
 * a sine wave around its start height and tests a small box against the player's box. On overlap
 * it sets the collected flag, adds one coin to the player and plays sound 3. After that, updates
 * only move it up 5 units and fade it by 0.03 per call until p_IsDestroyed sees alpha at or below
 * zero.
 */
package com.peltalia.world.game;

class c_Coin implements c_SpecialTile
{
	float m_x;
	float m_y;
	float m_startY;
	c_Tileset m_tileset;
	c_Player m_player;
	float m_alpha=1.0f;
	boolean m_collected;
	public final c_Coin m_Coin_new(float t_x,float t_y,c_Tileset t_tileset,c_Player t_player){
		this.m_x = t_x;
		this.m_y = t_y;
		this.m_startY = t_y;
		this.m_tileset = t_tileset;
		this.m_player = t_player;
		return this;
	}
	public final void p_Render2(float t_cx,float t_cy){
		int t_posX=(int)(m_x - t_cx);
		int t_posY=(int)(m_y - t_cy);
		// Drawing is skipped when the tile lies wholly off the virtual display, but alpha is still
		// reset to 1 below.
		if(t_posX <= -m_tileset.m_tileWidth || t_posY <= -m_tileset.m_tileHeight || (float)t_posX >= c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth || (float)t_posY >= c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight){
		}else{
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_tileset.m_tiles,(float)t_posX,(float)t_posY,16 - m_tileset.m_firstGID);
		}
		bb_graphics.g_SetAlpha(1.0f);
	}
	public final void p_Update(){
		if(m_collected){
			m_y -= 5.0f;
			m_alpha -= 0.03f;
			return;
		}
		c_Rect2 t_playerBox=m_player.m_playerBox;
		// The phase moves one degree per 5 ms and is offset by x, so coins at different x bob out
		// of step; the swing is 20 units either side of m_startY.
		m_y = m_startY + (float)Math.sin((m_x + (float)(bb_app.g_Millisecs() / 5)) * bb_std_lang.D2R) * 20.0f;
		float t_mx=m_x + 35.0f;
		float t_my=m_y + 35.0f;
		float t_mw=50.0f;
		float t_mh=50.0f;
		// The hit box is 50 square, centred 35 units right of and below the drawn position, so it
		// spans x+10 to x+60.
		float t_rx=t_mx - t_mw / 2.0f;
		float t_ry=t_my - t_mh / 2.0f;
		if(c_Collision.m_IntersectRect(t_playerBox.m_x,t_playerBox.m_y,t_playerBox.m_w,t_playerBox.m_h,t_rx,t_ry,t_mw,t_mh)){
			m_collected=true;
			m_player.m_coins+=1;
			c_SSoundManager.m_Play(3);
		}
	}
	/**
	 * After collection this takes about 34 updates (1.0 / 0.03).
	 */
	public final boolean p_IsDestroyed(){
		return m_alpha <= 0.0f;
	}
	public final c_Coin m_Coin_new2(){
		return this;
	}
}
