/*
 * A tree node of c_Map9: an int key, a c_DisplayMode value, child and parent links, and an m_color
 * copied from the constructor argument.
 */
package com.peltalia.world.game;

class c_Node23{
	int m_key=0;
	c_Node23 m_right=null;
	c_Node23 m_left=null;
	c_DisplayMode m_value=null;
	int m_color=0;
	c_Node23 m_parent=null;
	/**
	 * Children start null; the map attaches this node.
	 */
	public final c_Node23 m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node23 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
