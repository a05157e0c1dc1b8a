/*
 * Steps over c_Node28 nodes by p_NextNode from a given start; p_NextObject must follow a true
 * p_HasNext, or it dereferences null.
 */
package com.peltalia.world.game;

class c_NodeEnumerator{
	c_Node28 m_node=null;
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node28 t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Moves on before returning, so the caller may remove the returned node from the map.
	 */
	public final c_Node28 p_NextObject(){
		c_Node28 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t;
	}
}
