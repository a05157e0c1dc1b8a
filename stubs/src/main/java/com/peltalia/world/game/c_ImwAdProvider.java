// Stand-in for the ad network: it never contacts its server and never has an ad.
package com.peltalia.world.game;

class c_ImwAdProvider implements c_AdProvider,c_FullscreenAd{
	static c_EventManagerInterface m_eventManager;
	static c_VirtualDisplay m_virtualDisplay;
	boolean m_parentalGate=false;
	String m_server="";
	String m_trackingPixel="";

	public final c_ImwAdProvider m_ImwAdProvider_new(){
		return this;
	}
	@Override public final void p_Init(){
	}
	@Override public final void p_HideAds(){
	}
	@Override public final boolean p_ShowFullscreenAd(){
		return false;
	}
}
