/*
 * p_AddLast3 appends each handler at the tail and returns its node; p_ObjectEnumerator gives a
 * c_Enumerator over the list. No removal is offered.
 */
package com.peltalia.world.game;

/**
 * A sentinel-headed circular list of event handlers, appended at the tail.
 */
class c_List3{
	c_Node3 m__head=new c_HeadNode3().m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_Node3 p_AddLast3(c_EventHandler t_data){
		return new c_Node3().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
