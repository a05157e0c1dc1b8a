/*
 * Queues moves for each sprite and plays them back one at a time. Each move is a pair of tweens in
 * an int map, key 0 for x and key 1 for y, appended to that sprite's list by MoveTo. Update runs
 * only the first pair in each list, copies its values onto the sprite, and drops the pair once it
 * is done, so the next queued move starts on a later call.
 */
package com.peltalia.world.game;

class c_TweenContainer {
	c_SpriteTweenMap m_tweens=null;
	public final c_TweenContainer m_TweenContainer_new(){
		m_tweens=(new c_SpriteTweenMap().m_SpriteTweenMap_new());
		return this;
	}
	public final int p_MoveTo(c_Sprite2 t_p,float t_x,float t_y,float t_s,float t_d){
		c_IntMap2 t_tween=(new c_IntMap2().m_IntMap_new());
		t_tween.p_Set11(0,(new c_Tween2().m_Tween_new()));
		t_tween.p_Set11(1,(new c_Tween2().m_Tween_new()));
		c_List18 t_l=m_tweens.p_Get3(t_p);
		// Start values are truncated to int; a sprite at x 10.7 starts its tween at 10. If a move
		// is already queued, its end point is used instead, so moves chain end to end.
		int t_csx=(int)t_p.m_x,t_csy=(int)t_p.m_y;
		if((t_l)!=null && !t_l.p_IsEmpty()){
			c_IntMap2 t_cs=t_l.p_Last();
			if(t_cs.p_Get2(0)!=null){
				t_csx=(int)t_cs.p_Get2(0).m_p2;
			}
			if(t_cs.p_Get2(1)!=null){
				t_csy=(int)t_cs.p_Get2(1).m_p2;
			}
		}
		t_tween.p_Get2(0).m_p1=(float)t_csx;
		t_tween.p_Get2(0).m_p2=t_x;
		t_tween.p_Get2(0).m_steps=t_s;
		t_tween.p_Get2(0).m_stp=t_d;
		t_tween.p_Get2(1).m_p1=(float)t_csy;
		t_tween.p_Get2(1).m_p2=t_y;
		t_tween.p_Get2(1).m_steps=t_s;
		t_tween.p_Get2(1).m_stp=t_d;
		// The sprite's list is created on its first move.
		if(m_tweens.p_Get3(t_p)==null){
			m_tweens.p_Set12(t_p,(new c_List18().m_List_new()));
		}
		m_tweens.p_Get3(t_p).p_AddLast18(t_tween);
		return 0;
	}
	public final void p_Update(){
		c_NodeEnumerator3 t_=m_tweens.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node24 t_n=t_.p_NextObject();
			if(!t_n.p_Value().p_IsEmpty()){
				c_IntMap2 t_tween=t_n.p_Value().p_First();
				// Finished is read before each tween's Update. A pair is therefore removed one
				// call after both tweens end, once their final values have been written.
				boolean t_finished=true;
				for(int t_i=0;t_i<=t_tween.p_Count()-1;t_i=t_i+1){
					if(!t_tween.p_Get2(t_i).p_IsFinished()){
						t_finished=false;
					}
					t_tween.p_Get2(t_i).p_Update();
					if(t_i==0){
						t_n.p_Key().m_x=t_tween.p_Get2(t_i).m_val;
					}
					else{
						if(t_i==1){
							t_n.p_Key().m_y=t_tween.p_Get2(t_i).m_val;
						}
					}
				}
				if(t_finished==true){
					t_n.p_Value().p_RemoveFirst();
				}
			}
		}
	}
}
