/*
 * Keys are ordered by p_Compare2. p_Set15 inserts or replaces, p_Remove14 finds a node and hands
 * it to p_RemoveNode2, and p_ObjectEnumerator starts a c_NodeEnumerator at p_FirstNode, the
 * leftmost and so smallest key, or null when empty.
 */
package com.peltalia.world.game;

/**
 * Ordered binary tree (no balancing) of int keys and c_Timeline values.
 */
abstract class c_Map11{
	c_Node28 m_root=null;
	public final c_Map11 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(int t_lhs,int t_rhs);
	public final c_Node28 p_FindNode2(int t_key){
		c_Node28 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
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
	public final boolean p_Set15(int t_key,c_Timeline t_value){
		c_Node28 t_node=m_root;
		c_Node28 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node.m_value=t_value;
				return false;
			}
		}
		t_node=new c_Node28().m_Node_new(t_key,t_value,-1,t_parent);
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
	public final void p_RemoveNode2(c_Node28 t_node){
		c_Node28 t_child=null;
		if(t_node.m_left!=null && t_node.m_right!=null){
			// Two children: the in-order successor is the leftmost node of the right subtree. It
			// has no left child, so the recursive call below unlinks it through the single-child
			// branches.
			t_child=t_node.m_right;
			while(t_child.m_left!=null){
				t_child=t_child.m_left;
			}
			// Detached first so the subtrees it adopts no longer contain it.
			p_RemoveNode2(t_child);
			t_child.m_left=t_node.m_left;
			t_child.m_right=t_node.m_right;
			// The left child is known to exist; the right can be null when the successor was
			// t_node's own right child and had no right subtree.
			t_child.m_left.m_parent=t_child;
			if(t_child.m_right!=null){
				t_child.m_right.m_parent=t_child;
			}
		}else if(t_node.m_left!=null){
			t_child=t_node.m_left;
		}else{
			t_child=t_node.m_right;
		}
		// t_child now takes t_node's place under t_node's parent, or becomes the root; for a leaf
		// it is null, so the slot is cleared.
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
	public final void p_Remove14(int t_key){
		c_Node28 t_node=p_FindNode2(t_key);
		// An absent key is ignored.
		if(t_node!=null){
			p_RemoveNode2(t_node);
		}
	}
	public final c_Node28 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node28 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_NodeEnumerator p_ObjectEnumerator(){
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
}
