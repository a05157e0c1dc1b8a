/*
 * Doubly linked list node holding a c_IOnPostRender; the constructor splices it in by pointing
 * both given neighbors at it.
 */
package com.peltalia.world.game;

class c_Node11{
	
	c_Node11 m__succ;
	c_Node11 m__pred;
	c_IOnPostRender m__data;
	
	public final c_Node11 m_Node_new( final c_Node11 t_succ,final c_Node11 t_pred,final c_IOnPostRender t_data ){
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}
	
	/**
	 * Unlinks only the neighbors; this node keeps its own links.
	 */
	public final int p_Remove2(){
		this.m__succ.m__pred = this.m__pred;
		this.m__pred.m__succ = this.m__succ;
	 	return 0;
	}
	
	public final c_Node11 m_Node_new2(){
		return this;
	}
}
