/*
 * A linked list of c_IOnKeyHit handlers around a sentinel head node. p_AddLast10 links each new
 * node just before the head, making it the last element, and the array constructor appends in
 * array order.
 */
package com.peltalia.world.game;

class c_List10 {
	c_Node12 m__head = new c_HeadNode10().m_HeadNode_new();
	public final c_Node12 p_AddLast10(c_IOnKeyHit t_data) {
		return new c_Node12().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List10 m_List_new2(c_IOnKeyHit[] t_data) {
		c_IOnKeyHit[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)) {
			c_IOnKeyHit t_t=t_array[t_index];
			t_index=t_index+1;
			this.p_AddLast10(t_t);
		}
		return this;
	}
	public final boolean p_Equals7(c_IOnKeyHit t_lhs,c_IOnKeyHit t_rhs) {
		return t_lhs == t_rhs;
	}
	/**
	 * Matches by reference identity and removes every occurrence, reading the successor before
	 * unlinking so the walk can go on; it returns 0 regardless.
	 */
	public final int p_RemoveEach7(c_IOnKeyHit t_value) {
		c_Node12 t_node = this.m__head.m__succ;
		while(t_node!=this.m__head) {
			c_Node12 t_succ=t_node.m__succ;
			if (this.p_Equals7(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove9(c_IOnKeyHit t_value) {
		this.p_RemoveEach7(t_value);
	}
	public final c_BackwardsList2 p_Backwards() {
		return new c_BackwardsList2().m_BackwardsList_new(this);
	}
	public final c_List10 m_List_new() {
		return this;
	}
}
