/*
 * c_EventManager keeps one of these per registration, pairing the component with its namespace and
 * priority, and matches them by identity on removal.
 */
package com.peltalia.world.game;

class c_GameComponent
{
	Object m_component = null;
	int m_priority = 0;
	String m_namespace = "";
	public final c_GameComponent m_GameComponent_new(Object t_component,String t_namespace,int t_priority)
	{
		m_component = t_component;
		m_priority = t_priority;
		m_namespace = t_namespace;
		return this;
	}
	public final c_GameComponent m_GameComponent_new2()
	{
		return this;
	}
}
