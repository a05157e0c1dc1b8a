package com.peltalia.world.game;

class c_NodeEnumerator6 {
	c_Node21 m_node = null;

	public c_NodeEnumerator6() {
	}

	public final c_NodeEnumerator6 m_NodeEnumerator_new(c_Node21 t_node) {
		this.m_node = t_node;
		return this;
	}

	public final boolean p_HasNext() {
		return m_node != null;
	}

	/**
	 * Check p_HasNext before each call. A null m_node here means the map is used up, and the call
	 * throws.
	 */
	public final c_Node21 p_NextObject() {
		c_Node21 t_current = m_node;
		m_node = m_node.p_NextNode();
		return t_current;
	}

	public final c_NodeEnumerator6 m_NodeEnumerator_new2() {
		return this;
	}
}
