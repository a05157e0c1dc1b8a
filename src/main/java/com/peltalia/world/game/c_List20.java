/*
 * Menu entries live in a sentinel ring. p_Count walks it on every call, taking time in step with
 * the entry count, and p_Clear empties it in one step by relinking the head.
 */
package com.peltalia.world.game;

/**
 * The selectable menu entries, appended at the tail.
 */
class c_List20{
	c_Node29 m__head=new c_HeadNode20().m_HeadNode_new();
	public final c_List20 m_List_new(){
		return this;
	}
	public final c_Node29 p_AddLast20(c_MenuEntry t_data){
		return new c_Node29().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator13 p_ObjectEnumerator(){
		return new c_Enumerator13().m_Enumerator_new(this);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node29 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Only the head is relinked. The old nodes are not unlinked one by one.
	 */
	public final int p_Clear(){
		// Once the head links to itself, p_Count reads zero entries; the result is always 0.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
