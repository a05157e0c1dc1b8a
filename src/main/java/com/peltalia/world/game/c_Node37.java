/*
 * A tree node pairing an int key with a c_Playable array; the constructor stores the array
 * reference as given.
 */
package com.peltalia.world.game;

class c_Node37{
	int m_key=0;
	c_Node37 m_right=null;
	c_Node37 m_left=null;
	c_Playable[] m_value=null;
	int m_color=0;
	c_Node37 m_parent=null;
	public final c_Node37 m_Node_new(int t_key,c_Playable[] t_value,int t_color,c_Node37 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
