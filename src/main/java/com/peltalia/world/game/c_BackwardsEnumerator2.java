/*
 * Walks a circular linked list of key-hit handlers from tail to head, stepping back past nodes
 * whose predecessor no longer links forward to them, so nodes unlinked mid-walk are skipped. The
 * walk stops at the head sentinel, and p_HasNext must run before each p_NextObject.
 */
package com.peltalia.world.game;

class c_BackwardsEnumerator2{
	c_List10 m__list=null;
	c_Node12 m__curr=null;
	
	public final c_BackwardsEnumerator2 m_BackwardsEnumerator_new(c_List10 list){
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

	public final c_IOnKeyHit p_NextObject(){
		c_IOnKeyHit data=m__curr.m__data;
		m__curr=m__curr.m__pred;
		return data;
	}
	
	public final c_BackwardsEnumerator2 m_BackwardsEnumerator_new2(){
		return this;
	}
}
