/*
 * String set backed by a fresh c_Map2 that is made at construction.
 */
package com.peltalia.world.game;

/**
 * A set of strings: the keys of a c_Map2.
 */
class c_StringSet extends c_Set{
	public final c_StringSet m_StringSet_new(){
		super.m_Set_new(new c_Map2().m_Map_new());
		return this;
	}
}
