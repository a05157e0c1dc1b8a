/*
 * A map tile that stays solid until p_DestroyIt is called, then falls and settles back into the
 * map. p_Update runs a state machine stored in m_state. In state 0 it adds a full-tile block box
 * and a 2-high ground box on every update. In state 1 it drops 10 units per update until the
 * ground layer reports an overlap. In state 2 it waits until the player's box is clear, then
 * writes the tile into the map and enters state 3, which p_IsDestroyed reports.
 */
package com.peltalia.world.game;

class c_DropBlock implements c_SpecialTile
{
	float m_x = .0f;
	float m_y = .0f;
	c_Tileset m_tileset = null;
	c_Player m_player = null;
	int m_state = 0;
	public final c_DropBlock m_DropBlock_new(float t_x,float t_y,c_Tileset t_tileset,c_Player t_player)
	{
		m_x = t_x;
		m_y = t_y;
		m_tileset = t_tileset;
		m_player = t_player;
		return this;
	}
	public final void p_DestroyIt()
	{
		// Only a resting block starts falling; calls made in any later state change nothing.
		if(m_state==0)
		{
			m_state = 1;
		}
	}
	public final void p_Render2(float t_offsetX,float t_offsetY)
	{
		int t_drawX = (int)(m_x-t_offsetX);
		int t_drawY = (int)(m_y-t_offsetY);
		// Culls tiles lying wholly off the virtual display: with tiles 32 wide, drawX -32 is
		// skipped while -31 still draws one column.
		if(t_drawX<=-m_tileset.m_tileWidth || t_drawY<=-m_tileset.m_tileHeight)
		{
			return;
		}
		if(t_drawX>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth || t_drawY>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight)
		{
			return;
		}
		// The same 17 is the tile ID that p_Update writes back into the map once the block has
		// settled.
		bb_graphics.g_DrawImage(m_tileset.m_tiles,(float)t_drawX,(float)t_drawY,17-m_tileset.m_firstGID);
	}
	public final void p_Update()
	{
		if(m_state==0)
		{
			m_player.m_level.m_blockLayer.p_AddBox((int)(m_x),(int)(m_y),m_tileset.m_tileWidth,m_tileset.m_tileHeight,null);
			m_player.m_level.m_groundLayer.p_AddBox((int)(m_x),(int)(m_y),m_tileset.m_tileWidth,2,null);
		}
		else
		{
			if(m_state==1)
			{
				m_y += 10.0f;
				c_CollisionObject t_box = m_player.m_level.m_groundLayer.p_IntersectRect((int)(m_x+1.0f),(int)(m_y),m_tileset.m_tileWidth-2,m_tileset.m_tileHeight);
				if(t_box!=null)
				{
					m_state = 2;
				}
				m_player.m_level.m_groundLayer.p_AddBox((int)(m_x),(int)(m_y),m_tileset.m_tileWidth,2,null);
			}
			else
			{
				if(m_state==2)
				{
					// The tile is only written back while the player's box is clear of the block,
					// so it never appears on top of the player.
					if(!c_Collision.m_IntersectRect(m_x,m_y,(float)(m_tileset.m_tileWidth),(float)(m_tileset.m_tileHeight),m_player.m_playerBox.m_x,m_player.m_playerBox.m_y,m_player.m_playerBox.m_w,m_player.m_playerBox.m_h))
					{
						// Truncating division turns the world position into tile cells: y 130 with
						// 32-high tiles gives row 4, because the falling steps need not end on a
						// tile boundary.
						m_player.m_level.m_map.p_GetLayer(""+m_player.m_level.m_currentLevel).p_SetTile((int)(m_x/(float)(m_tileset.m_tileWidth)),(int)(m_y/(float)(m_tileset.m_tileHeight)),17);
						m_state = 3;
					}
				}
			}
		}
	}
	public final boolean p_IsDestroyed()
	{
		return m_state==3;
	}
	public final c_DropBlock m_DropBlock_new2()
	{
		return this;
	}
}
