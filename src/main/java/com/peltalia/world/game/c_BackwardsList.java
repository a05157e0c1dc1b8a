/*
 * Wraps a c_List for reverse iteration; each p_ObjectEnumerator call builds a fresh
 * c_BackwardsEnumerator over the stored list, so separate walks keep separate positions.
 */
package com.peltalia.world.game;

class c_BackwardsList {
    c_List m__list = null;

    public final c_BackwardsList m_BackwardsList_new(c_List t_list) {
        m__list = t_list;
        return this;
    }

    public final c_BackwardsEnumerator p_ObjectEnumerator() {
        return new c_BackwardsEnumerator().m_BackwardsEnumerator_new(m__list);
    }

    public final c_BackwardsList m_BackwardsList_new2() {
        return this;
    }
}
