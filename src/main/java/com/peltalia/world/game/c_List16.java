/*
 * p_AddLast16 gives each new c_Node19 the head and its current predecessor as neighbours,
 * appending at the tail; p_ObjectEnumerator hands the list to a c_Enumerator11.
 */
package com.peltalia.world.game;

/**
 * The sections of an ini file in file order.
 */
class c_List16{
	c_Node19 m__head=new c_HeadNode16().m_HeadNode_new();
	public final c_List16 m_List_new(){
		return this;
	}
	public final c_Node19 p_AddLast16(c_IniSection t_data){
		return new c_Node19().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return new c_Enumerator11().m_Enumerator_new(this);
	}
}
