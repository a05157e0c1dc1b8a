/*
 * Binary tree node for a String-keyed map of c_ProfileNode values, holding left and right
 * children, a parent link and a color value.
 */
package com.peltalia.world.game;

class c_Node17{
	
	String m_key = "";
	c_Node17 m_right = null;
	c_Node17 m_left = null;
	c_ProfileNode m_value = null;
	int m_color = 0;
	c_Node17 m_parent = null;
	
	/**
	 * Children start null; the map attaches this node.
	 */
	public final c_Node17 m_Node_new( final String t_key,final c_ProfileNode t_value,int t_color,final c_Node17 t_parent ){
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	
	public final c_Node17 m_Node_new2(){
		return this;
	}
}
