/*
 * p_AddLast26 appends collision objects and p_ObjectEnumerator walks them; p_Count recounts by
 * walking the ring each time.
 */
package com.peltalia.world.game;

/**
 * The collision boxes a rectangle touches, in layer order.
 */
class c_List26{
	c_Node31 m__head=new c_HeadNode26().m_HeadNode_new();
	public final c_List26 m_List_new(){
		return this;
	}
	public final c_Node31 p_AddLast26(c_CollisionObject t_data){
		return new c_Node31().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator17 p_ObjectEnumerator(){
		return new c_Enumerator17().m_Enumerator_new(this);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node31 t_node=this.m__head.m__succ;
		// Stops on reaching the sentinel again, so an empty list counts 0 and three appended boxes
		// count 3.
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
}
