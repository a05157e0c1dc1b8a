/*
 * Wraps a c_Map2 so its keys can be enumerated; each enumerator starts at the map's first node
 * when it is made.
 */
package com.peltalia.world.game;

class c_MapKeys{
	c_Map2 m_map=null;
	public final c_MapKeys m_MapKeys_new(c_Map2 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return new c_KeyEnumerator().m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
