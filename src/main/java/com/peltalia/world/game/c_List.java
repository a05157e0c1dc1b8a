/*
 * A doubly linked list of objects built around a sentinel head node, whose successor is the first
 * element and whose predecessor is the last. The array constructor appends in array order, and
 * removal compares by reference, not by equals.
 */
package com.peltalia.world.game;

class c_List {
	c_Node m__head = new c_HeadNode().m_HeadNode_new();
	public final c_Node p_AddLast(Object t_data) {
		return new c_Node().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(Object[] t_data) {
		Object[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)) {
			Object t_t=t_array[t_index];
			t_index=t_index+1;
			this.p_AddLast(t_t);
		}
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator() {
		return new c_Enumerator3().m_Enumerator_new(this);
	}
	public final boolean p_Equals(Object t_lhs,Object t_rhs) {
		return t_lhs == t_rhs;
	}
	/**
	 * The successor is saved before unlinking so the walk continues past a removed node; every
	 * match is removed and 0 is always returned.
	 */
	public final int p_RemoveEach(Object t_value) {
		c_Node t_node = this.m__head.m__succ;
		while(t_node!=this.m__head) {
			c_Node t_succ=t_node.m__succ;
			if (this.p_Equals(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove(Object t_value) {
		this.p_RemoveEach(t_value);
	}
	/**
	 * Only the head's links are reset, which empties the list without touching the old nodes.
	 */
	public final int p_Clear() {
		this.m__head.m__succ = this.m__head;
		this.m__head.m__pred = this.m__head;
		return 0;
	}
	public final c_BackwardsList p_Backwards() {
		return new c_BackwardsList().m_BackwardsList_new(this);
	}
	public final c_List m_List_new() {
		return this;
	}
}
