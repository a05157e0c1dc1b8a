/*
 * Loads a level from a JSON file under the data root and keeps its layers, tilesets and properties
 * for rendering and updates. p_Load reads the map size and tile size first, then the layers,
 * orientation, map properties and tilesets, in that order. Tile layers fill a grid from flat data,
 * and object layers place tile objects and polylines into cells. Rendering scales all layers by
 * m_scale inside its own matrix push, and p_GetTilesetForTileId maps a global tile id to its
 * tileset.
 */
package com.peltalia.world.game;

/**
 * Tiled map loaded from a JSON level file, holding named layers, named tilesets and map
 * properties, and drawn at the given scale.
 */
class c_TiledMap implements c_Renderable{
	/**
	 * Layers are stored under their names, and enumerating p_Keys yields the c_MapLayer objects.
	 */
	c_MapLayerContainer m_layers=null;
	/**
	 * Filled by p_LoadTilesets and searched by p_GetTilesetForTileId.
	 */
	c_StringMap9 m_tilesets=null;
	c_StringMap7 m_properties=null;
	int m_version=0;
	/**
	 * 0 means orthogonal and 1 isometric, as set by p_SetOrientation.
	 */
	int m_orientation=0;
	/**
	 * Copied from the virtual display once, at construction.
	 */
	float m_displayWidth=0.0f;
	float m_displayHeight=0.0f;
	/**
	 * Map size in tiles; multiply by the tile size to get pixels.
	 */
	int m_width=0;
	int m_height=0;
	/**
	 * Pixel size of one tile; object positions are divided by it when the layers load.
	 */
	int m_tileWidth=0;
	int m_tileHeight=0;
	/**
	 * Uniform factor applied to both axes in p_OnRender2.
	 */
	float m_scale=1.0f;
	/**
	 * Version 1 and orthogonal orientation are defaults until p_Load() reads the file; the display
	 * size comes from the virtual display.
	 */
	public final c_TiledMap m_TiledMap_new(){
		this.m_layers=(new c_MapLayerContainer().m_MapLayerContainer_new());
		this.m_tilesets=(new c_StringMap9().m_StringMap_new());
		this.m_properties=(new c_StringMap7().m_StringMap_new());
		this.m_version=(1);
		this.m_orientation=(0);
		this.m_displayWidth=c_BaseApplication.m_GetInstance().m_virtualDisplay.m_virtualWidth;
		this.m_displayHeight=c_BaseApplication.m_GetInstance().m_virtualDisplay.m_virtualHeight;
		return this;
	}
	/**
	 * Two passes: the first finds the largest width or height of any layer. Object layers without
	 * "data" then get a square grid at least that big, e.g. layers of 40x30 give an object grid of
	 * 40x40.
	 */
	public final void p_LoadLayers(c_JsonArray t_ba){
		// A null array loads no layers.
		if(t_ba!=null){
			// Counts tile layers too, so object grids match the largest layer of any kind.
			int t_biggest=0;
			for(int t_i=0;t_i<=t_ba.p_Length2()-1;t_i=t_i+1){
				c_JsonObject t_o=bb_std_lang.as(c_JsonObject.class, t_ba.p_Get2(t_i));
				if(t_o!=null){
					// Example: a 100x20 tile layer and a 10x10 object layer give 100.
					t_biggest=bb_math.g_Max(t_biggest,bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("width",null)).p_IntValue());
					t_biggest=bb_math.g_Max(t_biggest,bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("height",null)).p_IntValue());
				}
			}
			for(int t_i=0;t_i<=t_ba.p_Length2()-1;t_i=t_i+1){
				c_JsonObject t_o=bb_std_lang.as(c_JsonObject.class, t_ba.p_Get2(t_i));
				if(t_o!=null){
					bb_std_lang.print("Layer: "+String.valueOf(t_i));
					// Each layer keeps a reference back to this map.
					c_MapLayer t_layer=new c_MapLayer().m_MapLayer_new(this);
					t_layer.m_width=bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("width",null)).p_IntValue();
					t_layer.m_height=bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("height",null)).p_IntValue();
					// width, height, opacity, name, visible, x and y must all be present with
					// these JSON types.
					t_layer.m_opacity=bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("opacity",null)).p_FloatValue();
					t_layer.m_name=bb_std_lang.as(c_JsonString.class,t_o.p_Get4("name",null)).p_StringValue();
					t_layer.m_visible=bb_std_lang.as(c_JsonBool.class,t_o.p_Get4("visible",null)).p_BoolValue();
					t_layer.m_x=bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("x",null)).p_IntValue();
					t_layer.m_y=bb_std_lang.as(c_JsonNumber.class,t_o.p_Get4("y",null)).p_IntValue();
					bb_std_lang.print("Load layername: "+t_layer.m_name);
					c_JsonArray t_d=bb_std_lang.as(c_JsonArray.class,t_o.p_Get4("data",null));
					if(t_d!=null){
						// Tile data is row-major: index n goes to column n%width and row n/width,
						// e.g. width 10 and index 23 give (3,2). A width of 0 would divide by
						// zero.
						t_layer.m_data=c_ArrayUtil.m_Create2D(t_layer.m_width,t_layer.m_height);
						int t_tile=0;
						// Indices run in file order, one per cell.
						for(int t_index=0;t_index<=t_d.p_Length2()-1;t_index=t_index+1){
							// Each entry must be a JSON number.
							int t_gid=bb_std_lang.as(c_JsonNumber.class,t_d.p_Get2(t_index)).p_IntValue();
							// Integer division gives the row, and the remainder gives the column.
							int t_y=t_tile/t_layer.m_width;
							t_layer.p_SetTile(t_tile%t_layer.m_width,t_y,t_gid);
							t_tile+=1;
						}
					}else{
						// Object layer: tile objects are written into the grid, and polylines are
						// kept apart.
						t_layer.m_width=bb_math.g_Max(t_layer.m_width,t_biggest);
						t_layer.m_height=bb_math.g_Max(t_layer.m_height,t_biggest);
						// Both the tile grid and the per-cell property grid use the enlarged size.
						t_layer.m_data=c_ArrayUtil.m_Create2D(t_layer.m_width,t_layer.m_height);
						t_layer.m_tileProperties=c_ArrayUtil2.m_Create2D(t_layer.m_width,t_layer.m_height);
						c_JsonArray t_objects=bb_std_lang.as(c_JsonArray.class,t_o.p_Get4("objects",null));
						// An object with a "polyline" entry becomes a Polyline; any other object
						// is treated as a tile object with a "gid".
						for(int t_index=0;t_index<=t_objects.p_Length2()-1;t_index=t_index+1){
							// Entries that are not JSON objects are skipped.
							c_JsonObject t_object=bb_std_lang.as(c_JsonObject.class, t_objects.p_Get2(t_index));
							if(t_object!=null){
								if(t_object.p_Get4("polyline",null)!=null){
									// Created on the first polyline, so layers without polylines
									// keep m_polylines null.
									if(t_layer.m_polylines==null){
										t_layer.m_polylines=new c_List21().m_List_new();
									}
									c_Polyline t_line=new c_Polyline().m_Polyline_new();
									t_line.m_name=bb_std_lang.as(c_JsonString.class,t_object.p_Get4("name",null)).p_StringValue();
									// The object's x and y become the line's position, and the
									// points follow in file order.
									t_line.m_position.m_x=bb_std_lang.as(c_JsonNumber.class,t_object.p_Get4("x",null)).p_FloatValue();
									t_line.m_position.m_y=bb_std_lang.as(c_JsonNumber.class,t_object.p_Get4("y",null)).p_FloatValue();
									c_JsonArray t_lines=bb_std_lang.as(c_JsonArray.class,t_object.p_Get4("polyline",null));
									for(int t_i2=0;t_i2<=t_lines.p_Length2()-1;t_i2=t_i2+1){
										// Each point is an object with numeric x and y.
										float t_px=bb_std_lang.as(c_JsonObject.class, t_lines.p_Get2(t_i2)).p_Get4("x",null).p_FloatValue();
										float t_py=bb_std_lang.as(c_JsonObject.class, t_lines.p_Get2(t_i2)).p_Get4("y",null).p_FloatValue();
										t_line.m_path.p_AddPoint(t_px,t_py);
									}
									// Here "properties" must be present on every polyline, and its
									// values are stored as strings.
									c_JsonObject t_properties=bb_std_lang.as(c_JsonObject.class,t_object.p_Get4("properties",null));
									c_NodeEnumerator4 t_it2=t_properties.p_GetData().p_ObjectEnumerator();
									while(t_it2.p_HasNext()){
										c_Node33 t_keys=t_it2.p_NextObject();
										t_line.m_properties.p_Set16(t_keys.p_Key(),bb_std_lang.as(c_JsonString.class,t_keys.p_Value()).p_StringValue());
									}
									t_layer.m_polylines.p_AddLast21(t_line);
								}else{
									// A tile object needs a numeric "gid".
									int t_gid=bb_std_lang.as(c_JsonNumber.class,t_object.p_Get4("gid",null)).p_IntValue();
									// Pixel positions become cells, e.g. x=64, y=96 with 32px
									// tiles give column 2, row 2. tileWidth and tileHeight must
									// already be set, which p_Load() does before p_LoadLayers().
									int t_tx=bb_std_lang.as(c_JsonNumber.class,t_object.p_Get4("x",null)).p_IntValue()/this.m_tileWidth;
									// tile objects are placed by their bottom edge, hence the row above
									int t_ty=bb_std_lang.as(c_JsonNumber.class,t_object.p_Get4("y",null)).p_IntValue()/this.m_tileHeight-1;
									// "properties" must be present here too; an empty object adds
									// nothing and creates no cell map.
									c_JsonObject t_properties=bb_std_lang.as(c_JsonObject.class,t_object.p_Get4("properties",null));
									c_NodeEnumerator4 t_it2=t_properties.p_GetData().p_ObjectEnumerator();
									while(t_it2.p_HasNext()){
										c_Node33 t_keys=t_it2.p_NextObject();
										// The cell's property map is made only when the object has
										// at least one property.
										if(t_layer.m_tileProperties[t_tx][t_ty]==null){
											t_layer.m_tileProperties[t_tx][t_ty]=new c_StringMap7().m_StringMap_new();
										}
										t_layer.m_tileProperties[t_tx][t_ty].p_Set16(t_keys.p_Key(),bb_std_lang.as(c_JsonString.class,t_keys.p_Value()).p_StringValue());
									}
									// The gid is written even when the object has no properties.
									t_layer.p_SetTile(t_tx,t_ty,t_gid);
								}
							}
						}
					}
					// Layer-level properties are optional for both tile and object layers.
					c_JsonObject t_properties=bb_std_lang.as(c_JsonObject.class,t_o.p_Get4("properties",null));
					if(t_properties!=null){
						c_NodeEnumerator4 t_it2=t_properties.p_GetData().p_ObjectEnumerator();
						while(t_it2.p_HasNext()){
							c_Node33 t_keys=t_it2.p_NextObject();
							t_layer.m_properties.p_Set16(t_keys.p_Key(),bb_std_lang.as(c_JsonString.class,t_keys.p_Value()).p_StringValue());
						}
					}
					// Stored under its name, so that p_GetLayer can find it.
					m_layers.p_Set19(t_layer,t_layer.m_name);
				}
			}
		}
	}
	/**
	 * Any other orientation string leaves the current value unchanged.
	 */
	public final void p_SetOrientation(String t_s){
		// Exact, case-sensitive match, so "Orthogonal" is not recognised.
		if(t_s.compareTo("orthogonal")==0){
			this.m_orientation=0;
		}else if(t_s.compareTo("isometric")==0){
			this.m_orientation=1;
		}
	}
	public final void p_LoadProperties(c_JsonObject t_o){
		// The object must be non-null, and each member value is read as a JSON string.
		c_NodeEnumerator4 t_it=t_o.p_GetData().p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_Node33 t_keys=t_it.p_NextObject();
			this.m_properties.p_Set16(t_keys.p_Key(),bb_std_lang.as(c_JsonString.class,t_keys.p_Value()).p_StringValue());
		}
	}
	/**
	 * A tileset whose name is already loaded ends the whole method, so the tilesets after it in
	 * the array are not loaded.
	 */
	public final void p_LoadTilesets(c_JsonArray t_ts){
		if(t_ts!=null){
			for(int t_i=0;t_i<=t_ts.p_Length2()-1;t_i=t_i+1){
				c_JsonObject t_ob=bb_std_lang.as(c_JsonObject.class, t_ts.p_Get2(t_i));
				if(t_ob!=null){
					// Each entry builds a fresh tileset, which is stored only once it is fully
					// read.
					c_Tileset t_tileset=new c_Tileset().m_Tileset_new();
					t_tileset.m_firstGID=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("firstgid",null)).p_IntValue();
					t_tileset.m_name=bb_std_lang.as(c_JsonString.class,t_ob.p_Get4("name",null)).p_StringValue();
					// Duplicates are detected by name, not by firstgid.
					if(this.m_tilesets.p_Get(t_tileset.m_name)!=null){
						bb_std_lang.print("Tileset already loaded");
						return;
					}
					// Tile size must be set before p_LoadImage(), which checks it and uses it to
					// count tiles.
					t_tileset.m_tileWidth=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("tilewidth",null)).p_IntValue();
					t_tileset.m_tileHeight=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("tileheight",null)).p_IntValue();
					// The image path is passed through unchanged from the file.
					t_tileset.p_LoadImage(bb_std_lang.as(c_JsonString.class,t_ob.p_Get4("image",null)).p_StringValue());
					c_JsonObject t_properties=bb_std_lang.as(c_JsonObject.class,t_ob.p_Get4("properties",null));
					// "properties" must be present on every tileset, while "tileproperties" below
					// is optional.
					c_NodeEnumerator4 t_it=t_properties.p_GetData().p_ObjectEnumerator();
					while(t_it.p_HasNext()){
						c_Node33 t_keys=t_it.p_NextObject();
						t_tileset.m_properties.p_Set16(t_keys.p_Key(),bb_std_lang.as(c_JsonString.class,t_keys.p_Value()).p_StringValue());
					}
					c_JsonObject t_tile_properties=bb_std_lang.as(c_JsonObject.class,t_ob.p_Get4("tileproperties",null));
					if(t_tile_properties!=null){
						c_NodeEnumerator4 t_it2=t_tile_properties.p_GetData().p_ObjectEnumerator();
						while(t_it2.p_HasNext()){
							c_Node33 t_keys=t_it2.p_NextObject();
							// A fresh map for each tile key; a value that is not a JSON object
							// leaves the map empty.
							c_StringMap7 t_prop=new c_StringMap7().m_StringMap_new();
							if(bb_std_lang.as(c_JsonObject.class,t_keys.p_Value())!=null){
								c_NodeEnumerator4 t_it3=bb_std_lang.as(c_JsonObject.class,t_keys.p_Value()).p_GetData().p_ObjectEnumerator();
								while(t_it3.p_HasNext()){
									c_Node33 t_keys2=t_it3.p_NextObject();
									t_prop.p_Set16(t_keys2.p_Key(),bb_std_lang.as(c_JsonString.class,t_keys2.p_Value()).p_StringValue());
								}
							}
							// Keys are tile indices within the tileset, written as strings.
							// p_GetProperty() subtracts firstGID to match them. A key that is not
							// numeric makes Integer.parseInt throw.
							t_tileset.m_tileProperties.p_Set17(Integer.parseInt((t_keys.p_Key().trim())),t_prop);
						}
					}
					// Stored only after its image and properties are loaded, so a failure earlier
					// leaves it out.
					this.m_tilesets.p_Set18(t_tileset.m_name,t_tileset);
				}
			}
		}
	}
	/**
	 * The order matters: tile size is read before the layers, because object positions are divided
	 * by it.
	 */
	public final void p_Load(String t_filename){
		String t_path="monkey://data/"+t_filename;
		bb_std_lang.print("Trying to load: "+t_path);
		c_DataBuffer t_dataBuffer=c_DataBuffer.m_Load(t_path);
		// A missing file raises a level-load error.
		if(t_dataBuffer==null){
			bb_std_lang.error("Couldnt load Level-file: "+t_path);
		}
		// The text is read out of the buffer before the buffer is discarded.
		String t_jsonString=t_dataBuffer.p_PeekString2(0,"utf8");
		// An empty text also stops loading with an error.
		if(t_jsonString.compareTo("")==0){
			bb_std_lang.error("Cannot load "+t_path);
		}
		t_dataBuffer.Discard();
		// The root must be a JSON object.
		c_JsonObject t_ob=bb_std_lang.as(c_JsonObject.class, (new c_JsonParser().m_JsonParser_new(t_jsonString)).p_ParseValue());
		this.m_width=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("width",null)).p_IntValue();
		this.m_height=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("height",null)).p_IntValue();
		this.m_tileWidth=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("tilewidth",null)).p_IntValue();
		this.m_tileHeight=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("tileheight",null)).p_IntValue();
		// Overwrites the default of 1.
		this.m_version=bb_std_lang.as(c_JsonNumber.class,t_ob.p_Get4("version",null)).p_IntValue();
		// Layers are read before tilesets; they store only gids, so no tileset lookup is needed
		// while they load.
		p_LoadLayers(bb_std_lang.as(c_JsonArray.class,t_ob.p_Get4("layers",null)));
		// "orientation" must be a string; unknown values keep orthogonal.
		p_SetOrientation(bb_std_lang.as(c_JsonString.class,t_ob.p_Get4("orientation",null)).p_StringValue());
		p_LoadProperties(bb_std_lang.as(c_JsonObject.class,t_ob.p_Get4("properties",null)));
		// Tilesets come last, so p_GetTilesetForTileId works only after p_Load returns.
		p_LoadTilesets(bb_std_lang.as(c_JsonArray.class,t_ob.p_Get4("tilesets",null)));
	}
	/**
	 * For example, 100 tiles of 32px give 3200px.
	 */
	public final int p_GetWidthInPixel(){
		return this.m_width*this.m_tileWidth;
	}
	public final int p_GetHeightInPixel(){
		// Example: 20 tiles of 16px give 320px.
		return this.m_height*this.m_tileHeight;
	}
	public final void p_SetOffset(float t_corX,float t_corY){
		// Every layer gets the same offset.
		c_KeyEnumerator2 t_it=this.m_layers.p_Keys().p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_MapLayer t_t=t_it.p_NextObject();
			t_t.p_SetOffset(t_corX,t_corY);
		}
	}
	/**
	 * The callers below treat a null result as an unknown name.
	 */
	public final c_MapLayer p_GetLayer(String t_name){
		return this.m_layers.p_GetByName(t_name);
	}
	/**
	 * An unknown layer name is ignored without a message.
	 */
	public final void p_SetLayerOffset(String t_name,float t_x,float t_y){
		c_MapLayer t_l=this.p_GetLayer(t_name);
		if(t_l!=null){
			t_l.p_SetOffset(t_x,t_y);
		}
	}
	/**
	 * Returns the first tileset, in enumeration order, whose firstGID..lastGID range holds the id.
	 * If none does, it raises an error.
	 */
	public final c_Tileset p_GetTilesetForTileId(int t_id){
		c_ValueEnumerator2 t_it=this.m_tilesets.p_Values().p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_Tileset t_t=t_it.p_NextObject();
			// Inclusive on both ends: with sets 1..64 and 65..128, id 64 is in the first and 65 in
			// the second.
			if(t_id>=t_t.m_firstGID&&t_id<=t_t.p_GetLastGID()){
				return t_t;
			}
		}
		// Reached only when no range holds the id.
		bb_std_lang.error("Tile "+String.valueOf(t_id)+" not found in tilesets!");
		return null;
	}
	/**
	 * An empty name updates every layer. Each Profile call is matched by Done.
	 */
	public final void p_OnUpdate3(String t_name){
		bb_profiler.g_Profile("TileMap.OnUpdate()");
		if(t_name.compareTo("")==0){
			c_KeyEnumerator2 t_it=this.m_layers.p_Keys().p_ObjectEnumerator();
			while(t_it.p_HasNext()){
				c_MapLayer t_l=t_it.p_NextObject();
				// Only special tiles are updated; plain tiles have no per-update work here.
				t_l.p_UpdateSpecialTiles();
			}
		}else{
			c_MapLayer t_l=this.p_GetLayer(t_name);
			if(t_l!=null){
				t_l.p_UpdateSpecialTiles();
			}else{
				bb_std_lang.print("Layer "+t_name+"not found");
			}
		}
		bb_profiler.g_Done();
	}
	/**
	 * The scale is applied inside a pushed matrix and popped at the end, so the caller's transform
	 * is unchanged afterwards. An empty name renders every layer.
	 */
	public final void p_OnRender2(String t_name){
		// Pushed first so that the scale affects only this map's drawing.
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(this.m_scale,this.m_scale);
		bb_profiler.g_Profile("TiledMap.OnRender()");
		if(t_name.compareTo("")==0){
			c_KeyEnumerator2 t_it=this.m_layers.p_Keys().p_ObjectEnumerator();
			while(t_it.p_HasNext()){
				c_MapLayer t_l=t_it.p_NextObject();
				// Each layer gets its own profile section, nested inside the map's section.
				bb_profiler.g_Profile("TiledMap.OnRender("+t_l.m_name+")");
				t_l.p_OnRender();
				bb_profiler.g_Done();
			}
		}else{
			c_MapLayer t_l=this.p_GetLayer(t_name);
			if(t_l!=null){
				t_l.p_OnRender();
			}else{
				bb_std_lang.print("Layer "+t_name+"not found");
			}
		}
		bb_profiler.g_Done();
		// Pops the matrix pushed above, which undoes the scale.
		bb_graphics.g_PopMatrix();
	}
	@Override
	public final void p_OnRender(){
		// Draws all layers through the c_Renderable entry point.
		this.p_OnRender2("");
	}
}
