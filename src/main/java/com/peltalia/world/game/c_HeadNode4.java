/*
 * A sentinel whose self-links make an empty c_Node4 list end iteration at once.
 */
package com.peltalia.world.game;

class c_HeadNode4 extends c_Node4{
	public final c_HeadNode4 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
