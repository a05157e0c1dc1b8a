/*
 * A sentinel whose self-links make an empty c_Node15 list end iteration at once.
 */
package com.peltalia.world.game;

class c_HeadNode13 extends c_Node15{
	public final c_HeadNode13 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
