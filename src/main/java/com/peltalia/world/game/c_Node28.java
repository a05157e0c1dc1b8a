/*
 * A tree node with an int key and a c_Timeline value whose p_NextNode gives in-order traversal
 * through parent links alone, without a stack.
 */
package com.peltalia.world.game;

class c_Node28{
	int m_key=0;
	c_Node28 m_right=null;
	c_Node28 m_left=null;
	c_Timeline m_value=null;
	int m_color=0;
	c_Node28 m_parent=null;
	/**
	 * Children start null; the map attaches this node.
	 */
	public final c_Node28 m_Node_new(int t_key,c_Timeline t_value,int t_color,c_Node28 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	/**
	 * In-order successor: leftmost node of the right subtree, else the first ancestor reached from
	 * a left child; null after the last node.
	 */
	public final c_Node28 p_NextNode(){
		c_Node28 t_t=null;
		if(m_right!=null){
			t_t=m_right;
			while(t_t.m_left!=null){
				t_t=t_t.m_left;
			}
			return t_t;
		}
		// Climbs while coming from a right child; the first parent reached from a left child is
		// next. With root 5, left child 3 and its right child 4, the successor of 4 climbs to 3,
		// then stops at 5 since 3 is 5's left child.
		t_t=this;
		c_Node28 t_p=m_parent;
		while(t_p!=null && t_t==t_p.m_right){
			t_t=t_p;
			t_p=t_p.m_parent;
		}
		return t_p;
	}
	public final int p_Key(){
		return m_key;
	}
	public final c_Timeline p_Value(){
		return m_value;
	}
}
