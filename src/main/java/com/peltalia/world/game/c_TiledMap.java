package com.peltalia.world.game;

/**
 * Tiled map loaded from a JSON level file, holding named layers, named tilesets and map
 * properties, and drawn at the given scale.
 */
class TiledMap implements Renderable{
	MapLayerContainer layers=null;
	TilesetMap tilesets=null;
	PropertyMap properties=null;
	int version=0;
	int orientation=0;
	float displayWidth=0.0f;
	float displayHeight=0.0f;
	int width=0;
	int height=0;
	int tileWidth=0;
	int tileHeight=0;
	float scale=1.0f;
	/**
	 * Version 1 and orthogonal orientation are defaults until load() reads the file; the display
	 * size comes from the virtual display.
	 */
	public final TiledMap init(){
		this.layers=(new MapLayerContainer().init());
		this.tilesets=(new TilesetMap().init());
		this.properties=(new PropertyMap().init());
		this.version=(1);
		this.orientation=(0);
		this.displayWidth=BaseApplication.getInstance().virtualDisplay.virtualWidth;
		this.displayHeight=BaseApplication.getInstance().virtualDisplay.virtualHeight;
		return this;
	}
	/**
	 * Two passes: the first finds the largest width or height of any layer. Object layers without
	 * "data" then get a square grid at least that big, e.g. layers of 40x30 give an object grid of
	 * 40x40.
	 */
	public final void loadLayers(JsonArray ba){
		if(ba!=null){
			int biggest=0;
			for(int i=0;i<=ba.length()-1;i=i+1){
				JsonObject o=(JsonObject)bb_std_lang.as(JsonObject.class, ba.get(i));
				if(o!=null){
					biggest=bb_math.g_Max(biggest,(int)(bb_std_lang.as(JsonNumber.class,o.get("width",null)).intValue()));
					biggest=bb_math.g_Max(biggest,(int)(bb_std_lang.as(JsonNumber.class,o.get("height",null)).intValue()));
				}
			}
			for(int i=0;i<=ba.length()-1;i=i+1){
				JsonObject o=(JsonObject)bb_std_lang.as(JsonObject.class, ba.get(i));
				if(o!=null){
					bb_std_lang.print("Layer: "+String.valueOf(i));
					MapLayer layer=new MapLayer().init(this);
					layer.width=(int)(bb_std_lang.as(JsonNumber.class,o.get("width",null)).intValue());
					layer.height=(int)(bb_std_lang.as(JsonNumber.class,o.get("height",null)).intValue());
					layer.opacity=(float)(bb_std_lang.as(JsonNumber.class,o.get("opacity",null)).floatValue());
					layer.name=(String)bb_std_lang.as(JsonString.class,o.get("name",null)).stringValue();
					layer.visible=(boolean)bb_std_lang.as(JsonBool.class,o.get("visible",null)).boolValue();
					layer.x=(int)(bb_std_lang.as(JsonNumber.class,o.get("x",null)).intValue());
					layer.y=(int)(bb_std_lang.as(JsonNumber.class,o.get("y",null)).intValue());
					bb_std_lang.print("Load layername: "+layer.name);
					JsonArray d=(JsonArray)bb_std_lang.as(JsonArray.class,o.get("data",null));
					if(d!=null){
						// Tile data is row-major: index n goes to column n%width and row n/width,
						// e.g. width 10 and index 23 give (3,2). A width of 0 would divide by
						// zero.
						layer.data=ArrayUtil.create2D(layer.width,layer.height);
						int tile=0;
						for(int x=0;x<=d.length()-1;x=x+1){
							int gid=(int)(bb_std_lang.as(JsonNumber.class,d.get(x)).intValue());
							int y=tile/layer.width;
							layer.setTile(tile%layer.width,y,gid);
							tile+=1;
						}
					}else{
						// Object layer: tile objects are written into the grid, and polylines are
						// kept apart.
						layer.width=bb_math.g_Max(layer.width,biggest);
						layer.height=bb_math.g_Max(layer.height,biggest);
						layer.data=ArrayUtil.create2D(layer.width,layer.height);
						layer.tileProperties=ArrayUtil2.create2D(layer.width,layer.height);
						JsonArray objects=(JsonArray)bb_std_lang.as(JsonArray.class,o.get("objects",null));
						// An object with a "polyline" entry becomes a Polyline; any other object
						// is treated as a tile object with a "gid".
						for(int x=0;x<=objects.length()-1;x=x+1){
							JsonObject object=(JsonObject)bb_std_lang.as(JsonObject.class, objects.get(x));
							if(object!=null){
								if(object.get("polyline",null)!=null){
									if(layer.polylines==null){
										layer.polylines=new PolylineList().init();
									}
									Polyline line=new Polyline().init();
									line.name=(String)bb_std_lang.as(JsonString.class,object.get("name",null)).stringValue();
									line.position.x=(float)(bb_std_lang.as(JsonNumber.class,object.get("x",null)).floatValue());
									line.position.y=(float)(bb_std_lang.as(JsonNumber.class,object.get("y",null)).floatValue());
									JsonArray lines=(JsonArray)bb_std_lang.as(JsonArray.class,object.get("polyline",null));
									for(int i2=0;i2<=lines.length()-1;i2=i2+1){
										float px=(float)bb_std_lang.as(JsonObject.class, lines.get(i2)).get("x",null).floatValue();
										float py=(float)bb_std_lang.as(JsonObject.class, lines.get(i2)).get("y",null).floatValue();
										line.path.addPoint(px,py);
									}
									JsonObject properties=(JsonObject)bb_std_lang.as(JsonObject.class,object.get("properties",null));
									MapEntryEnumerator it2=properties.getData().objectEnumerator();
									while(it2.hasNext()){
										MapEntry keys=it2.nextObject();
										line.properties.set(keys.key(),(String)bb_std_lang.as(JsonString.class,keys.value()).stringValue());
									}
									layer.polylines.addLast(line);
								}else{
									int gid=(int)(bb_std_lang.as(JsonNumber.class,object.get("gid",null)).intValue());
									// Pixel positions become cells, e.g. x=64, y=96 with 32px
									// tiles give column 2, row 2. tileWidth and tileHeight must
									// already be set, which load() does before loadLayers().
									int tx=(int)(bb_std_lang.as(JsonNumber.class,object.get("x",null)).intValue())/this.tileWidth;
									// tile objects are placed by their bottom edge, hence the row above
									int ty=(int)((int)(bb_std_lang.as(JsonNumber.class,object.get("y",null)).intValue())/this.tileHeight-1);
									JsonObject properties=(JsonObject)bb_std_lang.as(JsonObject.class,object.get("properties",null));
									MapEntryEnumerator it2=properties.getData().objectEnumerator();
									while(it2.hasNext()){
										MapEntry keys=it2.nextObject();
										// The cell's property map is made only when the object has
										// at least one property.
										if(layer.tileProperties[tx][ty]==null){
											layer.tileProperties[tx][ty]=new PropertyMap().init();
										}
										layer.tileProperties[tx][ty].set(keys.key(),(String)bb_std_lang.as(JsonString.class,keys.value()).stringValue());
									}
									layer.setTile(tx,ty,gid);
								}
							}
						}
					}
					JsonObject properties=(JsonObject)bb_std_lang.as(JsonObject.class,o.get("properties",null));
					if(properties!=null){
						MapEntryEnumerator it2=properties.getData().objectEnumerator();
						while(it2.hasNext()){
							MapEntry keys=it2.nextObject();
							layer.properties.set(keys.key(),(String)bb_std_lang.as(JsonString.class,keys.value()).stringValue());
						}
					}
					layers.set(layer,layer.name);
				}
			}
		}
	}
	/**
	 * Any other orientation string leaves the current value unchanged.
	 */
	public final void setOrientation(String s){
		if(s.compareTo("orthogonal")==0){
			this.orientation=0;
		}else if(s.compareTo("isometric")==0){
			this.orientation=1;
		}
	}
	public final void loadProperties(JsonObject o){
		MapEntryEnumerator it=o.getData().objectEnumerator();
		while(it.hasNext()){
			MapEntry keys=it.nextObject();
			this.properties.set(keys.key(),(String)bb_std_lang.as(JsonString.class,keys.value()).stringValue());
		}
	}
	/**
	 * A tileset whose name is already loaded ends the whole method, so the tilesets after it in
	 * the array are not loaded.
	 */
	public final void loadTilesets(JsonArray ts){
		if(ts!=null){
			for(int i=0;i<=ts.length()-1;i=i+1){
				JsonObject ob=(JsonObject)bb_std_lang.as(JsonObject.class, ts.get(i));
				if(ob!=null){
					Tileset tileset=new Tileset().init();
					tileset.firstGID=(int)(bb_std_lang.as(JsonNumber.class,ob.get("firstgid",null)).intValue());
					tileset.name=(String)bb_std_lang.as(JsonString.class,ob.get("name",null)).stringValue();
					if(this.tilesets.get(tileset.name)!=null){
						bb_std_lang.print("Tileset already loaded");
						return;
					}
					// Tile size must be set before loadImage(), which checks it and uses it to
					// count tiles.
					tileset.tileWidth=(int)(bb_std_lang.as(JsonNumber.class,ob.get("tilewidth",null)).intValue());
					tileset.tileHeight=(int)(bb_std_lang.as(JsonNumber.class,ob.get("tileheight",null)).intValue());
					tileset.loadImage((String)bb_std_lang.as(JsonString.class,ob.get("image",null)).stringValue());
					JsonObject properties=(JsonObject)bb_std_lang.as(JsonObject.class,ob.get("properties",null));
					MapEntryEnumerator it=properties.getData().objectEnumerator();
					while(it.hasNext()){
						MapEntry keys=it.nextObject();
						tileset.properties.set(keys.key(),(String)bb_std_lang.as(JsonString.class,keys.value()).stringValue());
					}
					JsonObject tile_properties=(JsonObject)bb_std_lang.as(JsonObject.class,ob.get("tileproperties",null));
					if(tile_properties!=null){
						MapEntryEnumerator it2=tile_properties.getData().objectEnumerator();
						while(it2.hasNext()){
							MapEntry keys=it2.nextObject();
							PropertyMap prop=new PropertyMap().init();
							if(bb_std_lang.as(JsonObject.class,keys.value())!=null){
								MapEntryEnumerator it3=((JsonObject)bb_std_lang.as(JsonObject.class,keys.value())).getData().objectEnumerator();
								while(it3.hasNext()){
									MapEntry keys2=it3.nextObject();
									prop.set(keys2.key(),(String)bb_std_lang.as(JsonString.class,keys2.value()).stringValue());
								}
							}
							// Keys are tile indices within the tileset, written as strings.
							// getProperty() subtracts firstGID to match them. A key that is not
							// numeric makes Integer.parseInt throw.
							tileset.tileProperties.set(Integer.parseInt((keys.key().trim())),prop);
						}
					}
					this.tilesets.set(tileset.name,tileset);
				}
			}
		}
	}
	/**
	 * The order matters: tile size is read before the layers, because object positions are divided
	 * by it.
	 */
	public final void load(String filename){
		String path="monkey://data/"+filename;
		bb_std_lang.print("Trying to load: "+path);
		DataBuffer dataBuffer=DataBuffer.load(path);
		if(dataBuffer==null){
			bb_std_lang.error("Couldnt load Level-file: "+path);
		}
		// The text is read out of the buffer before the buffer is discarded.
		String jsonString=dataBuffer.peekString(0,"utf8");
		if(jsonString.compareTo("")==0){
			bb_std_lang.error("Cannot load "+path);
		}
		dataBuffer.Discard();
		JsonObject ob=(JsonObject)bb_std_lang.as(JsonObject.class, (new JsonParser().init(jsonString)).parseValue());
		this.width=(int)(bb_std_lang.as(JsonNumber.class,ob.get("width",null)).intValue());
		this.height=(int)(bb_std_lang.as(JsonNumber.class,ob.get("height",null)).intValue());
		this.tileWidth=(int)(bb_std_lang.as(JsonNumber.class,ob.get("tilewidth",null)).intValue());
		this.tileHeight=(int)(bb_std_lang.as(JsonNumber.class,ob.get("tileheight",null)).intValue());
		this.version=(int)(bb_std_lang.as(JsonNumber.class,ob.get("version",null)).intValue());
		loadLayers((JsonArray)bb_std_lang.as(JsonArray.class,ob.get("layers",null)));
		setOrientation((String)bb_std_lang.as(JsonString.class,ob.get("orientation",null)).stringValue());
		loadProperties((JsonObject)bb_std_lang.as(JsonObject.class,ob.get("properties",null)));
		loadTilesets((JsonArray)bb_std_lang.as(JsonArray.class,ob.get("tilesets",null)));
	}
	/**
	 * For example, 100 tiles of 32px give 3200px.
	 */
	public final int getWidthInPixel(){
		return this.width*this.tileWidth;
	}
	public final int getHeightInPixel(){
		return this.height*this.tileHeight;
	}
	public final void setOffset(float corX,float corY){
		KeyEnumerator it=this.layers.keys().objectEnumerator();
		while(it.hasNext()){
			MapLayer t=(MapLayer)it.nextObject();
			t.setOffset(corX,corY);
		}
	}
	public final MapLayer getLayer(String name){
		return this.layers.getByName(name);
	}
	public final void setLayerOffset(String name,float x,float y){
		MapLayer l=this.getLayer(name);
		if(l!=null){
			l.setOffset(x,y);
		}
	}
	/**
	 * Returns the first tileset, in enumeration order, whose firstGID..lastGID range holds the id.
	 * If none does, it reports an error and returns null.
	 */
	public final Tileset getTilesetForTileId(int id){
		ValueEnumerator it=this.tilesets.values().objectEnumerator();
		while(it.hasNext()){
			Tileset t=(Tileset)it.nextObject();
			if(id>=t.firstGID&&id<=t.getLastGID()){
				return t;
			}
		}
		bb_std_lang.error("Tile "+String.valueOf(id)+" not found in tilesets!");
		return null;
	}
	/**
	 * An empty name updates every layer. Each Profile call is matched by Done.
	 */
	public final void onUpdate(String name){
		bb_profiler.g_Profile("TileMap.OnUpdate()");
		if(name.compareTo("")==0){
			KeyEnumerator it=this.layers.keys().objectEnumerator();
			while(it.hasNext()){
				MapLayer l=(MapLayer)it.nextObject();
				l.updateSpecialTiles();
			}
		}else{
			MapLayer l=this.getLayer(name);
			if(l!=null){
				l.updateSpecialTiles();
			}else{
				bb_std_lang.print("Layer "+name+"not found");
			}
		}
		bb_profiler.g_Done();
	}
	/**
	 * The scale is applied inside a pushed matrix and popped at the end, so the caller's transform
	 * is unchanged afterwards. An empty name renders every layer.
	 */
	public final void onRender(String name){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(this.scale,this.scale);
		bb_profiler.g_Profile("TiledMap.OnRender()");
		if(name.compareTo("")==0){
			KeyEnumerator it=this.layers.keys().objectEnumerator();
			while(it.hasNext()){
				MapLayer l=(MapLayer)it.nextObject();
				bb_profiler.g_Profile("TiledMap.OnRender("+l.name+")");
				l.onRender();
				bb_profiler.g_Done();
			}
		}else{
			MapLayer l=this.getLayer(name);
			if(l!=null){
				l.onRender();
			}else{
				bb_std_lang.print("Layer "+name+"not found");
			}
		}
		bb_profiler.g_Done();
		bb_graphics.g_PopMatrix();
	}
	@Override
	public final void onRender(){
		this.onRender("");
	}
}
