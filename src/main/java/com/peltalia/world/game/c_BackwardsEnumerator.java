/*
 * Walks a circular doubly linked list with a head sentinel from tail to head. p_HasNext first
 * steps back past any node whose predecessor no longer links forward to it, which skips nodes
 * unlinked during the walk, then stops at the sentinel. p_NextObject returns the current data and
 * steps back, so p_HasNext must be called before each p_NextObject.
 */
package com.peltalia.world.game;

class c_BackwardsEnumerator{
	c_List m__list=null;
	c_Node m__curr=null;
	
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new(c_List list){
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

	public final Object p_NextObject(){
		Object data=m__curr.m__data;
		m__curr=m__curr.m__pred;
		return data;
	}
	
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new2(){
		return this;
	}
}
