/*
 * A platform tile that fades while the player stands on it and stops holding them up once it is
 * faint enough. p_OnPlayerStandingOnIt starts a 15-update delay and switches to the next tile
 * frame. p_Update lowers the alpha during that delay, and p_Render2 draws the tile with the
 * current alpha.
 */
package com.peltalia.world.game;

class c_FadingBlock implements c_SpecialTile
{
	float m_x = .0f;
	float m_y = .0f;
	c_Tileset m_tileset = null;
	c_Player m_player = null;
	float m_frame = .0f;
	float m_alpha = .0f;
	int m_delay = 0;
	public final c_FadingBlock m_FadingBlock_new(float t_x,float t_y,c_Tileset t_tileset,c_Player t_player)
	{
		m_x = t_x;
		m_y = t_y;
		m_tileset = t_tileset;
		m_player = t_player;
		m_frame = .0f;
		m_alpha = 1.0f;
		return this;
	}
	public final void p_OnPlayerStandingOnIt()
	{
		// A new delay starts only after the previous one has run out, so standing still fades the
		// block in cycles rather than once per call.
		if(m_delay<=0)
		{
			m_delay = 15;
			m_frame = 1.0f;
			m_alpha -= 0.025f;
			if(m_alpha<=0.0f)
			{
				m_alpha = 0.0f;
			}
		}
	}
	public final void p_Render2(float t_offsetX,float t_offsetY)
	{
		int t_drawX = (int)(m_x-t_offsetX);
		int t_drawY = (int)(m_y-t_offsetY);
		if(t_drawX<=-m_tileset.m_tileWidth || t_drawY<=-m_tileset.m_tileHeight)
		{
			return;
		}
		if(t_drawX>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth || t_drawY>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight)
		{
			return;
		}
		bb_graphics.g_SetAlpha(m_alpha);
		// m_frame is 0 until first touched and 1 afterwards, which selects the next tile image.
		bb_graphics.g_DrawImage(m_tileset.m_tiles,(float)t_drawX,(float)t_drawY,(int)(25-m_tileset.m_firstGID+m_frame));
		// Alpha is reset after the draw so later drawing is not faded.
		bb_graphics.g_SetAlpha(1.0f);
	}
	public final void p_Update()
	{
		m_delay -= 1;
		if(m_delay>0)
		{
			m_alpha -= 0.025f;
		}
		// Above 0.4 the block keeps adding a 2-high ground box with itself as owner. At or below
		// 0.4 the box stops, and alpha sinks to zero, which p_IsDestroyed reports. Starting from
		// 1.0, one stand cycle takes off 0.025 plus 14 times 0.025, which leaves 0.625.
		if(m_alpha<=0.4f)
		{
			m_alpha -= 0.025f;
			if(m_alpha<=0.0f)
			{
				m_alpha = 0.0f;
			}
		}
		else
		{
			m_player.m_level.m_groundLayer.p_AddBox((int)(m_x),(int)(m_y),m_tileset.m_tileWidth,2,this);
		}
	}
	public final boolean p_IsDestroyed()
	{
		return m_alpha<=0.0f;
	}
	public final c_FadingBlock m_FadingBlock_new2()
	{
		return this;
	}
}
