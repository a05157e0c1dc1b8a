/*
 * Wraps a c_List12 for reverse iteration; each p_ObjectEnumerator call builds a fresh
 * c_BackwardsEnumerator4 over the stored list, so separate walks keep separate positions.
 */
package com.peltalia.world.game;

class c_BackwardsList4 {
    c_List12 m__list = null;

    public final c_BackwardsList4 m_BackwardsList_new(c_List12 t_list) {
        m__list = t_list;
        return this;
    }

    public final c_BackwardsEnumerator4 p_ObjectEnumerator() {
        return new c_BackwardsEnumerator4().m_BackwardsEnumerator_new(m__list);
    }

    public final c_BackwardsList4 m_BackwardsList_new2() {
        return this;
    }
}
