/*
 * Loads data/settings.ini on the first m_Get and returns the same reader after that; if the load
 * yields null, the next call tries again.
 */
package com.peltalia.world.game;

class c_Config
{
	static c_IniReader m_ini;
	public static c_IniReader m_Get(){
		if(m_ini==null){
			m_ini=c_IniReader.m_Load("data/settings.ini");
		}
		return m_ini;
	}
}
