/*
 * Holds a layer's grid with its size in m_width and m_height, and reads tile and display sizes
 * from m_parentMap. Grid queries and edits index m_data directly; p_SetOffset clamps the scroll so
 * p_GetCurrentViewport and p_OnRender stay inside the layer. Special tiles live in a second array
 * of the same shape, created on first assignment, so every method touching it checks for null
 * first. m_data, the size fields and the parent's sizes must be set before the grid or view
 * methods run, as they are read without checks.
 */
package com.peltalia.world.game;

/**
 * One layer of a c_TiledMap: a grid of tile ids m_data[column][row] (0 or less is empty), the
 * special tiles (objects standing on cells), and the scroll offset in pixels. Tiles draw through
 * m_renderer; special tiles are updated and drawn by this layer and dropped once destroyed.
 */
class c_MapLayer{
	c_TiledMap m_parentMap=null;
	int m_width=0;
	int m_height=0;
	int m_x=0;
	int m_y=0;
	float m_opacity=1.0f;
	String m_name="";
	boolean m_visible=true;
	/**
	 * A value of 0 or less is an empty cell that p_OnRender skips; any other is a global tile id
	 * resolved through the parent map's tilesets.
	 */
	int[][] m_data=null;
	c_StringMap7[][] m_tileProperties=null;
	c_List21 m_polylines=null;
	c_StringMap7 m_properties=null;
	c_LayerRenderer m_renderer=null;
	/**
	 * Scroll position in pixels; p_SetOffset keeps each axis between 0 and the layer size minus
	 * the display size.
	 */
	float m_offsetX=.0f;
	float m_offsetY=.0f;
	/**
	 * Null until the first p_AssignSpecialTile, then m_width by m_height.
	 */
	c_SpecialTile[][] m_specialTiles=null;
	public final c_MapLayer m_MapLayer_new(c_TiledMap t_parentMap){
		this.m_parentMap=t_parentMap;
		this.m_properties=(new c_StringMap7()).m_StringMap_new();
		this.m_renderer=(new c_DefaultLayerRenderer()).m_DefaultLayerRenderer_new();
		return this;
	}
	/**
	 * No bounds check: coordinates outside 0..m_width-1 or 0..m_height-1 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final int p_GetTile(int t_x,int t_y){
		return this.m_data[t_x][t_y];
	}
	public final void p_SetTile(int t_x,int t_y,int t_gid){
		this.m_data[t_x][t_y]=t_gid;
	}
	/**
	 * Every cell holding t_from gets t_to.
	 */
	public final void p_ReplaceTile(int t_from,int t_to){
		// Visits every cell once; with t_from equal to t_to nothing changes.
		for(int t_x=0;t_x<=this.m_width-1;t_x=t_x+1){
			for(int t_y=0;t_y<=this.m_height-1;t_y=t_y+1){
				if(this.m_data[t_x][t_y]==t_from){
					this.m_data[t_x][t_y]=t_to;
				}
			}
		}
	}
	/**
	 * The first cell holding the tile id, scanning rows left to right from (t_startX,t_startY)
	 * downwards, as {column,row}; {-1,-1} when there is none.
	 */
	public final int[] p_GetNextTileXY(int t_gid,int t_startX,int t_startY){
		// The start column applies to the first row only; t_x resets to 0 for each later row. With
		// width 5, start (3,2) checks (3,2), (4,2), (0,3), (1,3) and so on. The start cell itself
		// is checked, so passing a found cell again returns that same cell.
		int t_x=t_startX;
		for(int t_y=t_startY;t_y<=this.m_height-1;t_y=t_y+1){
			while(t_x<=this.m_width-1){
				if(this.m_data[t_x][t_y]==t_gid){
					return new int[]{t_x,t_y};
				}
				t_x=t_x+1;
			}
			t_x=0;
		}
		return new int[]{-1,-1};
	}
	public final int[][] p_CopyGrid(){
		// Copies cell by cell over the layer's own width and height.
		int[][] t_grid=c_ArrayUtil.m_Create2D(this.m_width,this.m_height);
		for(int t_x=0;t_x<=this.m_width-1;t_x=t_x+1){
			for(int t_y=0;t_y<=this.m_height-1;t_y=t_y+1){
				t_grid[t_x][t_y]=this.m_data[t_x][t_y];
			}
		}
		return t_grid;
	}
	/**
	 * The offset is kept inside the layer, so the view never shows past its edges: from 0 to the
	 * layer's pixel size minus the display size (0 when the layer is smaller than the display).
	 */
	public final void p_SetOffset(float t_x,float t_y){
		// Layer size in pixels minus display size: 20 tiles of 64px and a 1024px display give 256,
		// so an x of 300 becomes 256 and -5 becomes 0.
		float t_maxX=(float)(this.m_width*this.m_parentMap.m_tileWidth)-this.m_parentMap.m_displayWidth;
		float t_maxY=(float)(this.m_height*this.m_parentMap.m_tileHeight)-this.m_parentMap.m_displayHeight;
		// Taking min before max lets 0 win when the maximum is negative, so the lower bound has
		// priority.
		this.m_offsetX=Math.max(0.0f,Math.min(t_x,t_maxX));
		this.m_offsetY=Math.max(0.0f,Math.min(t_y,t_maxY));
	}
	public final float p_GetOffsetX(){
		return this.m_offsetX;
	}
	public final float p_GetOffsetY(){
		return this.m_offsetY;
	}
	/**
	 * In tiles: the top-left cell under the offset and the display size in whole tiles, e.g.
	 * offset (100,0), 64px tiles and a 1024x768 display give point (1,0) and size (16,12). Cells
	 * point..point+size, both ends included, cover everything on screen.
	 */
	public final c_Rect p_GetCurrentViewport(){
		int t_tw=this.m_parentMap.m_tileWidth;
		int t_th=this.m_parentMap.m_tileHeight;
		// Casting to int truncates; after p_SetOffset the offset is not negative, so this is the
		// same as rounding down.
		return (new c_Rect()).m_Rect_new((float)((int)(this.m_offsetX/(float)t_tw)),(float)((int)(this.m_offsetY/(float)t_th)),(float)((int)(this.m_parentMap.m_displayWidth/(float)t_tw)),(float)((int)(this.m_parentMap.m_displayHeight/(float)t_th)));
	}
	/**
	 * Puts t_tile on the cell, replacing any special tile there. t_clear empties the cell's tile id,
	 * for objects that draw themselves. t_restorable marks blocks that c_SceneGame.p_StartGame writes
	 * back into the grid itself, so the layer keeps nothing for them.
	 */
	public final void p_AssignSpecialTile(int t_x,int t_y,c_SpecialTile t_tile,boolean t_clear,boolean t_restorable){
		// The array is made on first use with the current layer size; a later change to m_width or
		// m_height does not resize it.
		if(this.m_specialTiles==null){
			this.m_specialTiles=new c_SpecialTile[this.m_width][this.m_height];
		}
		// Any special tile already on the cell is dropped from the layer here.
		this.m_specialTiles[t_x][t_y]=t_tile;
		// An id of 0 makes p_OnRender skip the grid tile on that cell.
		if(t_clear){
			this.m_data[t_x][t_y]=0;
		}
	}
	/**
	 * Does nothing before the first assignment; the cell's tile id is not restored.
	 */
	public final void p_RemoveSpecialTile(int t_x,int t_y){
		if(this.m_specialTiles==null){
			return;
		}
		this.m_specialTiles[t_x][t_y]=null;
	}
	public final c_SpecialTile p_GetSpecialTile(int t_x,int t_y){
		if(this.m_specialTiles==null){
			return null;
		}
		return this.m_specialTiles[t_x][t_y];
	}
	/**
	 * Updates every special tile once, wherever it is; one that is destroyed afterwards leaves its
	 * cell.
	 */
	public final void p_UpdateSpecialTiles(){
		if(this.m_specialTiles==null){
			return;
		}
		for(int t_x=0;t_x<=this.m_width-1;t_x=t_x+1){
			for(int t_y=0;t_y<=this.m_height-1;t_y=t_y+1){
				c_SpecialTile t_tile=this.m_specialTiles[t_x][t_y];
				if(t_tile!=null){
					// p_IsDestroyed is read after p_Update, so a tile that destroys itself during
					// this update leaves its cell in the same pass.
					t_tile.p_Update();
					if(t_tile.p_IsDestroyed()){
						this.m_specialTiles[t_x][t_y]=null;
					}
				}
			}
		}
	}
	/**
	 * Draws the tiles in view through m_renderer (frame = id - the tileset's firstGID, then the
	 * screen position, the id and the tileset's tile size), then every special tile, which culls
	 * itself against the offset. An invisible layer draws nothing.
	 */
	public final void p_OnRender(){
		// An invisible layer skips both grid tiles and special tiles.
		if(!this.m_visible){
			return;
		}
		c_Rect t_view=this.p_GetCurrentViewport();
		int t_tw=this.m_parentMap.m_tileWidth;
		int t_th=this.m_parentMap.m_tileHeight;
		int t_x0=(int)t_view.m_point.m_x;
		int t_y0=(int)t_view.m_point.m_y;
		// Goes one tile past the whole-tile view size on each axis, since an offset that is not a
		// multiple of the tile size shows part of one more column and row; cells outside the layer
		// are skipped.
		for(int t_x=t_x0;t_x<=t_x0+(int)t_view.m_size.m_x;t_x=t_x+1){
			if(t_x<0 || t_x>=this.m_width){
				continue;
			}
			for(int t_y=t_y0;t_y<=t_y0+(int)t_view.m_size.m_y;t_y=t_y+1){
				if(t_y<0 || t_y>=this.m_height){
					continue;
				}
				int t_gid=this.m_data[t_x][t_y];
				if(t_gid>0){
					c_Tileset t_tileset=this.m_parentMap.p_GetTilesetForTileId(t_gid);
					// Drawn at the cell's pixel position minus the offset: with offset 100 and
					// 64px tiles, column 1 lands at x -36, partly off screen. The tileset is
					// looked up for every drawn tile.
					this.m_renderer.p_OnRender3(t_gid-t_tileset.m_firstGID,t_tileset.m_tiles,(float)(t_x*t_tw)-this.m_offsetX,(float)(t_y*t_th)-this.m_offsetY,t_gid,t_tileset.m_tileWidth,t_tileset.m_tileHeight);
				}
			}
		}
		// Special tiles are not limited to the view; each one gets the offset to place itself.
		if(this.m_specialTiles==null){
			return;
		}
		for(int t_x=0;t_x<=this.m_width-1;t_x=t_x+1){
			for(int t_y=0;t_y<=this.m_height-1;t_y=t_y+1){
				if(this.m_specialTiles[t_x][t_y]!=null){
					this.m_specialTiles[t_x][t_y].p_Render2(this.m_offsetX,this.m_offsetY);
				}
			}
		}
	}
}
