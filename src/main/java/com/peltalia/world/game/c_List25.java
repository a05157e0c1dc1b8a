/*
 * p_AddLast25 records an ad and p_Contains4 walks from the head's successor until it reaches the
 * head again, answering true on the first match; an empty list answers false at once.
 */
package com.peltalia.world.game;

/**
 * The fullscreen ads already tried. Nodes are the untyped c_Node; only references are compared.
 */
class c_List25{
	c_Node m__head=new c_HeadNode().m_HeadNode_new();
	public final c_List25 m_List_new(){
		return this;
	}
	public final c_Node p_AddLast25(c_FullscreenAd t_data){
		return new c_Node().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final boolean p_Contains4(c_FullscreenAd t_value){
		c_Node t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			if(t_node.m__data==t_value){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
}
