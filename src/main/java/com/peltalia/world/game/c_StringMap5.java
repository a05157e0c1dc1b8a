/*
 * Provider names are ordered by String.compareTo, so "Z" precedes "a".
 */
package com.peltalia.world.game;

/**
 * The weighted ad providers by name.
 */
class c_StringMap5 extends c_Map6{
	public final c_StringMap5 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
