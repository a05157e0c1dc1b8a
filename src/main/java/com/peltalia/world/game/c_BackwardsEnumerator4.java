/*
 * Walks a c_List12 from its last node back towards its head, yielding each node's c_IOnKeyUp data;
 * set it up with m_BackwardsEnumerator_new, then alternate p_HasNext and p_NextObject.
 */
package com.peltalia.world.game;

class c_BackwardsEnumerator4 {
    c_List12 m__list = null;
    c_Node14 m__curr = null;

    public final c_BackwardsEnumerator4 m_BackwardsEnumerator_new(c_List12 t_list) {
        m__list = t_list;
        m__curr = m__list.m__head.m__pred;
        return this;
    }

    public final boolean p_HasNext() {
        // Steps back past nodes whose predecessor no longer links forward to them, so nodes
        // unlinked since the last step are skipped; reaching the head ends the walk.
        while (m__curr.m__pred.m__succ != m__curr) {
            m__curr = m__curr.m__pred;
        }
        return m__curr != m__list.m__head;
    }

    public final c_IOnKeyUp p_NextObject() {
        c_IOnKeyUp t_data = m__curr.m__data;
        m__curr = m__curr.m__pred;
        return t_data;
    }

    public final c_BackwardsEnumerator4 m_BackwardsEnumerator_new2() {
        return this;
    }
}
