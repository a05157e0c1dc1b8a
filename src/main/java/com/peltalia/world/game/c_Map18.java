/*
 * Keeps c_MapLayer keys with String values in a binary search tree whose order comes from the
 * subclass's p_Compare3. p_Set19 adds or updates entries, p_FirstNode finds the smallest key, and
 * p_Keys wraps the map for key enumeration.
 */
package com.peltalia.world.game;

/**
 * Ordered binary tree (no balancing) of c_MapLayer keys and String values. A key that compares
 * equal replaces the stored key as well as the value.
 */
abstract class c_Map18{
	c_Node38 m_root=null;
	public final c_Map18 m_Map_new(){
		return this;
	}
	public abstract int p_Compare3(c_MapLayer t_lhs,c_MapLayer t_rhs);
	/**
	 * Walks from the root as a search would; t_cmp keeps the last comparison, which decides on
	 * which side of t_parent the new leaf goes. An empty tree makes the new node the root. Returns
	 * true only when a node was added.
	 */
	public final boolean p_Set19(c_MapLayer t_key,String t_value){
		c_Node38 t_node=m_root;
		c_Node38 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare3(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node.m_key=t_key;
				t_node.m_value=t_value;
				return false;
			}
		}
		t_node=new c_Node38().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
		}else{
			m_root=t_node;
		}
		return true;
	}
	/**
	 * Leftmost node, the smallest key, where an in-order walk starts; null for an empty tree.
	 */
	public final c_Node38 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node38 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys2 p_Keys(){
		return new c_MapKeys2().m_MapKeys_new(this);
	}
}
