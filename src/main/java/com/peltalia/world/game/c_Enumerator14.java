/*
 * Yields the c_BaseNode values of a c_List19 in link order, with one cursor that p_HasNext and
 * p_NextObject both advance.
 */
package com.peltalia.world.game;

class c_Enumerator14{
	c_List19 m__list=null;
	c_Node27 m__curr=null;
	public final c_Enumerator14 m_Enumerator_new(c_List19 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// Steps past nodes unlinked since the cursor reached them.
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		// Being back at the head ends the walk, and an empty list ends at once.
		return this.m__curr!=this.m__list.m__head;
	}
	/**
	 * Call only after p_HasNext, which moves the cursor onto a linked node.
	 */
	public final c_BaseNode p_NextObject(){
		c_BaseNode t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
