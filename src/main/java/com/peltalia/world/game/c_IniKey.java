/*
 * Holds one trimmed name/value pair that c_IniReader stores in a section.
 */
package com.peltalia.world.game;

class c_IniKey{
	String m_name="";
	String m_value="";
	public final c_IniKey m_IniKey_new(String t_name,String t_value){
		this.m_name=t_name;
		this.m_value=t_value;
		return this;
	}
}
