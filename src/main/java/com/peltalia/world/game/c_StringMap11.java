/*
 * Identifiers are kept in String.compareTo order, which is case-sensitive and goes by character
 * code.
 */
package com.peltalia.world.game;

/**
 * The store products by identifier.
 */
class c_StringMap11 extends c_Map8{
	public final c_StringMap11 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
