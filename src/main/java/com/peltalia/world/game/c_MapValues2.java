/*
 * Wraps a c_Map14 for value enumeration; each enumerator starts at the node p_FirstNode gives when
 * p_ObjectEnumerator is called.
 */
package com.peltalia.world.game;

class c_MapValues2{
	c_Map14 m_map=null;
	public final c_MapValues2 m_MapValues_new(c_Map14 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator(){
		return new c_ValueEnumerator2().m_ValueEnumerator_new(this.m_map.p_FirstNode());
	}
}
