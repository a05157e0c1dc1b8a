/*
 * A typed linked list of c_ProfileNode values around a sentinel head node that offers only
 * appending; each p_AddLast15 links a new node just before the head, at the tail.
 */
package com.peltalia.world.game;

class c_List15 {
	c_Node18 m__head = new c_HeadNode15().m_HeadNode_new();
	public final c_Node18 p_AddLast15(c_ProfileNode t_data) {
		return new c_Node18().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List15 m_List_new2(c_ProfileNode[] t_data) {
		c_ProfileNode[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)) {
			c_ProfileNode t_t=t_array[t_index];
			t_index=t_index+1;
			this.p_AddLast15(t_t);
		}
		return this;
	}
	public final c_List15 m_List_new() {
		return this;
	}
}
