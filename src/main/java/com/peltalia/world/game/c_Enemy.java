/*
 * Base for map enemies that are drawn from an image frame. p_IsInView culls against the virtual
 * display using the offsets of the current level's layer, and p_Render2 draws only when that check
 * passes. Here p_GetImage returns null, p_Update does nothing and p_IsDestroyed returns false.
 */
package com.peltalia.world.game;

class c_Enemy implements c_SpecialTile
{
	boolean m_destroyed = false;
	float m_x = .0f;
	float m_y = .0f;
	c_TiledMap m_tiledMap = null;
	c_Level m_level = null;
	float m_frame = .0f;
	public final c_Enemy m_Enemy_new(float t_x,float t_y,c_TiledMap t_tiledMap,c_Level t_level)
	{
		m_x = t_x;
		m_y = t_y;
		m_tiledMap = t_tiledMap;
		m_level = t_level;
		return this;
	}
	public final boolean p_IsInView()
	{
		float t_offx = m_tiledMap.p_GetLayer(""+m_level.m_currentLevel).p_GetOffsetX();
		float t_offy = m_tiledMap.p_GetLayer(""+m_level.m_currentLevel).p_GetOffsetY();
		int t_drawX = (int)(m_x-t_offx);
		int t_drawY = (int)(m_y-t_offy);
		// The bounds come from the image size, so an image 24 wide at drawX -24 counts as out of
		// view.
		if(t_drawX<=-p_GetImage().p_Width() || t_drawY<=-p_GetImage().p_Height())
		{
			return false;
		}
		if(t_drawX>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth || t_drawY>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight)
		{
			return false;
		}
		return true;
	}
	public void p_Render2(float t_offsetX,float t_offsetY)
	{
		if(p_IsInView())
		{
			// The drawn frame is m_frame truncated to an int, so 2.7 shows frame 2.
			bb_graphics.g_DrawImage(p_GetImage(),m_x-t_offsetX,m_y-t_offsetY,(int)(m_frame));
		}
	}
	public void p_Update()
	{
	}
	public final c_Enemy m_Enemy_new2()
	{
		return this;
	}
	public c_Image p_GetImage()
	{
		return null;
	}
	public final boolean p_IsDestroyed()
	{
		return false;
	}
}
