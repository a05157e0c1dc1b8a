/*
 * Steps through c_Node38 nodes via p_NextNode until null, yielding each c_MapLayer key; check
 * p_HasNext before every p_NextObject.
 */
package com.peltalia.world.game;

class c_KeyEnumerator2{
	c_Node38 m_node=null;
	public final c_KeyEnumerator2 m_KeyEnumerator_new(c_Node38 t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_MapLayer p_NextObject(){
		c_Node38 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
