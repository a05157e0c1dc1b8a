/*
 * Tree node with a parent link and a child list; m_BaseNode_new creates an empty child list and
 * clears the parent.
 */
package com.peltalia.world.game;

class c_BaseNode {
    c_BaseNode m_parent = null;
    c_List19 m_childs = null;

    public c_BaseNode p_GetParent() {
        return m_parent;
    }

    public final c_BaseNode m_BaseNode_new() {
        m_childs = new c_List19().m_List_new();
        m_parent = null;
        return this;
    }
}
