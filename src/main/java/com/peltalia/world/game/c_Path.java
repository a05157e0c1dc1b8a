/*
 * Holds an ordered list of 2D points. m_Path_new must run before p_AddPoint, which appends a new
 * vector on each call.
 */
package com.peltalia.world.game;

class c_Path {
	c_List24 m_points = null;

	public c_Path() {
	}

	public final c_Path m_Path_new() {
		this.m_points = new c_List24().m_List_new();
		return this;
	}

	public final void p_AddPoint(float t_x, float t_y) {
		c_Vector2D t_Point = new c_Vector2D().m_Vector2D_new(0.0f, 0.0f);
		t_Point.m_x = t_x;
		t_Point.m_y = t_y;
		m_points.p_AddLast24(t_Point);
	}
}
