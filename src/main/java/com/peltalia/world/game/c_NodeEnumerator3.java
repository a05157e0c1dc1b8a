/*
 * Walks a chain of c_Node24 objects from a given start node by following p_NextNode until it
 * reaches null; call p_HasNext before every p_NextObject.
 */
package com.peltalia.world.game;

class c_NodeEnumerator3 {
	c_Node24 m_node = null;

	public c_NodeEnumerator3() {
	}

	public final c_NodeEnumerator3 m_NodeEnumerator_new(c_Node24 t_node) {
		this.m_node = t_node;
		return this;
	}

	public final boolean p_HasNext() {
		return m_node != null;
	}

	public final c_Node24 p_NextObject() {
		c_Node24 t_current = m_node;
		m_node = m_node.p_NextNode();
		return t_current;
	}

	public final c_NodeEnumerator3 m_NodeEnumerator_new2() {
		return this;
	}
}
