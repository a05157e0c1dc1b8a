/*
 * Post-render listeners are appended by p_AddLast9 and walked by p_ObjectEnumerator. p_Remove8
 * passes over every node once, unlinking all that hold the given reference; an absent listener
 * costs a full pass and changes nothing.
 */
package com.peltalia.world.game;

/**
 * A sentinel-headed circular list of post-render listeners, appended at the tail.
 */
class c_List9{
	c_Node11 m__head=new c_HeadNode9().m_HeadNode_new();
	public final c_List9 m_List_new(){
		return this;
	}
	public final c_Node11 p_AddLast9(c_IOnPostRender t_data){
		return new c_Node11().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return new c_Enumerator8().m_Enumerator_new(this);
	}
	/**
	 * Unlinks every node holding this same reference. The successor is read before unlinking.
	 */
	public final void p_Remove8(c_IOnPostRender t_value){
		c_Node11 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node11 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
	}
}
