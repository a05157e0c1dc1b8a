/*
 * Maps String keys to c_Product values in an unbalanced binary search tree ordered by the
 * subclass's p_Compare. p_FindNode is the shared descent: p_Get returns what it finds, and p_Set22
 * walks the same path to update in place or hang a new leaf. The order p_Compare gives must stay
 * fixed while entries are stored.
 */
package com.peltalia.world.game;

/**
 * Ordered binary tree (no balancing) of String keys and c_Product values; a missing key gives null.
 */
abstract class c_Map8{
	c_Node32 m_root=null;
	public final c_Map8 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Null when no key compares equal.
	 */
	public final c_Node32 p_FindNode(String t_key){
		c_Node32 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return t_node;
	}
	/**
	 * A stored null and a missing key both give null.
	 */
	public final c_Product p_Get(String t_key){
		c_Node32 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * A key already present gets the new value and answers false; a new key becomes a leaf.
	 */
	public final boolean p_Set22(String t_key,c_Product t_value){
		// t_cmp keeps the last comparison to pick the side of t_parent; an empty tree makes the
		// new node the root.
		c_Node32 t_node=m_root;
		c_Node32 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node.m_value=t_value;
				return false;
			}
		}
		t_node=new c_Node32().m_Node_new(t_key,t_value,-1,t_parent);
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
}
