/*
 * Append-only here: p_AddLast17 links each c_IniKey in before the sentinel head and returns its
 * node.
 */
package com.peltalia.world.game;

/**
 * The keys of an ini section in file order.
 */
class c_List17{
	c_Node20 m__head=new c_HeadNode17().m_HeadNode_new();
	public final c_List17 m_List_new(){
		return this;
	}
	public final c_Node20 p_AddLast17(c_IniKey t_data){
		return new c_Node20().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
}
