/*
 * A float x and y point, both starting at zero.
 */
package com.peltalia.world.game;

class c_DrawingPoint
{
	float m_x = .0f;
	float m_y = .0f;
	public final c_DrawingPoint m_DrawingPoint_new()
	{
		return this;
	}
}
