/*
 * A linked list of c_Suspendable objects around a sentinel head node, appended at the tail and
 * walked forward through a c_Enumerator9 built over the list. The array constructor adds elements
 * in array order, and removal matches by reference.
 */
package com.peltalia.world.game;

class c_List14 {
	c_Node16 m__head = new c_HeadNode14().m_HeadNode_new();
	public final c_Node16 p_AddLast14(c_Suspendable t_data) {
		return new c_Node16().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List14 m_List_new2(c_Suspendable[] t_data) {
		c_Suspendable[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)) {
			c_Suspendable t_t=t_array[t_index];
			t_index=t_index+1;
			this.p_AddLast14(t_t);
		}
		return this;
	}
	public final c_Enumerator9 p_ObjectEnumerator() {
		return new c_Enumerator9().m_Enumerator_new(this);
	}
	public final boolean p_Equals11(c_Suspendable t_lhs,c_Suspendable t_rhs) {
		return t_lhs == t_rhs;
	}
	/**
	 * Walks from the head's successor back round to the head, saving each successor before
	 * unlinking so every matching node is removed; it always returns 0.
	 */
	public final int p_RemoveEach11(c_Suspendable t_value) {
		c_Node16 t_node = this.m__head.m__succ;
		while(t_node!=this.m__head) {
			c_Node16 t_succ=t_node.m__succ;
			if (this.p_Equals11(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove13(c_Suspendable t_value) {
		this.p_RemoveEach11(t_value);
	}
	public final c_List14 m_List_new() {
		return this;
	}
}
