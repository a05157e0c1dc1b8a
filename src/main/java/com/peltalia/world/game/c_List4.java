/*
 * Enumeration only: p_ObjectEnumerator gives a c_Enumerator2 over the events in this ring.
 */
package com.peltalia.world.game;

/**
 * A sentinel-headed circular list of events.
 */
class c_List4{
	c_Node4 m__head=new c_HeadNode4().m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
}
