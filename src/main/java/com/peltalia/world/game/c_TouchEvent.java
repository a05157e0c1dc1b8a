/*
 * Holds a touch event's position, delta, button number and an attached object; both vectors are
 * made at construction.
 */
package com.peltalia.world.game;

class c_TouchEvent implements c_Event{
	c_Vector2D m_position=null;
	c_Vector2D m_delta=null;
	int m_buttonNum=0;
	Object m_object=null;
	/**
	 * Position and delta start as zero vectors, and object stays null until it is set.
	 */
	public final c_TouchEvent m_TouchEvent_new(){
		this.m_position=c_Vector2D.m_Zero();
		this.m_delta=c_Vector2D.m_Zero();
		return this;
	}
}
