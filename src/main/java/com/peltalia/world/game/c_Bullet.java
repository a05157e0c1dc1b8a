/*
 * Runs bullets from a static slot pool where m_destroyed marks a free slot. m_Init aims a free
 * slot at a target at speed 2; m_UpdateAll moves live bullets and starts an impact animation when
 * one hits a block; m_RenderAll draws them with a colour cycling from m_timer.
 */
package com.peltalia.world.game;

class c_Bullet extends c_Enemy
{
	float m_dx;
	float m_dy;
	int m_timer;
	static c_Bullet[] m_bulletSlots;
	static c_Image m_img;
	public c_Bullet(){
		m_dx=0.0f;
		m_dy=0.0f;
		m_timer=0;
	}
	public static void m_Clean(){
		for(int t_i=0;t_i<=bb_std_lang.length(m_bulletSlots)-1;t_i=t_i+1){
			if(m_bulletSlots[t_i]!=null){
				m_bulletSlots[t_i].m_destroyed=true;
			}
		}
	}
	public final c_Image p_GetImage(){
		return m_img;
	}
	public final void p_Update(){
		if(!p_IsInView()){
			m_destroyed=true;
			m_frame=0.0f;
			return;
		}
		if(m_frame<1.0f){
			m_x+=m_dx;
			m_y+=m_dy;
			// An 11 by 11 box, inset 3 pixels, is added to the level's enemy layer every flying
			// step.
			m_level.m_enemyLayer.p_AddBox((int)(m_x+3.0f),(int)(m_y+3.0f),11,11,this);
			if(m_level.m_blockLayer.p_IntersectRect((int)(m_x+3.0f),(int)(m_y+3.0f),11,11)!=null){
				m_frame=1.0f;
			}
			m_timer+=4;
		}else{
			// Impact frames 1 and 2 play for about twenty updates, then the slot is freed.
			m_frame+=0.1f;
			if(m_frame>=3.0f){
				m_frame=0.0f;
				m_destroyed=true;
			}
		}
	}
	public static void m_UpdateAll(){
		for(int t_i=0;t_i<=bb_std_lang.length(m_bulletSlots)-1;t_i=t_i+1){
			if(m_bulletSlots[t_i]!=null){
				if(!m_bulletSlots[t_i].m_destroyed){
					m_bulletSlots[t_i].p_Update();
				}
			}
		}
	}
	public final void p_Render2(float t_xOffset,float t_yOffset){
		if(p_IsInView()){
			// m_timer grows by 4 per flying update, so the tint repeats every 90 updates.
			bb_graphics.g_SetColor((float)Math.cos((double)m_timer * bb_std_lang.D2R) * 63.000f + 192.f, (float)Math.sin((double)m_timer * bb_std_lang.D2R) * 127.000f + 128.f, (float)Math.sin((double)m_timer * bb_std_lang.D2R) * 127.000f + 128.f);
			bb_graphics.g_DrawImage(m_img,m_x-t_xOffset,m_y-t_yOffset,(int)m_frame);
			bb_graphics.g_SetColor(255.000f,255.000f,255.000f);
		}
	}
	public static void m_RenderAll(float t_xOffset,float t_yOffset){
		for(int t_i=0;t_i<=bb_std_lang.length(m_bulletSlots)-1;t_i=t_i+1){
			if(m_bulletSlots[t_i]!=null){
				if(!m_bulletSlots[t_i].m_destroyed){
					m_bulletSlots[t_i].p_Render2(t_xOffset,t_yOffset);
				}
			}
		}
	}
	public final c_Bullet m_Bullet_new(float t_x,float t_y,c_TiledMap t_tiledMap,c_Level t_level){
		super.m_Enemy_new(t_x,t_y,t_tiledMap,t_level);
		// Starts destroyed so the slot counts as free until m_Init fills it.
		m_destroyed=true;
		return this;
	}
	public final c_Bullet m_Bullet_new2(){
		super.m_Enemy_new2();
		return this;
	}
	/**
	 * Returns the first empty or freed slot, filling an empty one, or -1 when all are busy.
	 */
	public static int m_GetFreeSlot(c_TiledMap t_tiledMap,c_Level t_level){
		for(int t_i=0;t_i<=bb_std_lang.length(m_bulletSlots)-1;t_i=t_i+1){
			if(!(m_bulletSlots[t_i]!=null)){
				m_bulletSlots[t_i]=new c_Bullet().m_Bullet_new(0.0f,0.0f,t_tiledMap,t_level);
				return t_i;
			}else{
				if(m_bulletSlots[t_i].m_destroyed){
					return t_i;
				}
			}
		}
		return -1;
	}
	public static int m_Init(float t_x,float t_y,float t_sx,float t_sy,c_TiledMap t_tiledMap,c_Level t_level){
		int t_freeSlot=m_GetFreeSlot(t_tiledMap,t_level);
		if(t_freeSlot>-1){
			m_bulletSlots[t_freeSlot].m_tiledMap=t_tiledMap;
			m_bulletSlots[t_freeSlot].m_level=t_level;
			m_bulletSlots[t_freeSlot].m_x=t_x;
			m_bulletSlots[t_freeSlot].m_y=t_y;
			// Angle is clockwise from straight up, rounded up to a whole degree: a target to the
			// right gives 90, so dx=sin(-270)*2=2 and dy=cos(270)*2=0.
			float t_angle=(float)(Math.atan2((double)(t_sx-t_x), (double)(t_y-t_sy)) * bb_std_lang.R2D);
			m_bulletSlots[t_freeSlot].m_dx=(float)Math.sin((double) ((float)Math.ceil((double)t_angle)-360) * bb_std_lang.D2R)*2.0f;
			m_bulletSlots[t_freeSlot].m_dy=(float)Math.cos((double) ((float)Math.ceil((double)t_angle)+180) * bb_std_lang.D2R)*2.0f;
			m_bulletSlots[t_freeSlot].m_destroyed=false;
			m_bulletSlots[t_freeSlot].m_frame=0.0f;
			c_SSoundManager.m_Play(1);
		}
		return 0;
	}
}
