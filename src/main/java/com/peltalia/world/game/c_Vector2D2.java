/*
 * Holds a pair of float coordinates set by its constructor method.
 */
package com.peltalia.world.game;

class c_Vector2D2 {
	float m_x=.0f;
	float m_y=.0f;
	public final c_Vector2D2 m_Vector2D_new(float t_inX,float t_inY){
		m_x=t_inX;
		m_y=t_inY;
		return this;
	}
}
