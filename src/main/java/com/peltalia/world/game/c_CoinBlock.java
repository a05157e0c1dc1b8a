/*
 * A coin block with three coins, run as a small state machine: 0 idle, with frame 6 in the map
 * layer; 1 animating; 2 empty. p_Collect clears the map tile, pays one coin and starts a bump in
 * which this object draws the lifted block and a rising, fading coin itself. p_Update lowers the
 * block back and fades the coin. When both finish it restores tile 6 and returns to idle, or sets
 * tile 7 and stays empty once no coins remain. While animating it registers its own collision
 * boxes, because the map tile is gone.
 */
package com.peltalia.world.game;

class c_CoinBlock implements c_SpecialTile
{
	float m_x;
	float m_y;
	float m_mx;
	float m_my;
	c_Tileset m_tileset;
	c_Player m_player;
	c_MapLayer m_mapLayer;
	int m_coinCount;
	float m_startY;
	int m_state;
	float m_oy;
	float m_alpha=1.0f;
	public final c_CoinBlock m_CoinBlock_new(float t_x,float t_y,c_Tileset t_tileset,c_Player t_player,c_MapLayer t_mapLayer){
		this.m_x = t_x;
		this.m_y = t_y;
		// These are map cell coordinates for p_SetTile; the int casts truncate them if x or y is
		// not tile-aligned.
		this.m_mx = t_x / (float)t_tileset.m_tileWidth;
		this.m_my = t_y / (float)t_tileset.m_tileHeight;
		this.m_tileset = t_tileset;
		this.m_player = t_player;
		this.m_mapLayer = t_mapLayer;
		this.m_coinCount = 3;
		this.m_startY = t_y;
		return this;
	}
	public final void p_Collect(){
		// State 1 also passes, so a hit during the bump restarts the animation and takes another
		// coin.
		if(this.m_state < 2 && this.m_coinCount > 0){
			this.m_state = 1;
			this.m_mapLayer.p_SetTile((int)this.m_mx,(int)this.m_my,0);
			this.m_oy = 40.0f;
			// The coin starts 35 units above the block and the block is lifted 40 units.
			this.m_y = this.m_startY - 35.0f;
			this.m_player.m_coins+=1;
			this.m_coinCount-=1;
			this.m_alpha = 1.0f;
			c_SSoundManager.m_Play(4);
		}
	}
	public final void p_Render2(float t_offsetX,float t_offsetY){
		if(this.m_state==0){
			return;
		}
		int t_posX=(int)(this.m_x - t_offsetX);
		int t_posY=(int)(this.m_y - t_offsetY);
		// The block's row comes from the cell row and not from m_y, because m_y follows the rising
		// coin; m_oy lifts the block.
		float t_posY1=(this.m_my * (float)this.m_tileset.m_tileHeight) - t_offsetY - this.m_oy;
		if(t_posX <= -this.m_tileset.m_tileWidth || t_posY1 <= -(float)this.m_tileset.m_tileHeight || (float)t_posX >= c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth || t_posY1 >= c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight){
		}else{
			if(this.m_state==1){
				int t_tl=0;
				// The count has already been decremented, so the last coin's bump shows the empty
				// frame 7.
				if(this.m_coinCount > 0){
					t_tl = 6;
				}else{
					t_tl = 7;
				}
				bb_graphics.g_DrawImage(this.m_tileset.m_tiles,(float)t_posX,t_posY1,t_tl - this.m_tileset.m_firstGID);
				bb_graphics.g_SetAlpha(this.m_alpha);
				bb_graphics.g_DrawImage(this.m_tileset.m_tiles,(float)t_posX,(float)t_posY,16 - this.m_tileset.m_firstGID);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
	}
	public final void p_Update(){
		if(this.m_state==1){
			this.m_oy -= 3.0f;
			// m_oy reaches 0 after 14 updates (40 / 3), but alpha needs about 50 (1 / 0.02), so
			// the fade decides when the cycle ends.
			if(this.m_oy < 0.0f){
				this.m_oy = 0.0f;
			}
			this.m_y -= 4.0f;
			this.m_alpha -= 0.02f;
			if(this.m_oy<=0.0f && this.m_alpha<=0.0f){
				if(this.m_coinCount>0){
					this.m_alpha = 1.0f;
					this.m_mapLayer.p_SetTile((int)this.m_mx,(int)this.m_my,6);
					this.m_oy = 0.0f;
					this.m_y = this.m_startY;
					this.m_state = 0;
				}else{
					this.m_mapLayer.p_SetTile((int)this.m_mx,(int)this.m_my,7);
					this.m_oy = 0.0f;
					this.m_state = 2;
				}
			}
			// The map tile is empty while animating, so a solid box and a 2-unit ground strip at
			// the rest position are added on each update to keep the block standing.
			this.m_player.m_level.m_blockLayer.p_AddBox((int)this.m_x,(int)this.m_startY,this.m_tileset.m_tileWidth,this.m_tileset.m_tileHeight,null);
			this.m_player.m_level.m_groundLayer.p_AddBox((int)this.m_x,(int)this.m_startY,this.m_tileset.m_tileWidth,2,null);
		}
	}
	public final boolean p_IsDestroyed(){
		return this.m_alpha < 0.0f;
	}
	public final c_CoinBlock m_CoinBlock_new2(){
		return this;
	}
}
