/*
 * Doubly linked node for renderables. The constructor splices it between two non-null neighbours,
 * and p_Remove2 unlinks it in constant time and returns 0.
 */
package com.peltalia.world.game;

class c_Node7{
	c_Node7 m__succ=null;
	c_Node7 m__pred=null;
	c_Renderable m__data=null;
	/**
	 * Links itself between t_pred and t_succ.
	 */
	public final c_Node7 m_Node_new(c_Node7 t_succ,c_Node7 t_pred,c_Renderable t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	/**
	 * Neighbors skip this node; its own links are left unchanged, so an enumerator standing on it
	 * can still step on.
	 */
	public final int p_Remove2(){
		// Each neighbour now points at the other, e.g. A-this-B becomes A-B.
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
	public final c_Node7 m_Node_new2(){
		return this;
	}
}
