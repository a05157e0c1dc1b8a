/*
 * p_Compare2 returns the key difference, so keys order ascending, for example 2 before 5.
 */
package com.peltalia.world.game;

/**
 * Display modes by size key.
 */
class c_IntMap extends c_Map9{
	public final c_IntMap m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
