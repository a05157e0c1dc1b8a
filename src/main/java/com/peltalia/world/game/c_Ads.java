/*
 * Gives the ad provider class its shared event manager and virtual display from the application
 * singleton, then loads the ad config; the statics are set before any provider is created.
 */
package com.peltalia.world.game;

class c_Ads{
	static c_AdManager m_adManager;
	
	public static void m_Init(){
		
		c_ImwAdProvider.m_eventManager=c_Application.m_GetInstance().p_GetSceneManager().m_eventManager;
		c_ImwAdProvider.m_virtualDisplay=c_Application.m_GetInstance().m_virtualDisplay;
		m_adManager=c_AdManager.m_Init("monkey://data/data/ads.ini");
	}
}
