/*
 * A doubly linked list node holding a c_BaseNode, spliced between two neighbors when constructed;
 * m_Node_new2 makes one with no links.
 */
package com.peltalia.world.game;

class c_Node27{
	c_Node27 m__succ=null;
	c_Node27 m__pred=null;
	c_BaseNode m__data=null;
	/**
	 * Links itself between t_pred and t_succ.
	 */
	public final c_Node27 m_Node_new(c_Node27 t_succ,c_Node27 t_pred,c_BaseNode t_data){
		// Both neighbors must be non-null, as their links are written through.
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node27 m_Node_new2(){
		return this;
	}
}
