/*
 * Loads an image on a background thread and reports the result during async-event polling. Start
 * registers the loader as an event source before starting the thread. Each poll returns at once
 * while the thread runs; once it stops, the loader unregisters and calls the completion handler
 * with a new image or null, passing the path as given instead of the fixed data path.
 */
package com.peltalia.world.game;

class c_AsyncImageLoader extends c_AsyncImageLoaderThread implements c_IAsyncEventSource{
	String m__mpath="";
	int m__frames=0;
	int m__flags=0;
	
	c_IOnLoadImageComplete m__onComplete=null;
	
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String path, int frames, int flags, c_IOnLoadImageComplete onComplete){
		super.m_AsyncImageLoaderThread_new();
		// The graphics device is captured on the constructing thread for use by the loading
		// thread.
		m__device=bb_graphics.g_GetGraphicsDevice();
		m__mpath=path;
		this.m__path=bb_data.g_FixDataPath(path);
		this.m__frames=frames;
		this.m__flags=flags;
		this.m__onComplete=onComplete;		
		return this;
	}
	
	@Override
	public final void Start(){

		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();		
	}

	@Override
	public final void p_UpdateAsyncEvents(){
		if (IsRunning()){
			
			return;
		}
		
		bb_asyncevent.g_RemoveAsyncEventSource(this);		
		if (m__result){
			// The surface is finished on the polling thread before being wrapped in an image.
			m__surface.OnUnsafeLoadComplete();
			c_Image image=new c_Image().m_Image_new().p_Init2(m__surface, m__frames, m__flags);
			m__onComplete.p_OnLoadImageComplete(image,m__mpath, this);
			
			return;
		}
		m__onComplete.p_OnLoadImageComplete(null,m__mpath, this);
	}
	
	public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
		super.m_AsyncImageLoaderThread_new();
		return this;
	}
}
