/*
 * Yields the c_MenuEntry values of a c_List20 in link order, with one cursor that p_HasNext and
 * p_NextObject both advance.
 */
package com.peltalia.world.game;

class c_Enumerator13{
	c_List20 m__list=null;
	c_Node29 m__curr=null;
	public final c_Enumerator13 m_Enumerator_new(c_List20 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// Steps past nodes unlinked since the cursor reached them.
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		// Being back at the head sentinel ends the walk, and an empty list ends at once.
		return this.m__curr!=this.m__list.m__head;
	}
	/**
	 * Call only after p_HasNext, which moves the cursor onto a linked node.
	 */
	public final c_MenuEntry p_NextObject(){
		c_MenuEntry t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
