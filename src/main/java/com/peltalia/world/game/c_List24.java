/*
 * p_AddLast24 wraps each point in a new c_Node placed before the sentinel head and returns it.
 */
package com.peltalia.world.game;

/**
 * The points of a path in the order they were added. Nodes are the untyped c_Node.
 */
class c_List24{
	c_Node m__head=new c_HeadNode().m_HeadNode_new();
	public final c_List24 m_List_new(){
		return this;
	}
	public final c_Node p_AddLast24(c_Vector2D t_data){
		return new c_Node().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
}
