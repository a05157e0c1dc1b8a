/*
 * Application singleton that maps touch positions into virtual-display coordinates and mirrors the
 * display zoom after each virtual-display update. m_GetInstance creates it on first use.
 */
package com.peltalia.world.game;

class c_Application extends c_BaseApplication{
	float m_minZoomFactorX=0;
	float m_minZoomFactorY=0;
	
	public final c_Application m_Application_new(){		
		super.m_BaseApplication_new2();
		return this;
	}
	
	@Override
	public final void p_UpdateVirtualDisplay(){
		super.p_UpdateVirtualDisplay();		
		// Records the zoom just computed as the minimum zoom factors.
		m_minZoomFactorX=m_virtualDisplay.m_zoomX;
		m_minZoomFactorY=m_virtualDisplay.m_zoomY;
	}
	
	/**
	 * Divides by zoom, subtracts the offset and truncates; touch 300 with zoom 2 and offset 10
	 * gives 140.
	 */
	public final int p_VirtualMouseX(int i){
		return (int)(bb_input.g_TouchX(i) / m_virtualDisplay.m_zoomX - m_virtualDisplay.m_offsetX);
	}

	public final int p_VirtualMouseY(int i){
		return (int)(bb_input.g_TouchY(i) / m_virtualDisplay.m_zoomY - m_virtualDisplay.m_offsetY);
	}
	
	public final void p_SetNextScene(String scene){
		p_GetSceneManager().p_Goto(scene);
	}
	
	static c_Application m_application;
	public static c_Application m_GetInstance(){
		if(m_application==null){
			m_application=new c_Application().m_Application_new();
		}
		return m_application;
	}
}
