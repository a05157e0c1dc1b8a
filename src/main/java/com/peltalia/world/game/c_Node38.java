/*
 * A node of c_Map18 with a c_MapLayer key and String value; p_NextNode gives the in-order
 * successor, so layer keys come out in the order p_Compare3 defines.
 */
package com.peltalia.world.game;

class c_Node38{
	c_MapLayer m_key=null;
	c_Node38 m_right=null;
	c_Node38 m_left=null;
	String m_value="";
	int m_color=0;
	c_Node38 m_parent=null;
	public final c_Node38 m_Node_new(c_MapLayer t_key,String t_value,int t_color,c_Node38 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	/**
	 * In-order successor, or null after the last node.
	 */
	public final c_Node38 p_NextNode(){
		c_Node38 t_t=null;
		// Right subtree present: its leftmost node is next. Otherwise the climb below finds the
		// nearest ancestor holding this node in its left subtree, or null after the last key.
		if(m_right!=null){
			t_t=m_right;
			while(t_t.m_left!=null){
				t_t=t_t.m_left;
			}
			return t_t;
		}
		t_t=this;
		c_Node38 t_p=m_parent;
		while(t_p!=null && t_t==t_p.m_right){
			t_t=t_p;
			t_p=t_p.m_parent;
		}
		return t_p;
	}
}
