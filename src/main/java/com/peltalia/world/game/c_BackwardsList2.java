/*
 * Wraps a c_List10 for reverse iteration; each p_ObjectEnumerator call builds a fresh
 * c_BackwardsEnumerator2 over the stored list, so separate walks keep separate positions.
 */
package com.peltalia.world.game;

class c_BackwardsList2 {
    c_List10 m__list = null;

    public final c_BackwardsList2 m_BackwardsList_new(c_List10 t_list) {
        m__list = t_list;
        return this;
    }

    public final c_BackwardsEnumerator2 p_ObjectEnumerator() {
        return new c_BackwardsEnumerator2().m_BackwardsEnumerator_new(m__list);
    }

    public final c_BackwardsList2 m_BackwardsList_new2() {
        return this;
    }
}
