/*
 * Wraps one sprite so it can be updated, tweened, rendered and hit-tested as a single object. The
 * constructors that take or build a sprite call p_Init, which creates the bounding box, its scale
 * and the timeline map; m_Actor_new5 skips p_Init, so those fields stay null until set. Each
 * update advances the stored timelines, drops finished ones, then passes the same timeslice to the
 * sprite's updatable children. Tweens read and write sprite properties through the numeric ids of
 * p_GetValue and p_SetValue.
 */
package com.peltalia.world.game;

class c_Actor extends c_BaseNode implements c_Updateable, c_Tweenable, c_Renderable, c_Shape{
	c_Sprite m_sprite=null;	
	c_Rect m_boundingBox=null;
	c_Vector2D m_boundingBoxScale=null;
	
	c_IntMap3 m_timelines=null;
	/**
	 * Size is texture size times absolute zoom times scale, and the corner is the position minus
	 * the handle scaled the same way; e.g. width 64, zoom -2, scale 1 gives width 128, and handle
	 * 32 puts the left edge 64 left of the position, so mirrored sprites keep a positive size.
	 */
	public final void p_UpdateBoundingBox(){
		m_boundingBox.m_size.m_x=m_sprite.m_texture.p_Width()*bb_math.g_Abs2(m_sprite.m_zoom.m_x)*m_boundingBoxScale.m_x;
		m_boundingBox.m_size.m_y=m_sprite.m_texture.p_Height()*bb_math.g_Abs2(m_sprite.m_zoom.m_y)*m_boundingBoxScale.m_y;
		
		m_boundingBox.m_point.m_x=m_sprite.m_position.m_x-m_sprite.m_texture.p_HandleX()*bb_math.g_Abs2(m_sprite.m_zoom.m_x)*m_boundingBoxScale.m_x;
		m_boundingBox.m_point.m_y=m_sprite.m_position.m_y-m_sprite.m_texture.p_HandleY()*bb_math.g_Abs2(m_sprite.m_zoom.m_y)*m_boundingBoxScale.m_y;		
	}
	boolean m_ignoreEvents=false;
	public final void p_Init(){
		// The sprite must be assigned before p_Init, since the bounding box is computed from its
		// texture.
		if (m_sprite==null) bb_std_lang.error("No sprite set!");		
		m_boundingBox=new c_Rect().m_Rect_new2();
		m_boundingBoxScale=new c_Vector2D().m_Vector2D_new(1.0f,1.0f);
		p_UpdateBoundingBox();
		
		m_timelines=new c_IntMap3().m_IntMap_new();
	}
		
	public final c_Actor m_Actor_new(c_Sprite sprite){
		super.m_BaseNode_new();
		this.m_sprite=sprite;
		p_Init();
		return this;		
	}
	
	public final c_Actor m_Actor_new2(String fileName, int frameWidth, int frameHeight, int flags){		
		super.m_BaseNode_new();
		m_sprite=new c_Sprite().m_Sprite_new(fileName, frameWidth,frameHeight,flags);
		p_Init();
		return this;
	}
	
	public final c_Actor m_Actor_new3(String animDataFileName){		
		super.m_BaseNode_new();
		m_sprite=new c_Sprite().m_Sprite_new2(animDataFileName);
		p_Init();
		return this;		
	}

	public final c_Actor m_Actor_new4(c_Image image){
		super.m_BaseNode_new();
		m_sprite=new c_Sprite().m_Sprite_new3(image);
		p_Init();
		return this;
	}
	
	/**
	 * Leaves the sprite, box and timelines null; the caller must set the sprite and call p_Init
	 * before updating or hit-testing.
	 */
	public final c_Actor m_Actor_new5(){
		super.m_BaseNode_new();
		return this;
	}	

	
	/**
	 * Tweens property id 6 (frame) and ends at to+0.999 instead of to; the timeline is stored
	 * under key 3, so a new animation replaces the previous one, and loop uses -1 for endless
	 * repeats.
	 */
	public final c_Tween p_Animate(float from, float to, boolean loop){
		c_Timeline tim=new c_Timeline().m_Timeline_new();
		c_Tween tween=new c_Tween().m_Tween_new();
		tween.p_Add2(this,6).p_FromValue(from).p_ToValue(to+0.999f);
		tim.p_Push9(tween);
		if (loop) tim.p_Loop(-1);
		tim.p_Start();
		m_timelines.p_Set15(3,tim);
		return tween;
	}
	
	public final void p_Set14(float x, float y){
		m_sprite.m_position.m_x=x;
		m_sprite.m_position.m_y=y;
	}
	
	@Override
	public void p_OnUpdate2(float timeslice){		
		c_NodeEnumerator e=m_timelines.p_ObjectEnumerator();
		while (e.p_HasNext()){
			c_Node28 node=e.p_NextObject();
			c_Timeline tim=node.p_Value();
			tim.p_OnUpdate2(timeslice);
			// Finished timelines are removed so they stop being advanced.
			if (tim.p_IsFinished()){
				m_timelines.p_Remove14(node.p_Key());
			}
		}
		
		c_Enumerator14 children=m_sprite.m_childs.p_ObjectEnumerator();
		while (children.p_HasNext()){
			c_BaseNode b=children.p_NextObject();
			// Children that are not updatable are skipped.
			if (bb_std_lang.as(c_Updateable.class,b)!=null){
				c_Updateable i=bb_std_lang.as(c_Updateable.class,b);
				i.p_OnUpdate2(timeslice);
			}
		}
	}
	
	
	@Override
	public void p_OnRender(){
		
		m_sprite.p_OnRender();
	}

	@Override
	public final c_BaseNode p_GetParent(){
		return m_sprite.p_GetParent();		
	}
	

	@Override
	public boolean p_IsPointInside(float x, float y){
		// Ignored or invisible actors never report a hit.
		if (m_ignoreEvents) return false;
		if (!m_sprite.m_visible) return false;
		// Recomputed on every test so the box follows current position and zoom.
		p_UpdateBoundingBox();
		return m_boundingBox.p_IsPointInside(x,y);
	}
	
	@Override
	public final void p_SetValue(int id, float val){		
		// Ids: 0 alpha, 1 rotation, 2 and 3 zoom, 4 and 5 position, 6 frame, 7 to 9 colour
		// channels truncated to int; other ids change nothing.
		if (id==0) m_sprite.m_alpha=val;
		else
		if (id==1) m_sprite.m_rotation=val;
		else
		if (id==2) m_sprite.m_zoom.m_x=val;			
		else
		if (id==3) m_sprite.m_zoom.m_y=val;
		else
		if (id==4) m_sprite.m_position.m_x=val;
		else
		if (id==5) m_sprite.m_position.m_y=val;
		else
		if (id==6) m_sprite.m_frame=val;

		else
		if (id==7) m_sprite.m_color.m_r= (int) val;
		else
		if (id==8) m_sprite.m_color.m_g= (int) val;
		else			
		if (id==9) m_sprite.m_color.m_b= (int) val;
	}
	
	@Override
	public final float p_GetValue(int id){
		
		if (id==0) return m_sprite.m_alpha;
		else
		if (id==1) return m_sprite.m_rotation;
		else
		if (id==2) return m_sprite.m_zoom.m_x;			
		else
		if (id==3) return m_sprite.m_zoom.m_y;
		else
		if (id==4) return m_sprite.m_position.m_x;
		else
		if (id==5) return m_sprite.m_position.m_y;
		else
		if (id==6) return m_sprite.m_frame;
		else
		if (id==7) return m_sprite.m_color.m_r;
		else
		if (id==8) return m_sprite.m_color.m_g;
		else			
		if (id==9) return m_sprite.m_color.m_b;	
		// Unknown ids read as 0.
		return 0;
	}	
}
