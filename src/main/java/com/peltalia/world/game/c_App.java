/*
 * Base application that registers itself as the global app and installs a game delegate on the
 * platform game. The overridable hooks return 0 and do nothing except back, which ends the app.
 */
package com.peltalia.world.game;

class c_App{
	
	public final c_App m_App_new(){
		
		// Only one app may exist; a second construction raises an error.
		if (bb_app.g__app!=null) bb_std_lang.error("App has already been created");
		
		bb_app.g__app=this;
		
		bb_app.g__delegate=new c_GameDelegate().m_GameDelegate_new();
				
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
				
		
		return this;
	}
	
	public int p_OnCreate(){ // virtual
		return 0;
	}
	
	public int p_OnUpdate(){ // virtual
		return 0;
	}	
	public int p_OnSuspend(){ // virtual
		return 0;
	}
	
	public int p_OnResume(){ // virtual
		return 0;
	}
	
	public int p_OnRender(){ // virtual
		return 0;
	}
	
	public int p_OnLoading(){ // virtual
		return 0;
	}
	
	public final int p_OnClose(){
		bb_app.g_EndApp();
		return 0;
	}
	
	/**
	 * Default back handling closes the app through p_OnClose.
	 */
	public int p_OnBack(){ // virtual
		p_OnClose();
		return 0;
	}
	
	public final int p_OnResize(){
		return 0;
	}
	
	
}
