/*
 * Local tile indices compare by their difference; for example, 4 against 9 gives -5.
 */
package com.peltalia.world.game;

/**
 * Tile properties of a tileset by local tile index.
 */
class c_IntMap4 extends c_Map16{
	public final c_IntMap4 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
