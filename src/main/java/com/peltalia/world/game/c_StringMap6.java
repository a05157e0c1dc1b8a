/*
 * Provider names are ordered by String.compareTo, case-sensitively, so "Ad" and "ad" are different
 * keys.
 */
package com.peltalia.world.game;

/**
 * The ad provider weights by provider name.
 */
class c_StringMap6 extends c_Map4{
	public final c_StringMap6 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
