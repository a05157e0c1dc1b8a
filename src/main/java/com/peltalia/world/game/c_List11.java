/*
 * Holds c_IOnKeyDown handlers in a circular doubly linked list whose sentinel head closes the
 * ring. Appending links the new node between the old last node and the head, and the array
 * constructor adds elements in order.
 */
package com.peltalia.world.game;

class c_List11 {
	c_Node13 m__head = new c_HeadNode11().m_HeadNode_new();
	public final c_Node13 p_AddLast11(c_IOnKeyDown t_data) {
		return new c_Node13().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List11 m_List_new2(c_IOnKeyDown[] t_data) {
		c_IOnKeyDown[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)) {
			c_IOnKeyDown t_t=t_array[t_index];
			t_index=t_index+1;
			this.p_AddLast11(t_t);
		}
		return this;
	}
	public final boolean p_Equals8(c_IOnKeyDown t_lhs,c_IOnKeyDown t_rhs) {
		return t_lhs == t_rhs;
	}
	/**
	 * Each node whose data is the same object as the argument is unlinked. The next node is read
	 * before p_Remove2 so the walk does not depend on the removed node's links, and the result is
	 * always 0.
	 */
	public final int p_RemoveEach8(c_IOnKeyDown t_value) {
		c_Node13 t_node = this.m__head.m__succ;
		while(t_node!=this.m__head) {
			c_Node13 t_succ=t_node.m__succ;
			if (this.p_Equals8(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove10(c_IOnKeyDown t_value) {
		this.p_RemoveEach8(t_value);
	}
	public final c_BackwardsList3 p_Backwards() {
		return new c_BackwardsList3().m_BackwardsList_new(this);
	}
	public final c_List11 m_List_new() {
		return this;
	}
}
