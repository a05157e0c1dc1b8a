/*
 * An image is built by p_Init2 or p_Init3. Each records the surface and frame size, stores every
 * frame's top-left offset, and then applies the flags. p_Discard releases the surface once and
 * nulls it, so a second call does nothing.
 */
package com.peltalia.world.game;

/**
 * Frames of one surface, all m_width x m_height. The handle (m_tx,m_ty) is the point drawn at the
 * given position; flag 1 puts it at the frame's centre.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	public final void p_ApplyFlags(int t_iflags){
		// Only bit 1 is read; for example, a 64x32 frame gets the handle (32,16). This relies on
		// the size already being set, which both inits do first.
		if((t_iflags&1)!=0){
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
	}
	/**
	 * Cuts the surface's width into t_nframes equal frames.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		// This is integer division, so a 100-wide surface cut into 3 frames gives a width of 33
		// and leaves one column unused; a t_nframes of 0 throws ArithmeticException.
		m_width=m_surface.Width()/t_nframes;
		m_height=m_surface.Height();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=new c_Frame().m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Reads t_nframes frames of t_iwidth x t_iheight left to right, wrapping to the next row.
	 */
	public final c_Image p_Init3(gxtkSurface t_surf,int t_iwidth,int t_iheight,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=t_iwidth;
		m_height=t_iheight;
		m_frames=new c_Frame[t_nframes];
		int t_ix=0;
		int t_iy=0;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			// The frame wraps before it is placed: on a 100-wide surface with 40-wide frames, the
			// frames land at x 0 and 40, and the third moves to x 0 on the next row.
			if(t_ix+m_width>m_surface.Width()){
				t_ix=0;
				t_iy+=m_height;
			}
			// This is checked again after wrapping, which catches a frame wider than the surface
			// or a row below its bottom.
			if(t_ix+m_width>m_surface.Width() || t_iy+m_height>m_surface.Height()){
				bb_std_lang.error("Image frame outside surface");
			}
			m_frames[t_i]=new c_Frame().m_Frame_new(t_ix,t_iy);
			t_ix+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	public final void p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
	}
	public final void p_Discard(){
		if(m_surface!=null){
			m_surface.Discard();
			m_surface=null;
		}
	}
}
