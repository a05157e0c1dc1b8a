/*
 * Updateables are appended by p_AddLast6 and walked through p_ObjectEnumerator. p_Remove5 makes
 * one full pass and unlinks every node holding the given reference, so duplicates all go, an
 * absent value changes nothing, and the caller is not told which happened.
 */
package com.peltalia.world.game;

/**
 * A sentinel-headed circular list of updateables, appended at the tail.
 */
class c_List6{
	c_Node6 m__head=new c_HeadNode6().m_HeadNode_new();
	public final c_List6 m_List_new(){
		return this;
	}
	public final c_Node6 p_AddLast6(c_Updateable t_data){
		return new c_Node6().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return new c_Enumerator5().m_Enumerator_new(this);
	}
	/**
	 * Unlinks every node holding this same reference. The successor is read before unlinking.
	 */
	public final void p_Remove5(c_Updateable t_value){
		c_Node6 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node6 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
	}
}
