/*
 * Maps a fixed virtual resolution onto the device screen. AutoFit stretches each axis on its own.
 * AutoFitAndKeepRatio uses one zoom for both axes and centres the picture with offsets.
 * OnPreRender pushes the transform and clips drawing to the virtual area. OnPostRender resets the
 * clip to the full device and pops, so the two calls must be paired. TranslateX and TranslateY
 * turn device coordinates back into virtual ones.
 */
package com.peltalia.world.game;

class c_VirtualDisplay implements c_IOnPreRender,c_IOnPostRender{
	float m_virtualWidth=.0f;
	float m_virtualHeight=.0f;
	float m_zoomX=.0f;
	float m_zoomY=.0f;
	float m_rotation=.0f;
	boolean m_overscan=false;
	float m_offsetX=.0f;
	float m_offsetY=.0f;
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_vWidth,int t_vHeight){
		m_zoomX=1.0f;
		m_zoomY=1.0f;
		m_rotation=.0f;
		m_virtualWidth=(float)t_vWidth;
		m_virtualHeight=(float)t_vHeight;
		m_overscan=false;
		return this;
	}
	public final void p_AutoFitAndKeepRatio(boolean t_zoomInsteadOccupy){
		// Example: virtual 480x320 on an 800x800 device gives 1.0 > 0.667, so zoom is 800/480 ≈
		// 1.667 and offsetY is (800−533.3)/2 ≈ 133.3. With zoomInsteadOccupy set, zoom is 800/320
		// = 2.5 and offsetX is (800−1200)/2 = −200, so the sides spill past the screen.
		if((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth()>m_virtualHeight/m_virtualWidth && !t_zoomInsteadOccupy){
			m_zoomX=(float)bb_app.g_DeviceWidth()/m_virtualWidth;
			m_zoomY=m_zoomX;
			m_offsetX=0.0f;
			m_offsetY=((float)bb_app.g_DeviceHeight()-m_virtualHeight*m_zoomX)/2.0f;
		}
		else{
			m_zoomX=(float)bb_app.g_DeviceHeight()/m_virtualHeight;
			m_zoomY=m_zoomX;
			m_offsetX=((float)bb_app.g_DeviceWidth()-m_virtualWidth*m_zoomX)/2.0f;
			m_offsetY=0.0f;
		}
	}
	public final void p_AutoFit(){
		m_zoomX=(float)bb_app.g_DeviceWidth()/m_virtualWidth;
		m_zoomY=(float)bb_app.g_DeviceHeight()/m_virtualHeight;
		m_offsetX=0.0f;
		m_offsetY=0.0f;
	}
	public final float p_TranslateX(float t_rx){
		// Undoes offset and zoom only; any rotation is not taken out.
		return (t_rx-m_offsetX)/m_zoomX;
	}
	public final float p_TranslateY(float t_ry){
		return (t_ry-m_offsetY)/m_zoomY;
	}
	public final void p_PushMatrix(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_offsetX,m_offsetY);
		bb_graphics.g_Scale(m_zoomX,m_zoomY);
		// These translations make the rotation turn about the centre of the virtual area.
		bb_graphics.g_Translate(m_virtualWidth/2.0f,m_virtualHeight/2.0f);
		bb_graphics.g_Rotate(m_rotation);
		bb_graphics.g_Translate(-m_virtualWidth/2.0f,-m_virtualHeight/2.0f);
	}
	public final void p_OnPreRender(){
		p_PushMatrix();
		if(!m_overscan){
			bb_graphics.g_SetScissor(m_offsetX,m_offsetY,m_virtualWidth*m_zoomX,m_virtualHeight*m_zoomY);
		}
	}
	public final void p_PopMatrix(){
		bb_graphics.g_PopMatrix();
	}
	public final void p_OnPostRender(){
		if(!m_overscan){
			bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		}
		p_PopMatrix();
	}
}
