/*
 * Product ids are ordered by String.compareTo, case-sensitively and by character code.
 */
package com.peltalia.world.game;

/**
 * The payment products by id.
 */
class c_StringMap8 extends c_Map5{
	public final c_StringMap8 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
