/*
 * Cuts one tileset image into equal tiles and looks up per-tile properties by global tile id. The
 * caller sets tileWidth, tileHeight and firstGID, then calls LoadImage, which counts the whole
 * tiles and loads the file again as that many frames. GetLastGID and GetProperty add or subtract
 * firstGID to move between global ids and the tile's index in this set. The static directory is
 * shared by every tileset and is put in front of each file name.
 */
package com.peltalia.world.game;

/**
 * One tileset image, cut into equal tiles numbered from firstGID.
 */
class c_Tileset{
	static String m_directory;
	c_StringMap7 m_properties=null;
	c_IntMap4 m_tileProperties=null;
	int m_firstGID=0;
	String m_name="";
	int m_tileWidth=0;
	int m_tileHeight=0;
	int m_tilesCount=0;
	c_Image m_tiles=null;
	public final c_Tileset m_Tileset_new(){
		// Both maps are made here, so properties can be filled right after construction, before
		// any image is loaded.
		this.m_properties=(new c_StringMap7().m_StringMap_new());
		this.m_tileProperties=(new c_IntMap4().m_IntMap_new());
		return this;
	}
	/**
	 * Tile width and height must be positive. The file path is prefixed with directory, and
	 * "map/../" is removed from it.
	 */
	public final void p_LoadImage(String t_filename){
		if(this.m_tileWidth<=0){
			bb_std_lang.error("Invalid Tile Width");
		}
		if(this.m_tileHeight<=0){
			bb_std_lang.error("Invalid Tile Height");
		}
		// With directory "map/" and file "../gfx/t.png", the joined path "map/../gfx/t.png"
		// becomes "gfx/t.png".
		t_filename=bb_std_lang.replace(c_Tileset.m_directory+t_filename,"map/../","");
		c_Image t_image=bb_graphics.g_LoadImage(t_filename,1,c_Image.m_DefaultFlags);
		if(t_image==null){
			bb_std_lang.error("Image "+t_filename+" not found! ("+String.valueOf(this.m_tileWidth)+"/"+String.valueOf(this.m_tileHeight)+")");
		}
		// Whole tiles only: a 256x128 image with 32px tiles gives 8*4 = 32 tiles.
		this.m_tilesCount=t_image.p_Width()/this.m_tileWidth*(t_image.p_Height()/this.m_tileHeight);
		// The first load only measures the image; this second load splits it into tilesCount
		// frames of tileWidth by tileHeight.
		this.m_tiles=bb_graphics.g_LoadImage2(t_filename,this.m_tileWidth,this.m_tileHeight,this.m_tilesCount,c_Image.m_DefaultFlags);
	}
	/**
	 * For example, firstGID 1 and 32 tiles give 32.
	 */
	public final int p_GetLastGID(){
		return this.m_firstGID+this.m_tilesCount-1;
	}
	/**
	 * Returns "" when the tile has no properties or the value is empty.
	 */
	public final String p_GetProperty(int t_gid,String t_name){
		// tileProperties is keyed by the index within this set, so gid 33 with firstGID 1 looks up
		// entry 32.
		c_StringMap7 t_tile=this.m_tileProperties.p_Get2(t_gid-this.m_firstGID);
		if(t_tile!=null){
			String t_t=t_tile.p_Get(t_name);
			if(t_t.length()!=0){
				return t_t;
			}
		}
		return "";
	}
}
