/*
 * A named group of c_IniKey entries in insertion order. p_GetKey walks the raw list from the head
 * sentinel's successor until it comes back round to the head.
 */
package com.peltalia.world.game;

class c_IniSection{
	String m_name="";
	c_List17 m_keys=new c_List17().m_List_new();
	public final c_IniSection m_IniSection_new(String t_name){
		this.m_name=t_name;
		return this;
	}
	/**
	 * The first key of this name, or null.
	 */
	public final c_IniKey p_GetKey(String t_name){
		c_Node20 t_node=m_keys.m__head.m__succ;
		while(t_node!=m_keys.m__head){
			// The match is exact and case-sensitive.
			if(t_node.m__data.m_name.compareTo(t_name)==0){
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
		}
		return null;
	}
}
