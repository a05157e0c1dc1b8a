/*
 * Pre-render listeners join at the tail through p_AddLast8 and are walked through
 * p_ObjectEnumerator. p_Remove7 scans the whole ring once and unlinks each node whose data is the
 * very same listener, so a listener added twice is fully gone after one call.
 */
package com.peltalia.world.game;

/**
 * A sentinel-headed circular list of pre-render listeners, appended at the tail.
 */
class c_List8{
	c_Node10 m__head=new c_HeadNode8().m_HeadNode_new();
	public final c_List8 m_List_new(){
		return this;
	}
	public final c_Node10 p_AddLast8(c_IOnPreRender t_data){
		return new c_Node10().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator7 p_ObjectEnumerator(){
		return new c_Enumerator7().m_Enumerator_new(this);
	}
	/**
	 * Unlinks every node holding this same reference. The successor is read before unlinking.
	 */
	public final void p_Remove7(c_IOnPreRender t_value){
		c_Node10 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node10 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
	}
}
