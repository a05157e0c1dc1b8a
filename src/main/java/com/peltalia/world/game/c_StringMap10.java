/*
 * Members are kept in String.compareTo order, so "B" sorts before "a".
 */
package com.peltalia.world.game;

/**
 * The members of a JSON object by key.
 */
class c_StringMap10 extends c_Map15{
	public final c_StringMap10 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
