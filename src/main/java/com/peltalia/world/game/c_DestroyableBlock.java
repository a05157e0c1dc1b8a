/*
 * A breakable block: 0 solid, 1 breaking, 2 gone. While solid, each update adds a solid box and a
 * 2-unit ground strip, so the player stands on it and collides with it. p_DestroyIt starts the
 * break, after which ten particles are updated and drawn until every one has faded, and then
 * p_IsDestroyed reports true.
 */
package com.peltalia.world.game;

class c_DestroyableBlock implements c_SpecialTile
{
	float m_x;
	float m_y;
	c_Tileset m_tileset;
	c_Player m_player;
	c_BlockParticle[] m_blockParticles=new c_BlockParticle[10];
	int m_state;
	public final c_DestroyableBlock m_DestroyableBlock_new(float t_x,float t_y,c_Tileset t_tileset,c_Player t_player){
		this.m_x = t_x;
		this.m_y = t_y;
		this.m_tileset = t_tileset;
		this.m_player = t_player;
		for(int t_i=0;t_i<=bb_std_lang.length(this.m_blockParticles)-1;t_i=t_i+1){
			// Each particle starts at the tile centre; integer division means a 35-wide tile gives
			// an offset of 17.
			this.m_blockParticles[t_i] = new c_BlockParticle().m_BlockParticle_new(t_x + (float)(t_tileset.m_tileWidth / 2),t_y + (float)(t_tileset.m_tileHeight / 2));
		}
		return this;
	}
	public final void p_DestroyIt(){
		// Only a solid block starts breaking, so repeated calls are ignored.
		if(this.m_state==0){
			this.m_state = 1;
		}
	}
	public final void p_RenderBlockParticles(float t_offsetX,float t_offsetY){
		// The handle is moved to the tile centre so particles rotate and scale about it, then
		// reset below so other draws from the same image keep a top-left origin.
		this.m_tileset.m_tiles.p_SetHandle((float)(this.m_tileset.m_tileWidth / 2),(float)(this.m_tileset.m_tileHeight / 2));
		for(int t_i=0;t_i<=bb_std_lang.length(this.m_blockParticles)-1;t_i=t_i+1){
			bb_graphics.g_SetAlpha(this.m_blockParticles[t_i].m_alpha);
			float t_x=this.m_blockParticles[t_i].m_x - t_offsetX;
			float t_y=this.m_blockParticles[t_i].m_y - t_offsetY;
			bb_graphics.g_DrawImage2(this.m_tileset.m_tiles,t_x,t_y,this.m_blockParticles[t_i].m_rot,this.m_blockParticles[t_i].m_size,this.m_blockParticles[t_i].m_size,18 - this.m_tileset.m_firstGID);
		}
		this.m_tileset.m_tiles.p_SetHandle(0.0f,0.0f);
		bb_graphics.g_SetAlpha(1.0f);
	}
	public final void p_Render2(float t_offsetX,float t_offsetY){
		int t_posX=(int)(this.m_x - t_offsetX);
		int t_posY=(int)(this.m_y - t_offsetY);
		// Particles are drawn without the off-screen check used for the solid tile.
		if(this.m_state==1){
			this.p_RenderBlockParticles(t_offsetX,t_offsetY);
		}else{
			if(t_posX<=-this.m_tileset.m_tileWidth || t_posY<=-this.m_tileset.m_tileHeight || (float)t_posX>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth || (float)t_posY>=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight){
			}else{
				bb_graphics.g_DrawImage(this.m_tileset.m_tiles,(float)t_posX,(float)t_posY,18 - this.m_tileset.m_firstGID);
			}
		}
	}
	public final void p_UpdateBlockParticles(){
		// t_gone stays 1 only if every particle's alpha is at or below zero; all particles are
		// still updated on each call.
		int t_gone=1;
		for(int t_i=0;t_i<=bb_std_lang.length(this.m_blockParticles)-1;t_i=t_i+1){
			this.m_blockParticles[t_i].p_Update();
			if(this.m_blockParticles[t_i].m_alpha>0.0f){
				t_gone = 0;
			}
		}
		if(t_gone != 0){
			this.m_state = 2;
		}
	}
	public final void p_Update(){
		if(this.m_state==0){
			// Boxes are added only while solid, so once the block breaks the player passes through
			// it.
			this.m_player.m_level.m_blockLayer.p_AddBox((int)this.m_x,(int)this.m_y,this.m_tileset.m_tileWidth,this.m_tileset.m_tileHeight,null);
			this.m_player.m_level.m_groundLayer.p_AddBox((int)this.m_x,(int)this.m_y,this.m_tileset.m_tileWidth,2,null);
		}else{
			if(this.m_state==1){
				this.p_UpdateBlockParticles();
			}
		}
	}
	public final boolean p_IsDestroyed(){
		return (this.m_state==2);
	}
	public final c_DestroyableBlock m_DestroyableBlock_new2(){
		return this;
	}
}
