/*
 * A tree node pairing an int key with a c_StringMap7 value; the constructor leaves both child
 * links null.
 */
package com.peltalia.world.game;

class c_Node36{
	int m_key=0;
	c_Node36 m_right=null;
	c_Node36 m_left=null;
	c_StringMap7 m_value=null;
	int m_color=0;
	c_Node36 m_parent=null;
	public final c_Node36 m_Node_new(int t_key,c_StringMap7 t_value,int t_color,c_Node36 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
