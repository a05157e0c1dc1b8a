/*
 * Yields the c_CollisionObject values of a c_List26 in link order, with one cursor that p_HasNext
 * and p_NextObject both advance.
 */
package com.peltalia.world.game;

class c_Enumerator17{
	c_List26 m__list=null;
	c_Node31 m__curr=null;
	public final c_Enumerator17 m_Enumerator_new(c_List26 t_list){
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
	public final c_CollisionObject p_NextObject(){
		c_CollisionObject t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
