/*
 * Loads a tiled map level, turns marked tiles into live objects and enemies, rebuilds collision
 * boxes every frame from the visible tiles, and draws the map, bullets and player. p_Init drives
 * setup: p_ResetAll reloads the map and creates fresh collision layers, then the level grid is
 * taken. After that, p_InitMapObjects and p_InitMapEnemies scan every cell of the layer named
 * after m_currentLevel. Each p_OnUpdate resets the five collision layers and refills them from the
 * current viewport before the map and bullets update. m_player is shared with most spawned objects
 * and must be set before p_Init.
 */
package com.peltalia.world.game;

class c_Level extends c_GameObject implements c_IRenderable, c_IUpdateable {
	/**
	 * Every map lookup uses String.valueOf of this number as the layer name; m_Level_new sets it
	 * to 1, giving layer "1", while m_Level_new2 leaves it at 0.
	 */
	int m_currentLevel = 0;
	String m_levelFile = "";
	c_TiledMap m_map = null;
	/**
	 * The collision layers are shared by reference with enemies and mushrooms; p_ResetAll replaces
	 * all five with new objects, so anything spawned afterwards must take them from here again.
	 */
	c_CollisionLayer m_groundLayer = null;
	c_CollisionLayer m_blockLayer = null;
	c_CollisionLayer m_trampolineLayer = null;
	c_CollisionLayer m_enemyLayer = null;
	c_CollisionLayer m_badPlatforms = null;
	c_Player m_player = null;
	int m_state = 0;
	/**
	 * Copies of the layer's scroll offset, refreshed at the start of each p_OnUpdate.
	 */
	float m_y = .0f;
	float m_x = .0f;
	public final c_Level m_Level_new(String t_levelFile) {
		super.m_GameObject_new();
		this.m_currentLevel = 1;
		this.m_levelFile = t_levelFile;
		return this;
	}
	public final c_Level m_Level_new2() {
		super.m_GameObject_new();
		return this;
	}
	/**
	 * An existing map object is reused, but the level file is always reloaded into it before five
	 * empty collision layers are swapped in. One c_LevelRenderer instance is handed to every entry
	 * that the layer map's key enumerator yields. The player is then restarted and the map offset
	 * returned to the origin.
	 */
	public final void p_ResetAll() {
		if (this.m_map == null) {
			this.m_map = new c_TiledMap().m_TiledMap_new();
		}
		this.m_map.p_Load(this.m_levelFile);
		this.m_groundLayer = new c_CollisionLayer().m_CollisionLayer_new();
		this.m_blockLayer = new c_CollisionLayer().m_CollisionLayer_new();
		this.m_trampolineLayer = new c_CollisionLayer().m_CollisionLayer_new();
		this.m_enemyLayer = new c_CollisionLayer().m_CollisionLayer_new();
		this.m_badPlatforms = new c_CollisionLayer().m_CollisionLayer_new();
		c_LevelRenderer t_layerRenderer = new c_LevelRenderer().m_LevelRenderer_new();
		c_KeyEnumerator2 t_enumerator=this.m_map.m_layers.p_Keys().p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()) {
			t_enumerator.p_NextObject().m_renderer = t_layerRenderer;
		}
		this.m_player.p_Restart();
		this.m_map.p_SetOffset(0.0f, 0.0f);
	}
	/**
	 * For tile ids 18 and 25, any special tile already in the cell is removed before a new
	 * destroyable or fading block is assigned, so running this again puts fresh blocks in those
	 * cells. It ends by calling c_Bullet.m_Clean.
	 */
	public final void p_InitOrRestoreMapObjects() {
		for (int t_column = 0;t_column <= this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_width - 1;t_column = t_column + 1) {
			for (int t_row = 0;t_row <= this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_height - 1;t_row = t_row + 1) {
				// Pixel position of the cell's top left corner; for example, tile width 32 and
				// column 3 give x 96.
				int t_x = this.m_map.m_tileWidth * t_column;
				int t_y = this.m_map.m_tileHeight * t_row;
				int t_tileNum = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetTile(t_column,t_row);
				if (t_tileNum == 18) {
					this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_RemoveSpecialTile(t_column,t_row);
					c_DestroyableBlock t_destroyBlock = new c_DestroyableBlock().m_DestroyableBlock_new(t_x,t_y,this.m_map.p_GetTilesetForTileId(18),this.m_player);
					this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_destroyBlock,true,true);
				} else {
					if (t_tileNum == 25) {
						this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_RemoveSpecialTile(t_column,t_row);
						c_FadingBlock t_fadingBlock = new c_FadingBlock().m_FadingBlock_new(t_x,t_y,this.m_map.p_GetTilesetForTileId(25),this.m_player);
						this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_fadingBlock,true,true);
					}
				}
			}
		}
		c_Bullet.m_Clean();
	}
	/**
	 * Spawns coins for id 16, coin blocks for id 6, mushrooms for id 10 and drop blocks for id 17.
	 * It then reuses p_InitOrRestoreMapObjects for ids 18 and 25 and finally calls
	 * p_ReplaceTile(34, 24) on the layer.
	 */
	public final void p_InitMapObjects() {
		for (int t_column = 0;t_column <= this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_width - 1;t_column = t_column + 1) {
			for (int t_row = 0;t_row <= this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_height - 1;t_row = t_row + 1) {
				int t_x = this.m_map.m_tileWidth * t_column;
				int t_y = this.m_map.m_tileHeight * t_row;
				int t_tileNum = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetTile(t_column,t_row);
				if (t_tileNum == 16) {
					c_Coin t_coin = new c_Coin().m_Coin_new(t_x,t_y,this.m_map.p_GetTilesetForTileId(16),this.m_player);
					this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_coin,true,false);
				} else {
					if (t_tileNum == 6) {
						// The coin block takes the tileset of id 16, not of id 6, and also
						// receives the layer itself.
						c_CoinBlock t_coinBlock = new c_CoinBlock().m_CoinBlock_new(t_x,t_y,this.m_map.p_GetTilesetForTileId(16),this.m_player,this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)));
						this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_coinBlock,false,false);
					} else {
						if (t_tileNum == 10) {
							// The mushroom receives the trampoline layer rather than the player.
							c_Mushroom t_mushroom = new c_Mushroom().m_Mushroom_new(t_x,t_y,this.m_map.p_GetTilesetForTileId(10),this.m_trampolineLayer);
							this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_mushroom,true,false);
						} else {
							if (t_tileNum == 17) {
								c_DropBlock t_dropBlock = new c_DropBlock().m_DropBlock_new(t_x,t_y,this.m_map.p_GetTilesetForTileId(17),this.m_player);
								this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_dropBlock,true,false);
							}
						}
					}
				}
			}
		}
		this.p_InitOrRestoreMapObjects();
		this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_ReplaceTile(34,24);
	}
	/**
	 * Slugs (22) and turtles (23) get the enemy, ground, trampoline and block layers; balls (27)
	 * and bats (21) get only the enemy layer. Each enemy keeps the layer objects that exist when
	 * it is created, so p_ResetAll must run first, as p_Init ensures.
	 */
	public final void p_InitMapEnemies() {
		for (int t_column = 0;t_column <= this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_width - 1;t_column = t_column + 1) {
			for (int t_row = 0;t_row <= this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_height - 1;t_row = t_row + 1) {
				int t_x = this.m_map.m_tileWidth * t_column;
				int t_y = this.m_map.m_tileHeight * t_row;
				int t_tileNum = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetTile(t_column,t_row);
				if (t_tileNum == 22) {
					c_Slug t_slug = new c_Slug().m_Slug_new(t_x,t_y,this.m_map,this);
					t_slug.m_enemyLayer = this.m_enemyLayer;
					t_slug.m_groundLayer = this.m_groundLayer;
					t_slug.m_trampolineLayer = this.m_trampolineLayer;
					t_slug.m_blockLayer = this.m_blockLayer;
					this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_slug,true,false);
				} else {
					if (t_tileNum == 23) {
						c_Turtle t_turtle = new c_Turtle().m_Turtle_new(t_x,t_y,this.m_map,this);
						t_turtle.m_enemyLayer = this.m_enemyLayer;
						t_turtle.m_groundLayer = this.m_groundLayer;
						t_turtle.m_trampolineLayer = this.m_trampolineLayer;
						t_turtle.m_blockLayer = this.m_blockLayer;
						this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_turtle,true,false);
					} else {
						if (t_tileNum == 27) {
							c_Ball t_ball = new c_Ball().m_Ball_new(t_x,t_y,this.m_map,this);
							t_ball.m_enemyLayer = this.m_enemyLayer;
							this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_ball,true,false);
						} else {
							if (t_tileNum == 21) {
								c_Bat t_bat = new c_Bat().m_Bat_new(t_x,t_y,this.m_map,this);
								t_bat.m_enemyLayer = this.m_enemyLayer;
								this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_AssignSpecialTile(t_column,t_row,t_bat,true,false);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * bb_std_lang.error is called when no layer is named after m_currentLevel. The grid is taken
	 * before object and enemy setup, so it is captured before special tiles are assigned and tile
	 * 34 is replaced.
	 */
	public final int[][] p_Init() {
		this.p_ResetAll();
		if (this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)) == null) {
			bb_std_lang.error("Level " + String.valueOf(this.m_currentLevel) + " not loaded!");
		}
		int[][] t_grid = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_CopyGrid();
		this.p_InitMapObjects();
		this.p_InitMapEnemies();
		// The layer is made visible only after all its objects exist.
		this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).m_visible = true;
		return t_grid;
	}
	public final void p_ResetCollisionLayers() {
		this.m_groundLayer.p_Reset();
		this.m_blockLayer.p_Reset();
		this.m_trampolineLayer.p_Reset();
		this.m_enemyLayer.p_Reset();
		this.m_badPlatforms.p_Reset();
	}
	/**
	 * Rebuilds the collision boxes for the tiles in the current viewport. Both bounds are
	 * inclusive, so one extra tile is covered on each axis.
	 */
	public final void p_UpdateCollisionLayers() {
		c_MapLayer t_mapLayer = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel));
		c_Rect t_viewportRect = t_mapLayer.p_GetCurrentViewport();
		// The viewport's point and size are used directly as column and row indices, with the
		// start truncated to int.
		int t_column = (int)t_viewportRect.m_point.m_x;
		while(t_column <= t_viewportRect.m_point.m_x + t_viewportRect.m_size.m_x) {
			int t_row = (int)t_viewportRect.m_point.m_y;
			while(t_row <= t_viewportRect.m_point.m_y + t_viewportRect.m_size.m_y) {
				// wrap viewport coordinates into the layer bounds
				int t_columnTemp = t_column;
				if (t_column < 0) {
					t_columnTemp = t_mapLayer.m_width - bb_math.g_Abs(t_column) % t_mapLayer.m_width;
				}
				// This modulo is still needed after the negative branch. With width 10, t_column -3
				// gives 10 - 3 = 7, but t_column -10 gives 10 - 0 = 10, which must fold back to 0.
				t_columnTemp = t_columnTemp % t_mapLayer.m_width;
				int t_rowTemp = t_row;
				// Rows wrap the same way: with height 8, row -3 gives 5, and row -8 gives 8, which
				// the next modulo folds to 0; row 9 folds to 1.
				if (t_row < 0) {
					t_rowTemp = t_mapLayer.m_height - bb_math.g_Abs(t_row) % t_mapLayer.m_height;
				}
				t_rowTemp = t_rowTemp % t_mapLayer.m_height;
				// Cells with id 0 or below get no box.
				if (t_mapLayer.m_data[t_columnTemp][t_rowTemp] > 0) {
					c_Tileset t_tileset = this.m_map.p_GetTilesetForTileId(t_mapLayer.m_data[t_columnTemp][t_rowTemp]);
					int t_x = t_tileset.m_tileWidth * t_columnTemp;
					int t_y = t_rowTemp * t_tileset.m_tileHeight;
					// Only the first matching property counts. "block" adds a 2-pixel ground strip
					// on top plus a full-tile block box, "ground" 1 adds the top strip alone, and
					// "ground" 2 drops that strip to half height, so a tile height of 32 gives y +
					// 16.
					if (t_tileset.p_GetProperty(t_mapLayer.m_data[t_columnTemp][t_rowTemp],"block").compareTo("1") == 0) {
						this.m_groundLayer.p_AddBox(t_x,t_y,t_tileset.m_tileWidth,2,null);
						this.m_blockLayer.p_AddBox(t_x,t_y,t_tileset.m_tileWidth,t_tileset.m_tileHeight,null);
					} else {
						if (t_tileset.p_GetProperty(t_mapLayer.m_data[t_columnTemp][t_rowTemp],"ground").compareTo("1") == 0) {
							this.m_groundLayer.p_AddBox(t_x,t_y,t_tileset.m_tileWidth,2,null);
						} else {
							if (t_tileset.p_GetProperty(t_mapLayer.m_data[t_columnTemp][t_rowTemp],"ground").compareTo("2") == 0) {
								this.m_groundLayer.p_AddBox(t_x,t_y + t_tileset.m_tileHeight / 2,t_tileset.m_tileWidth,2,null);
							} else {
								// A "jump" tile puts a 2-pixel trampoline strip 20 pixels below
								// its top. An "enemy" tile puts a strip into m_badPlatforms on its
								// bottom edge, inset 10 pixels per side, so width 64 gives a
								// 44-pixel strip at y + height - 2.
								if (t_tileset.p_GetProperty(t_mapLayer.m_data[t_columnTemp][t_rowTemp],"jump").compareTo("1") == 0) {
									this.m_trampolineLayer.p_AddBox(t_x,t_y + 20,t_tileset.m_tileWidth,2,null);
								} else {
									if (t_tileset.p_GetProperty(t_mapLayer.m_data[t_columnTemp][t_rowTemp],"enemy").compareTo("1") == 0) {
										this.m_badPlatforms.p_AddBox(t_x + 10,t_y + t_tileset.m_tileHeight - 2,t_tileset.m_tileWidth - 20,2,null);
									}
								}
							}
						}
					}
				}
				t_row = t_row + 1;
			}
			t_column = t_column + 1;
		}
	}
	@Override
	public final void p_OnUpdate() {
		this.m_x = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetOffsetX();
		this.m_y = this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetOffsetY();
		// The layers are reset before the rebuild, and both happen before the map update, so map
		// objects updated this frame see boxes for the current viewport.
		this.p_ResetCollisionLayers();
		this.p_UpdateCollisionLayers();
		this.m_map.p_OnUpdate3(String.valueOf(this.m_currentLevel));
		c_Bullet.m_UpdateAll();
	}
	@Override
	public final void p_OnRender() {
		// Drawn back to front: the map first, then bullets shifted by the layer offset, then the
		// player on top.
		this.m_map.p_OnRender2(String.valueOf(this.m_currentLevel));
		c_Bullet.m_RenderAll(this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetOffsetX(),this.m_map.p_GetLayer(String.valueOf(this.m_currentLevel)).p_GetOffsetY());
		this.m_player.p_OnRender();
	}
}
