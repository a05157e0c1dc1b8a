/*
 * Thread that loads an image file into a surface, leaving a success flag for the poller to read
 * once the thread stops.
 */
package com.peltalia.world.game;

class c_AsyncImageLoaderThread extends c_Thread{
	gxtkGraphics m__device=null;	
	String m__path="";
	gxtkSurface m__surface=null;
	boolean m__result=false;
	
	public final c_AsyncImageLoaderThread m_AsyncImageLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
	
	@Override
	public void Start(){
		// A fresh surface is made on the caller's thread before the loading thread starts.
		m__surface=new gxtkSurface();
		super.Start();
	}
	
	@Override
	public final void Run__UNSAFE__(){
		m__result=m__device.LoadSurface__UNSAFE__(m__surface, c_Thread.m_Strdup(m__path));
	}
}
