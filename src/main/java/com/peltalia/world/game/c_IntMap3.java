/*
 * p_Compare2 subtracts the keys, and a negative result orders the left slot first.
 */
package com.peltalia.world.game;

/**
 * The timelines of an actor by slot.
 */
class c_IntMap3 extends c_Map11{
	public final c_IntMap3 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
