/*
 * A circular doubly linked list of c_IOnKeyUp handlers closed by a sentinel head node. New nodes
 * go in just before the head, at the tail, and the array constructor appends each element in array
 * order.
 */
package com.peltalia.world.game;

class c_List12 {
	c_Node14 m__head = new c_HeadNode12().m_HeadNode_new();
	public final c_Node14 p_AddLast12(c_IOnKeyUp t_data) {
		return new c_Node14().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List12 m_List_new2(c_IOnKeyUp[] t_data) {
		c_IOnKeyUp[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)) {
			c_IOnKeyUp t_t=t_array[t_index];
			t_index=t_index+1;
			this.p_AddLast12(t_t);
		}
		return this;
	}
	public final boolean p_Equals9(c_IOnKeyUp t_lhs,c_IOnKeyUp t_rhs) {
		return t_lhs == t_rhs;
	}
	/**
	 * Removes every node holding this exact object, compared with ==, and takes the successor
	 * first so the loop can advance after an unlink; it always returns 0.
	 */
	public final int p_RemoveEach9(c_IOnKeyUp t_value) {
		c_Node14 t_node = this.m__head.m__succ;
		while(t_node!=this.m__head) {
			c_Node14 t_succ=t_node.m__succ;
			if (this.p_Equals9(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove11(c_IOnKeyUp t_value) {
		this.p_RemoveEach9(t_value);
	}
	public final c_BackwardsList4 p_Backwards() {
		return new c_BackwardsList4().m_BackwardsList_new(this);
	}
	public final c_List12 m_List_new() {
		return this;
	}
}
