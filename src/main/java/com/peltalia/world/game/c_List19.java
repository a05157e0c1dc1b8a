/*
 * Enumeration only: p_ObjectEnumerator gives a c_Enumerator14 over these child nodes.
 */
package com.peltalia.world.game;

/**
 * The child nodes of a c_BaseNode.
 */
class c_List19{
	c_Node27 m__head=new c_HeadNode19().m_HeadNode_new();
	public final c_List19 m_List_new(){
		return this;
	}
	public final c_Enumerator14 p_ObjectEnumerator(){
		return new c_Enumerator14().m_Enumerator_new(this);
	}
}
