/*
 * Doubly linked list node holding a c_ProfileNode; the constructor splices it in by pointing both
 * given neighbors at it.
 */
package com.peltalia.world.game;

class c_Node18{
	
	c_Node18 m__succ;
	c_Node18 m__pred;
	c_ProfileNode m__data;
	
	public final c_Node18 m_Node_new( final c_Node18 t_succ,final c_Node18 t_pred,final c_ProfileNode t_data ){
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}
	
	public final c_Node18 m_Node_new2(){
		return this;
	}
}
