/*
 * Renderables are appended with p_AddLast7 and enumerated with p_ObjectEnumerator. p_Remove6
 * compares by reference over a single pass of the ring, dropping every matching node; removing a
 * renderable that was never added leaves the list as it was and reports nothing.
 */
package com.peltalia.world.game;

/**
 * A sentinel-headed circular list of renderables, appended at the tail.
 */
class c_List7{
	c_Node7 m__head=new c_HeadNode7().m_HeadNode_new();
	public final c_List7 m_List_new(){
		return this;
	}
	public final c_Node7 p_AddLast7(c_Renderable t_data){
		return new c_Node7().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return new c_Enumerator6().m_Enumerator_new(this);
	}
	/**
	 * Unlinks every node holding this same reference. The successor is read before unlinking.
	 */
	public final void p_Remove6(c_Renderable t_value){
		c_Node7 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node7 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
	}
}
