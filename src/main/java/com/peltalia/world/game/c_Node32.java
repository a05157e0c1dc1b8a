/*
 * A tree node of c_Map8 with a String key and c_Product value; the map's lookup and insertion read
 * m_key and follow m_left and m_right.
 */
package com.peltalia.world.game;

class c_Node32{
	String m_key="";
	c_Node32 m_right=null;
	c_Node32 m_left=null;
	c_Product m_value=null;
	int m_color=0;
	c_Node32 m_parent=null;
	/**
	 * Children start null; the map attaches this node.
	 */
	public final c_Node32 m_Node_new(String t_key,c_Product t_value,int t_color,c_Node32 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
