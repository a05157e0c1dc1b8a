/*
 * Plain integer rectangle whose position and size are set in one chained call to m_Rect_new.
 */
package com.peltalia.world.game;

class c_Rect2
{
	int m_x;
	int m_y;
	int m_w;
	int m_h;
	public c_Rect2()
	{
		m_x = 0;
		m_y = 0;
		m_w = 0;
		m_h = 0;
	}
	public final c_Rect2 m_Rect_new(int t_x, int t_y, int t_w, int t_h)
	{
		m_x = t_x;
		m_y = t_y;
		m_w = t_w;
		m_h = t_h;
		return this;
	}
}
