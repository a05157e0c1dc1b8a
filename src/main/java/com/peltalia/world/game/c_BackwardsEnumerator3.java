/*
 * Walks a circular linked list of key-down handlers from tail to head, stepping back past nodes
 * whose predecessor no longer links to them, so nodes unlinked mid-walk are skipped. It ends at
 * the head sentinel, and p_HasNext must precede each p_NextObject.
 */
package com.peltalia.world.game;

class c_BackwardsEnumerator3{
	c_List11 m__list;
	c_Node13 m__curr;
	
	public final c_BackwardsEnumerator3 m_BackwardsEnumerator_new(c_List11 list){
		this.m__list=list;
		this.m__curr=list.m__head.m__pred;
		return this;
	}
	
	public final boolean p_HasNext(){
		while (m__curr.m__pred.m__succ != m__curr){
			m__curr = m__curr.m__pred;
		}
		return m__curr!=m__list.m__head;
	}

	public final c_IOnKeyDown p_NextObject(){
		c_IOnKeyDown data=m__curr.m__data;
		m__curr=m__curr.m__pred;
		return data;
	}
	
	public final c_BackwardsEnumerator3 m_BackwardsEnumerator_new2(){
		return this;
	}
}
