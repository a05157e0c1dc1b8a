/*
 * Keys are ordered by String.compareTo, so lookups are case-sensitive: "Solid" and "solid" differ.
 */
package com.peltalia.world.game;

/**
 * String properties of the tile map; p_Get answers "" for a missing key.
 */
class c_StringMap7 extends c_Map13{
	public final c_StringMap7 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
