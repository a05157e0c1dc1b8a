/*
 * Gives iteration over the values of a c_Map6, starting a fresh c_ValueEnumerator3 at the map's
 * first node each time an enumerator is requested.
 */
package com.peltalia.world.game;

class c_MapValues3{
	
	c_Map6 m_map;
	
	public final c_MapValues3 m_MapValues_new( final c_Map6 t_map ){
		this.m_map = t_map;
		return this;
	}
	
	public final c_ValueEnumerator3 p_ObjectEnumerator(){ 
		return new c_ValueEnumerator3().m_ValueEnumerator_new( this.m_map.p_FirstNode() );
	}
	
	public final c_MapValues3 m_MapValues_new2(){
		return this;
	}
}
