/*
 * Shows a two-button exit confirmation using Android string resources and, when the second button
 * is chosen, marks the game to leave.
 */
package com.peltalia.world.game;

import com.android.MemoryManager;
import com.thisisgameszone.zakpirate.R;

class c_BackRequester implements c_AlertCallback{
	c_SceneGame m_game=null;
	
	public final c_BackRequester m_BackRequester_new(c_SceneGame sceneGame){
		m_game=sceneGame;
		c_DeviceNonNative.m_ShowAlert(BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.exit_game), BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.exit_game_confirm), new String[]{"No", "Yes"},this);
		MemoryManager.manageMemory(true);
		return this;
	}
	
	public final c_BackRequester m_BackRequester_new2(){
		return this;
	}
	
	@Override
	public final void p_OnAlertCallback(int value, String string) {
		// Index 1 is "Yes" in the button array passed to the alert.
		if (value == 1){
			m_game.m_leave = true;
		}
	}
}
