/*
 * Tileset names are ordered by String.compareTo; p_LoadTilesets uses the map to detect repeated
 * names.
 */
package com.peltalia.world.game;

/**
 * The tile map's tilesets by name.
 */
class c_StringMap9 extends c_Map14{
	public final c_StringMap9 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
