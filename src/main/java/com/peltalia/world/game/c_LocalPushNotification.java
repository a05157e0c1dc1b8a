/*
 * m_ClearAllNotifications fetches the NotificationManager from the game's Android activity and
 * cancels every notification the app has shown; m_ResetApplicationBadge does nothing.
 */
package com.peltalia.world.game;

import android.app.NotificationManager;
import android.content.Context;

class c_LocalPushNotification{
	public static void m_ClearAllNotifications(){
		((NotificationManager)BBAndroidGame.AndroidGame().GetActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
	/**
	 * Android has no badge to reset.
	 */
	public static void m_ResetApplicationBadge(){
	}
}
