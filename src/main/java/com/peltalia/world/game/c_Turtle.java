/*
 * A c_Slug variant that only acts while in view. It falls under gravity until a ground probe finds
 * ground and walks horizontally, reversing at blocks. It stands animating while its slughouse
 * counter runs. Each walking update registers it as an enemy box and a trampoline box.
 */
package com.peltalia.world.game;

class c_Turtle extends c_Slug{
	static c_Image m_timg;
	float m_spriteOffsetY=.0f;
	@Override public final c_Image p_GetImage(){
		return c_Turtle.m_timg;
	}
	public final c_Turtle m_Turtle_new(float t_x,float t_y,c_TiledMap t_map,c_Level t_lev){
		super.m_Slug_new(t_x,t_y,t_map,t_lev);
		// Example: a 64-pixel-high image gives an offset of 50; with tile height 32 and t_y 100, y
		// is 82, so the point 14 pixels above the image bottom sits at the tile bottom, 132.
		this.m_spriteOffsetY=(float)(this.p_GetImage().p_Height()-14);
		this.m_y=t_y+(float)t_map.m_tileHeight-this.m_spriteOffsetY;
		this.m_frame=.0f;
		this.m_dx=-2.0f;
		return this;
	}
	public final c_Turtle m_Turtle_new2(){
		super.m_Slug_new2();
		return this;
	}
	float m_veloY=.0f;
	float m_acc=.3f;
	@Override public final void p_Update(){
		if(this.p_IsInView()){
			// The rect is built before y moves by the velocity, so the probes use the previous
			// position.
			c_Rect2 t_rect=(new c_Rect2()).m_Rect_new((int)(this.m_x+(float)15),(int)(this.m_y+(float)5),this.p_GetImage().p_Width()-20,this.p_GetImage().p_Height()-20);
			this.m_y+=this.m_veloY;
			int t_probeX=t_rect.m_x+t_rect.m_w/2;
			int t_probeY=t_rect.m_y+10;
			int t_probeH=t_rect.m_h;
			c_CollisionObject t_groundObj=this.m_groundLayer.p_IntersectRect(t_probeX,t_probeY,1,t_probeH);
			if(t_groundObj==null){
				// With no ground the fall speed grows by 0.3 per update; on ground y snaps so the
				// offset point rests on the ground rect's top.
				this.m_veloY+=this.m_acc;
			}else{
				this.m_veloY=0.0f;
				this.m_y=t_groundObj.m_rect.m_y-this.m_spriteOffsetY;
			}
			if(this.m_insideSlughouse>0){
				this.m_insideSlughouse-=1;
				this.m_frame=2.0f;
				if(this.m_insideSlughouse<120){
					// Below 120, integer division flips the frame between 1 and 2 every 4 updates,
					// e.g. 119 gives 1 and 115 gives 2.
					this.m_frame=(float)(2-this.m_insideSlughouse/4%2);
				}
			}else{
				this.m_x=this.m_x+this.m_dx;
				boolean t_hit=false;
				if(this.m_blockLayer.p_IntersectRect(t_rect.m_x+t_rect.m_w/2,t_rect.m_y+10,1,t_rect.m_h-10)!=null){
					t_hit=true;
					// The flag limits reversal to once per continuous contact and clears on the
					// first update with no block hit.
					if(!this.m_directionChanged){
						this.m_dx=-this.m_dx;
						this.m_directionChanged=true;
					}
				}
				if(!t_hit){
					this.m_directionChanged=false;
				}
				this.m_frame+=0.05f;
				if(this.m_frame>=2.0f){
					this.m_frame-=bb_random.g_Rnd2(1.1f,1.5f);
				}
				this.m_enemyLayer.p_AddBox(t_rect.m_x,t_rect.m_y+5,t_rect.m_w,t_rect.m_h-10,(Object)(this));
				// A 5-pixel strip just above the rect, 5 pixels wider on each side; neither box is
				// added while inside the slughouse.
				this.m_trampolineLayer.p_AddBox(t_rect.m_x-5,t_rect.m_y-5,t_rect.m_w+10,5,(Object)(this));
			}
		}
	}
}
