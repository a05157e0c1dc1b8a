/*
 * Iterates c_Node33 nodes one at a time, starting at the node passed to m_NodeEnumerator_new and
 * advancing through p_NextNode until the chain ends in null.
 */
package com.peltalia.world.game;

class c_NodeEnumerator4 {
	c_Node33 m_node = null;

	public c_NodeEnumerator4() {
	}

	public final c_NodeEnumerator4 m_NodeEnumerator_new(c_Node33 t_node) {
		this.m_node = t_node;
		return this;
	}

	public final boolean p_HasNext() {
		return m_node != null;
	}

	public final c_Node33 p_NextObject() {
		c_Node33 t_current = m_node;
		m_node = m_node.p_NextNode();
		return t_current;
	}

	public final c_NodeEnumerator4 m_NodeEnumerator_new2() {
		return this;
	}
}
