/*
 * Pairs a rectangle with an optional attached object; c_CollisionLayer reuses instances and
 * overwrites both fields.
 */
package com.peltalia.world.game;

class c_CollisionObject
{
	c_Rect2 m_rect;
	Object m_object;
	public final c_CollisionObject m_CollisionObject_new(int t_x,int t_y,int t_w,int t_h){
		m_rect=new c_Rect2().m_Rect_new(t_x,t_y,t_w,t_h);
		m_object=null;
		return this;
	}
	public final c_CollisionObject m_CollisionObject_new2(){
		return this;
	}
}
