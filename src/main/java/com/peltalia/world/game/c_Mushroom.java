/*
 * A trampoline tile drawn from its tileset. Each update counts down the jump timer and re-adds its
 * collision box to the trampoline layer. p_OnJump starts a five-update timer and plays a sound.
 * While the timer runs, rendering shows a different tile frame.
 */
package com.peltalia.world.game;

class c_Mushroom implements c_SpecialTile,c_Trampoline{

	float m_x = .0f;
	float m_y = .0f;
	c_Tileset m_tileset = null;
	c_CollisionLayer m_trampolineLayer = null;
	int m_jump = 0;
	
	public final c_Mushroom m_Mushroom_new( float t_x,float t_y,c_Tileset t_tileset,c_CollisionLayer t_trampolineLayer ){
		this.m_x = t_x;
		this.m_y = t_y;
		this.m_tileset = t_tileset;
		this.m_trampolineLayer = t_trampolineLayer;
		return this;
	}
	
	@Override public final void p_Render2( float t_tlX,float t_tlY ){
		int t_x = (int)(this.m_x - t_tlX);
		int t_y = (int)(this.m_y - t_tlY);
		// Draws only when the tile overlaps the virtual screen: its top-left must sit less than
		// one tile beyond the left or top edge and before the virtual width and height.
		if( t_x > -this.m_tileset.m_tileWidth && t_y > -this.m_tileset.m_tileHeight && (float)(t_x) < c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth && (float)(t_y) < c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight ){
			if( this.m_jump > 0 ){
				bb_graphics.g_DrawImage( this.m_tileset.m_tiles, (float)(t_x), (float)(t_y), 20 - this.m_tileset.m_firstGID );
			}else{
				bb_graphics.g_DrawImage( this.m_tileset.m_tiles, (float)(t_x), (float)(t_y), 10 - this.m_tileset.m_firstGID );
			}
		}
	}
	
	@Override public final boolean p_IsDestroyed(){
		return false;
	}
	
	@Override public final void p_OnJump(){
		// p_Update decrements this once per call, so the alternate frame shows for five updates.
		this.m_jump = 5;
		c_SSoundManager.m_Play( 10 );
	}
	
	@Override public final void p_Update(){
		if( this.m_jump > 0 ){
			this.m_jump -= 1;
		}
		// The box is re-added every update, inset 20 on each side and 35 from the top; with 70x70
		// tiles it spans x+20 to x+50 and y+35 to y+70.
		this.m_trampolineLayer.p_AddBox( (int)( this.m_x + 20.0f), (int)( this.m_y + 35.0f), this.m_tileset.m_tileWidth - 40, this.m_tileset.m_tileHeight - 35, this );
	}
	
	public final c_Mushroom m_Mushroom_new2(){
		return this;
	}
}
