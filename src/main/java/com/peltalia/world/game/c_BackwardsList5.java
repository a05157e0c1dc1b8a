/*
 * Wraps a c_List13 for reverse iteration; each p_ObjectEnumerator call builds a fresh
 * c_BackwardsEnumerator5 over the stored list, so separate walks keep separate positions.
 */
package com.peltalia.world.game;

class c_BackwardsList5 {
    c_List13 m__list = null;

    public final c_BackwardsList5 m_BackwardsList_new(c_List13 t_list) {
        m__list = t_list;
        return this;
    }

    public final c_BackwardsEnumerator5 p_ObjectEnumerator() {
        return new c_BackwardsEnumerator5().m_BackwardsEnumerator_new(m__list);
    }

    public final c_BackwardsList5 m_BackwardsList_new2() {
        return this;
    }
}
