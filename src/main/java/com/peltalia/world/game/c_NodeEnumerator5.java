/*
 * Enumerates a chain of c_Node35 nodes from a start node: each p_NextObject returns the current
 * node and steps to its p_NextNode, so stop once p_HasNext is false.
 */
package com.peltalia.world.game;

class c_NodeEnumerator5 {
	c_Node35 m_node = null;

	public c_NodeEnumerator5() {
	}

	public final c_NodeEnumerator5 m_NodeEnumerator_new(c_Node35 t_node) {
		this.m_node = t_node;
		return this;
	}

	public final boolean p_HasNext() {
		return m_node != null;
	}

	public final c_Node35 p_NextObject() {
		c_Node35 t_current = m_node;
		m_node = m_node.p_NextNode();
		return t_current;
	}

	public final c_NodeEnumerator5 m_NodeEnumerator_new2() {
		return this;
	}
}
