/*
 * Patrolling enemy with a trampoline top; while p_IsInView is false it neither moves, counts down
 * nor registers boxes.
 */
package com.peltalia.world.game;

/**
 * A slug walks by m_dx and turns at block boxes. While walking it adds an enemy box and, on top,
 * a thin trampoline box with itself as object. Landing on it (p_OnJump) puts it into its house
 * for 300 updates: no boxes, frame 2, blinking 2/1 in the last 120 updates.
 */
class c_Slug extends c_Enemy implements c_Trampoline
{
	/**
	 * Shared by all slugs; it must be loaded before the first slug is built, since the constructor
	 * reads its height.
	 */
	static c_Image m_img;
	c_CollisionLayer m_blockLayer=null;
	c_CollisionLayer m_enemyLayer=null;
	c_CollisionLayer m_groundLayer=null;
	c_CollisionLayer m_trampolineLayer=null;
	boolean m_directionChanged=false;
	/**
	 * Pixels moved per walking update; the negative start value makes it walk left first.
	 */
	float m_dx=-1.0f;
	int m_insideSlughouse=0;
	/**
	 * Stands on the floor below its tile the way c_Turtle does: the sprite bottom 14 px below the
	 * tile's bottom, so the collision box ends on the floor.
	 */
	public final c_Slug m_Slug_new(float t_x,float t_y,c_TiledMap t_map,c_Level t_level)
	{
		super.m_Enemy_new(t_x,t_y,t_map,t_level);
		this.m_y=t_y+(float)t_map.m_tileHeight-(float)(this.p_GetImage().p_Height()-14);
		return this;
	}
	public final c_Slug m_Slug_new2()
	{
		super.m_Enemy_new2();
		return this;
	}
	@Override public c_Image p_GetImage()
	{
		return c_Slug.m_img;
	}
	@Override public void p_Update()
	{
		if(!this.p_IsInView()){
			return;
		}
		// The body box is inset from the sprite, e.g. a 64x64 image at (100,50) gives a box at
		// (115,55) sized 44x44.
		c_Rect2 t_rect=(new c_Rect2()).m_Rect_new((int)(this.m_x+15.0f),(int)(this.m_y+5.0f),this.p_GetImage().p_Width()-20,this.p_GetImage().p_Height()-20);
		if(this.m_insideSlughouse>0){
			this.m_insideSlughouse-=1;
			this.m_frame=2.0f;
			if(this.m_insideSlughouse<120){
				// Toggles every 4 updates: counts 116-119 give frame 1 and counts 112-115 give
				// frame 2.
				this.m_frame=(float)(2-this.m_insideSlughouse/4%2);
			}
			return;
		}
		this.m_x=this.m_x+this.m_dx;
		// one block contact turns it once, not on every update it still overlaps
		if(this.m_blockLayer.p_IntersectRect(t_rect.m_x+t_rect.m_w/2,t_rect.m_y+10,1,t_rect.m_h-10)!=null){
			if(!this.m_directionChanged){
				this.m_dx=-this.m_dx;
				this.m_directionChanged=true;
			}
		}else{
			this.m_directionChanged=false;
		}
		// Advances 0.05 per update, so one walk cycle through 0..2 takes 40 updates.
		this.m_frame+=0.05f;
		if(this.m_frame>=2.0f){
			this.m_frame-=2.0f;
		}
		this.m_enemyLayer.p_AddBox(t_rect.m_x,t_rect.m_y+5,t_rect.m_w,t_rect.m_h-10,(Object)(this));
		// A 5-pixel strip just above the body, 5 pixels wider on each side.
		this.m_trampolineLayer.p_AddBox(t_rect.m_x-5,t_rect.m_y-5,t_rect.m_w+10,5,(Object)(this));
	}
	public final void p_OnJump()
	{
		this.m_insideSlughouse=300;
		c_SSoundManager.m_Play(7);
	}
}
