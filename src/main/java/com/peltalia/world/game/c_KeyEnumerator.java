/*
 * Steps through c_Node9 nodes from a given start, following p_NextNode until it yields null and
 * handing out each node's String key.
 */
package com.peltalia.world.game;

class c_KeyEnumerator{
	c_Node9 m_node=null;
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node9 t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Moves on before returning, so the caller may remove the returned key from the map.
	 */
	public final String p_NextObject(){
		c_Node9 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
