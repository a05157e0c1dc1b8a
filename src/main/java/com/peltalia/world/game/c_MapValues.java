/*
 * Wraps a c_Map5 so its values can be enumerated, starting from the node that is first when
 * p_ObjectEnumerator is called.
 */
package com.peltalia.world.game;

class c_MapValues{
	c_Map5 m_map=null;
	public final c_MapValues m_MapValues_new(c_Map5 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator(){
		return new c_ValueEnumerator().m_ValueEnumerator_new(this.m_map.p_FirstNode());
	}
}
