package com.peltalia.world.game;

/**
 * One tileset image, cut into equal tiles numbered from firstGID.
 */
class Tileset{
	static String directory;
	PropertyMap properties=null;
	IntPropertyMap tileProperties=null;
	int firstGID=0;
	String name="";
	int tileWidth=0;
	int tileHeight=0;
	int tilesCount=0;
	Image tiles=null;
	public final Tileset init(){
		this.properties=(new PropertyMap().init());
		this.tileProperties=(new IntPropertyMap().init());
		return this;
	}
	/**
	 * Tile width and height must be positive. The file path is prefixed with directory, and
	 * "map/../" is removed from it.
	 */
	public final void loadImage(String filename){
		if(this.tileWidth<=0){
			bb_std_lang.error("Invalid Tile Width");
		}
		if(this.tileHeight<=0){
			bb_std_lang.error("Invalid Tile Height");
		}
		filename=bb_std_lang.replace(directory+filename,"map/../","");
		Image x=bb_graphics.g_LoadImage(filename,1,Image.defaultFlags);
		if(x==null){
			bb_std_lang.error("Image "+filename+" not found! ("+String.valueOf(this.tileWidth)+"/"+String.valueOf(this.tileHeight)+")");
		}
		// Whole tiles only: a 256x128 image with 32px tiles gives 8*4 = 32 tiles.
		this.tilesCount=(int)(x.width()/this.tileWidth*(x.height()/this.tileHeight));
		this.tiles=bb_graphics.g_LoadImage2(filename,this.tileWidth,this.tileHeight,this.tilesCount,Image.defaultFlags);
	}
	/**
	 * For example, firstGID 1 and 32 tiles give 32.
	 */
	public final int getLastGID(){
		return this.firstGID+this.tilesCount-1;
	}
	/**
	 * Returns "" when the tile has no properties or the value is empty.
	 */
	public final String getProperty(int gid,String name){
		PropertyMap tile=this.tileProperties.get(gid-this.firstGID);
		if(tile!=null){
			String t=tile.get(name);
			if(t.length()!=0){
				return t;
			}
		}
		return "";
	}
}
