/*
 * Doubly linked list node holding a c_IniSection; the constructor splices it in by pointing both
 * given neighbors at it.
 */
package com.peltalia.world.game;

class c_Node19{
	
	c_Node19 m__succ;
	c_Node19 m__pred;
	c_IniSection m__data;
	
	public final c_Node19 m_Node_new( final c_Node19 t_succ,final c_Node19 t_pred,final c_IniSection t_data ){
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}
	
	public final c_Node19 m_Node_new2(){
		return this;
	}
}
