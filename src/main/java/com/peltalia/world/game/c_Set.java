/*
 * String set stored as the keys of a map whose values are all null; insert and remove always
 * return 0.
 */
package com.peltalia.world.game;

class c_Set
{
	c_Map2 m_map;
	public final c_Set m_Set_new(c_Map2 t_map) {
		this.m_map=t_map;
		return this;
	}
	public final int p_Insert3(String t_value) {
		m_map.p_Insert(t_value,null);
		return 0;
	}
	public final int p_Remove4(String t_value) {
		m_map.p_Remove4(t_value);
		return 0;
	}
	public final c_KeyEnumerator p_ObjectEnumerator() {
		return m_map.p_Keys().p_ObjectEnumerator();
	}
	public c_Set() {
		m_map = null;
	}
	/**
	 * Leaves m_map null, so insert, remove and enumeration need an instance made with m_Set_new.
	 */
	public final c_Set m_Set_new2() {
		return this;
	}
}
