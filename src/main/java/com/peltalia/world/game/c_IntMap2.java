/*
 * Keys compare by subtraction: 0 against 1 gives -1, which puts the x tween first.
 */
package com.peltalia.world.game;

/**
 * One queued move: a tween per axis (0 = x, 1 = y).
 */
class c_IntMap2 extends c_Map10{
	public final c_IntMap2 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
