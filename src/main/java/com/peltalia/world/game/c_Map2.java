/*
 * Stores String keys against Object values in an unbalanced binary search tree ordered by
 * String.compareTo, so keys sort by UTF-16 code units. p_FindNode is the search that p_Remove4
 * relies on, p_Insert adds leaves, and p_RemoveNode relinks parents and children so parent
 * pointers stay consistent for a walk that starts at p_FirstNode. A null key makes compareTo
 * throw.
 */
package com.peltalia.world.game;

/**
 * Ordered binary tree (no balancing) of String keys and Object values: the map behind c_Set, whose
 * values are all null.
 */
class c_Map2{
	c_Node9 m_root=null;
	public final c_Map2 m_Map_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	/**
	 * Returns the node holding an equal key, or null: the loop only ends without a match once
	 * t_node has run off a leaf.
	 */
	public final c_Node9 p_FindNode(String t_key){
		c_Node9 t_node=m_root;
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
	 * A key already present gets the new value and answers false; a new key becomes a leaf.
	 */
	public final boolean p_Insert(String t_key,Object t_value){
		c_Node9 t_node=m_root;
		c_Node9 t_parent=null;
		// t_cmp holds the last comparison so the new node knows whether it is the left or right
		// child of t_parent; with an empty tree it stays 0 and the node becomes the root.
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
		t_node=new c_Node9().m_Node_new(t_key,t_value,-1,t_parent);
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
	 * Unlinks the node. A node with two children is replaced by its in-order successor, which is
	 * moved, not copied: an enumerator that already read the successor keeps walking in order.
	 */
	public final void p_RemoveNode(c_Node9 t_node){
		c_Node9 t_child=null;
		// Two children: the successor is the leftmost node of the right subtree, so it has no left
		// child and the recursive call takes the one-child path below.
		if(t_node.m_left!=null && t_node.m_right!=null){
			t_child=t_node.m_right;
			while(t_child.m_left!=null){
				t_child=t_child.m_left;
			}
			p_RemoveNode(t_child);
			// After the recursive call t_node.m_right may be null, e.g. when the successor was
			// t_node's own right child with no right subtree, hence the check on the right side
			// only; the left child was never touched and is non-null.
			t_child.m_left=t_node.m_left;
			t_child.m_right=t_node.m_right;
			t_child.m_left.m_parent=t_child;
			if(t_child.m_right!=null){
				t_child.m_right.m_parent=t_child;
			}
		}else if(t_node.m_left!=null){
			t_child=t_node.m_left;
		}else{
			t_child=t_node.m_right;
		}
		// t_child is whatever takes t_node's place (the successor, the only child, or null); its
		// parent link is set here and the parent's child link below, so both directions agree.
		if(t_child!=null){
			t_child.m_parent=t_node.m_parent;
		}
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node.m_parent.m_left==t_node){
			t_node.m_parent.m_left=t_child;
		}else{
			t_node.m_parent.m_right=t_child;
		}
	}
	/**
	 * A key that is not present leaves the tree unchanged.
	 */
	public final void p_Remove4(String t_key){
		c_Node9 t_node=p_FindNode(t_key);
		if(t_node!=null){
			p_RemoveNode(t_node);
		}
	}
	public final c_Node9 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node9 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys p_Keys(){
		return new c_MapKeys().m_MapKeys_new(this);
	}
}
