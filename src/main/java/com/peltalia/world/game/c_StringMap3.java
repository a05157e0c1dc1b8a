/*
 * Sample names are ordered by String.compareTo: case-sensitively, by character code.
 */
package com.peltalia.world.game;

/**
 * The profiler samples by name.
 */
class c_StringMap3 extends c_Map3{
	public final c_StringMap3 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
