/*
 * A pool of collision boxes, refilled by p_AddBox after p_Reset sets the count back to zero.
 * Queries scan only the first m_counter entries. Box objects are reused rather than reallocated,
 * so a box returned by a query is overwritten by later adds after a reset.
 */
package com.peltalia.world.game;

class c_CollisionLayer
{
	/**
	 * One hundred boxes are preallocated by the constructor.
	 */
	c_CollisionObject[] m_boundingBoxes=new c_CollisionObject[100];
	int m_counter;
	public final c_CollisionLayer m_CollisionLayer_new(){
		for(int t_i=0;t_i<=99;t_i=t_i+1){
			m_boundingBoxes[t_i]=new c_CollisionObject().m_CollisionObject_new(0,0,0,0);
		}
		return this;
	}
	/**
	 * Returns every overlapping box in insertion order, or an empty list if none overlap.
	 */
	public final c_List26 p_IntersectAllRects(int t_mx,int t_my,int t_mw,int t_mh){
		c_List26 t_boxes=new c_List26().m_List_new();
		int t_i=0;
		while(t_i<=m_counter-1){
			if(c_Collision.m_IntersectRect((float)m_boundingBoxes[t_i].m_rect.m_x,(float)m_boundingBoxes[t_i].m_rect.m_y,(float)m_boundingBoxes[t_i].m_rect.m_w,(float)m_boundingBoxes[t_i].m_rect.m_h,(float)t_mx,(float)t_my,(float)t_mw,(float)t_mh)){
				t_boxes.p_AddLast26(m_boundingBoxes[t_i]);
			}
			t_i+=1;
		}
		return t_boxes;
	}
	/**
	 * Returns the first overlapping box only, or null.
	 */
	public final c_CollisionObject p_IntersectRect(int t_mx,int t_my,int t_mw,int t_mh){
		int t_i=0;
		while(t_i<=m_counter-1){
			if(c_Collision.m_IntersectRect((float)m_boundingBoxes[t_i].m_rect.m_x,(float)m_boundingBoxes[t_i].m_rect.m_y,(float)m_boundingBoxes[t_i].m_rect.m_w,(float)m_boundingBoxes[t_i].m_rect.m_h,(float)t_mx,(float)t_my,(float)t_mw,(float)t_mh)){
				return m_boundingBoxes[t_i];
			}
			t_i+=1;
		}
		return null;
	}
	public final void p_Reset(){
		m_counter=0;
	}
	public final int p_AddBox(int t_x,int t_y,int t_w,int t_h,Object t_obj){
		// Boxes with zero or negative width are dropped; height is not checked.
		if(t_w>0){
			// Grows by 100 slots when full; the new slots are null, hence the check below.
			if(m_counter>=bb_std_lang.length(m_boundingBoxes)){
				m_boundingBoxes=(c_CollisionObject[])bb_std_lang.resize(m_boundingBoxes,bb_std_lang.length(m_boundingBoxes)+100,c_CollisionObject.class);
			}
			if(m_boundingBoxes[m_counter]==null){
				m_boundingBoxes[m_counter]=new c_CollisionObject().m_CollisionObject_new(0,0,0,0);
			}
			m_boundingBoxes[m_counter].m_rect.m_x=t_x;
			m_boundingBoxes[m_counter].m_rect.m_y=t_y;
			m_boundingBoxes[m_counter].m_rect.m_w=t_w;
			m_boundingBoxes[m_counter].m_rect.m_h=t_h;
			m_boundingBoxes[m_counter].m_object=t_obj;
			m_counter+=1;
		}
		return 0;
	}
}
