/*
 * Plain 2D float vector with a zero factory and two Euclidean distance helpers, one for vectors
 * and one for raw coordinates.
 */
package com.peltalia.world.game;

class c_Vector2D {
	float m_x=.0f;
	float m_y=.0f;
	public final c_Vector2D m_Vector2D_new(float t_inX,float t_inY){
		m_x=t_inX;
		m_y=t_inY;
		return this;
	}
	public static c_Vector2D m_Zero(){
		return (new c_Vector2D().m_Vector2D_new(.0f,.0f));
	}
	public static float m_Distance(c_Vector2D t_a,c_Vector2D t_b){
		// Example: (0,0) to (3,4) gives sqrt(9+16)=5.
		return (float)Math.sqrt((float)Math.pow((double)(t_b.m_x-t_a.m_x),(double)(2))+(float)Math.pow((double)(t_b.m_y-t_a.m_y),(double)(2)));
	}
	public static float m_Distance2(float t_ax,float t_ay,float t_bx,float t_by){
		return (float)Math.sqrt((float)Math.pow((double)(t_bx-t_ax),(double)(2))+(float)Math.pow((double)(t_by-t_ay),(double)(2)));
	}
}
