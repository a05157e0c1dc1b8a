/*
 * These self-links make head.succ == head the empty test that every enumerator relies on.
 */
package com.peltalia.world.game;

/**
 * The sentinel of a list: it links to itself while the list is empty.
 */
class c_HeadNode extends c_Node{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
