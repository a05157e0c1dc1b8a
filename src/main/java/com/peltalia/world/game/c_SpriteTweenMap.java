/*
 * Linked-list map whose lookups walk the chain from m_first, so cost grows with the number of
 * sprites; the class offers no removal.
 */
package com.peltalia.world.game;

/**
 * Map from a sprite (by identity) to its queue of pending moves. Sprites have no order, so the
 * nodes form a chain in insertion order, which is also the enumeration order.
 */
class c_SpriteTweenMap
{
	c_Node24 m_first=null;
	c_Node24 m_last=null;
	public final c_SpriteTweenMap m_SpriteTweenMap_new()
	{
		return this;
	}
	public final c_Node24 p_FindNode(c_Sprite2 t_key)
	{
		c_Node24 t_node=m_first;
		// Compares references, so two sprites that look equal are still distinct keys.
		while(t_node!=null && t_node.m_key!=t_key){
			t_node=t_node.m_succ;
		}
		return t_node;
	}
	public final c_List18 p_Get3(c_Sprite2 t_key)
	{
		c_Node24 t_node=p_FindNode(t_key);
		return t_node!=null ? t_node.m_value : null;
	}
	public final void p_Set12(c_Sprite2 t_key,c_List18 t_value)
	{
		c_Node24 t_node=p_FindNode(t_key);
		if(t_node!=null){
			// Replacing a value keeps the node's place in the enumeration order.
			t_node.m_value=t_value;
			return;
		}
		t_node=(new c_Node24()).m_Node_new(t_key,t_value);
		// Empty map: the new node becomes both first and last.
		if(m_last==null){
			m_first=t_node;
		}else{
			m_last.m_succ=t_node;
		}
		m_last=t_node;
	}
	public final c_NodeEnumerator3 p_ObjectEnumerator()
	{
		return (new c_NodeEnumerator3()).m_NodeEnumerator_new(m_first);
	}
}
