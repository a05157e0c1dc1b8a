/*
 * Singly linked entry pairing a c_Sprite2 with a c_List18; p_NextNode follows m_succ, which this
 * class never sets, so the owner links entries.
 */
package com.peltalia.world.game;

// a node of c_SpriteTweenMap
class c_Node24
{
	c_Sprite2 m_key=null;
	c_List18 m_value=null;
	c_Node24 m_succ=null;
	public final c_Node24 m_Node_new(c_Sprite2 t_key,c_List18 t_value)
	{
		m_key=t_key;
		m_value=t_value;
		return this;
	}
	public final c_Sprite2 p_Key()
	{
		return m_key;
	}
	public final c_List18 p_Value()
	{
		return m_value;
	}
	public final c_Node24 p_NextNode()
	{
		return m_succ;
	}
}
