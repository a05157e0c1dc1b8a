/*
 * The sentinel head closes the ring, so p_IsEmpty just asks whether the head is its own successor;
 * p_AddLast18 appends at the tail and p_First, p_Last and p_RemoveFirst work on the head's
 * neighbours.
 */
package com.peltalia.world.game;

/**
 * The queued tweens of one sprite, each a map of axis index to tween; the first is the running one.
 */
class c_List18{
	c_Node26 m__head=new c_HeadNode18().m_HeadNode_new();
	public final c_List18 m_List_new(){
		return this;
	}
	public final c_Node26 p_AddLast18(c_IntMap2 t_data){
		return new c_Node26().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * The head holds null, so an empty list answers null.
	 */
	public final c_IntMap2 p_First(){
		return this.m__head.m__succ.m__data;
	}
	/**
	 * The head's predecessor; an empty list answers the head's null here too.
	 */
	public final c_IntMap2 p_Last(){
		return this.m__head.m__pred.m__data;
	}
	/**
	 * On an empty list this unlinks nothing: the head stays linked to itself.
	 */
	public final void p_RemoveFirst(){
		this.m__head.m__succ.p_Remove2();
	}
}
