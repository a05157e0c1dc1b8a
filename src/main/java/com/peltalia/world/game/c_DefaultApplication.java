/*
 * An application shell that passes each lifecycle callback to an event manager created in p_Init.
 * p_OnCreate sets the update rate, 60 unless given, and runs the bootstrap if one has been
 * assigned. Update and render run inside profiler sections, and a c_Exception from the manager
 * becomes a fatal error carrying its text.
 */
package com.peltalia.world.game;

class c_DefaultApplication extends c_App
{
	int m_updateRate=60;
	c_EventManagerInterface m_eventManager;
	c_Bootstrap m_bootstrap;
	/**
	 * Both constructors call this after the base constructor, so an override can supply a
	 * different manager.
	 */
	public void p_Init(){
		this.m_eventManager = new c_EventManager().m_EventManager_new();
	}
	public final c_DefaultApplication m_DefaultApplication_new(int t_updateRate){
		super.m_App_new();
		this.m_updateRate = t_updateRate;
		p_Init();
		return this;
	}
	public final c_DefaultApplication m_DefaultApplication_new2(){
		super.m_App_new();
		p_Init();
		return this;
	}
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(this.m_updateRate);
		if(this.m_bootstrap!=null){
			this.m_bootstrap.p_Run(this);
		}
		return 0;
	}
	public final int p_OnUpdate(){
		try{
			bb_profiler.g_Profile("APP-OnUpdate");
			this.m_eventManager.p_OnUpdate();
			bb_profiler.g_Done();
			// Async events are processed after the manager's update in the same frame.
			bb_asyncevent.g_UpdateAsyncEvents();
		}catch(c_Exception t_ex){
			bb_std_lang.error("Uncaught Exception OnUpdate: "+t_ex.p_ToString());
		}
		return 0;
	}
	public final int p_OnRender(){
		// The profile section wraps the try; a caught exception raises an error, so Done is skipped.
		bb_profiler.g_Profile("APP-OnRender");
		try{
			this.m_eventManager.p_OnRender();
		}catch(c_Exception t_ex){
			bb_std_lang.error("Uncaught Exception OnRender: "+t_ex.p_ToString());
		}
		bb_profiler.g_Done();
		return 0;
	}
	/**
	 * The loading screen clears to black and draws half-transparent cyan text 40 pixels above the
	 * device bottom.
	 */
	public final int p_OnLoading(){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetColor(0.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_DrawText("Loading...Please stand by",bb_app.g_DeviceWidth()/2,bb_app.g_DeviceHeight()-40,0.5f,0.5f);
		return 0;
	}
	public int p_OnResume(){
		this.m_eventManager.p_OnResume();
		return 0;
	}
	public final int p_OnSuspend(){
		this.m_eventManager.p_OnSuspend();
		return 0;
	}
	public final int p_OnBack(){
		this.m_eventManager.p_OnBack();
		return 0;
	}
}
