/*
 * Append-only here: p_AddLast21 links each c_Polyline between the head's predecessor and the head
 * and returns the new node.
 */
package com.peltalia.world.game;

/**
 * The polylines of an object layer, appended at the tail.
 */
class c_List21{
	c_Node34 m__head=new c_HeadNode21().m_HeadNode_new();
	public final c_List21 m_List_new(){
		return this;
	}
	public final c_Node34 p_AddLast21(c_Polyline t_data){
		return new c_Node34().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
}
