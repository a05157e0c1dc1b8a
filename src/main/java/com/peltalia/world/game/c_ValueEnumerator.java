/*
 * Walks c_Node30 nodes from a start node and returns each c_PaymentProduct value. NextObject past
 * the end fails on null, so check HasNext first.
 */
package com.peltalia.world.game;

class c_ValueEnumerator {
	c_Node30 m_node=null;
	public final c_ValueEnumerator m_ValueEnumerator_new(c_Node30 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_PaymentProduct p_NextObject(){
		c_Node30 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_value;
	}
	public final c_ValueEnumerator m_ValueEnumerator_new2(){
		return this;
	}
}
