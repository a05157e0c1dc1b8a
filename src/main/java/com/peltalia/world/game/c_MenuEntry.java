/*
 * A sprite used as a menu entry: the base render draws its normal frame, and while selected a
 * second frame of the same image is drawn on top at the same position, rotation and scale.
 */
package com.peltalia.world.game;

class c_MenuEntry extends c_Sprite2{

	/**
	 * Frame index drawn over the entry while m_selected is true.
	 */
	int m_frameSelection = 0;
	boolean m_selected = false;
	
	public final c_MenuEntry m_MenuEntry_new( final String t_imageFile,int t_frameWidth,int t_frameHeight,int t_frames ){
		super.m_Sprite_new( t_imageFile, t_frameWidth, t_frameHeight, t_frames );
		return this;
	}
	
	public final c_MenuEntry m_MenuEntry_new2( final c_Image t_image ){
		super.m_Sprite_new3( t_image );
		return this;
	}
	
	public final c_MenuEntry m_MenuEntry_new3(){
		super.m_Sprite_new4();
		return this;
	}
	
	@Override public final void p_Render(){
	
		// The base sprite must draw first so the selection frame lands over it.
		super.p_Render();
		
		if( this.m_selected ){
			// render selection sprite
			bb_graphics.g_DrawImage2( this.m_img,this.m_x,this.m_y,this.m_rotation,this.m_scaleX,this.m_scaleY,this.m_frameSelection );
		}
	}
}
