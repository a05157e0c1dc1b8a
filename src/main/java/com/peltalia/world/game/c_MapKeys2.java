/*
 * Wraps a c_Map18 so its keys can be enumerated; each enumerator starts at whatever node is first
 * when p_ObjectEnumerator is called.
 */
package com.peltalia.world.game;

class c_MapKeys2{
	c_Map18 m_map=null;
	public final c_MapKeys2 m_MapKeys_new(c_Map18 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return new c_KeyEnumerator2().m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
