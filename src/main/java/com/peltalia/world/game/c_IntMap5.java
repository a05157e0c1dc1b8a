/*
 * Step indices compare by subtraction, so the steps keep ascending index order.
 */
package com.peltalia.world.game;

/**
 * The steps of a c_Timeline by index.
 */
class c_IntMap5 extends c_Map17{
	public final c_IntMap5 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
