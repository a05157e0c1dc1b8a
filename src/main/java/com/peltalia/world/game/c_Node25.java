/*
 * A tree node with an int key and a c_Tween2 value that can count the nodes of its own subtree.
 */
package com.peltalia.world.game;

class c_Node25{
	int m_key=0;
	c_Node25 m_right=null;
	c_Node25 m_left=null;
	c_Tween2 m_value=null;
	int m_color=0;
	c_Node25 m_parent=null;
	/**
	 * Children start null; the map attaches this node.
	 */
	public final c_Node25 m_Node_new(int t_key,c_Tween2 t_value,int t_color,c_Node25 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	/**
	 * Returns t_n plus the nodes in this subtree: a node with two leaf children called with 0 gets
	 * 1 from the left, 2 after the right, then returns 3. Recursion depth equals the subtree
	 * height.
	 */
	public final int p_Count(int t_n){
		if(m_left!=null){
			t_n=m_left.p_Count(t_n);
		}
		if(m_right!=null){
			t_n=m_right.p_Count(t_n);
		}
		return t_n+1;
	}
}
