/*
 * StartGame must run first: it creates the graphics, audio and input devices and publishes them to
 * the bb_ globals. Only then does it call the app's p_OnCreate, so every later call finds its
 * devices in place.
 */
package com.peltalia.world.game;

/**
 * Connects the host game (BBGame) to the app in bb_app.g__app: it makes the devices at start and
 * runs each update and render.
 */
class c_GameDelegate{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	bb_input.gxtkInput m__input=null;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics.g_device=m__graphics;
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		m__input=new bb_input.gxtkInput();
		bb_input.g_device=m__input;
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		// The app is told before audio stops, and ResumeGame reverses the order so audio is
		// running again before p_OnResume.
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	public final void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame(){
		// The window is revalidated at the start of every frame, in both update and render.
		bb_app.g_ValidateDeviceWindow(true);
		// A back press counts once per press, before the update.
		for(int t_i=m__input.BeginUpdate();t_i>0;t_i=t_i-1){
			bb_app.g__app.p_OnBack();
		}
		bb_app.g__app.p_OnUpdate();
		// This closes the input frame that BeginUpdate opened, after the app has read that frame's
		// input.
		m__input.EndUpdate();
	}
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	public final void DestroyGame(){
		m__audio.StopMusic();
		m__audio.OnDestroy();
	}
}
