/*
 * Singleton that reads an INI file to decide when fullscreen ads may show and which provider shows
 * them. m_Init builds the instance once per config path, reading the cooldown, the every-Nth rule
 * and a provider for each weighted section. p_ShowFullscreen hides ads, picks a provider, asks
 * p_ShowNextAd whether an ad is due, then tries providers until one succeeds, and a success stamps
 * the time used by the cooldown.
 */
package com.peltalia.world.game;

class c_AdManager implements c_Suspendable{
	static c_AdManager m_instance;
	
	String m_configFile="";
	c_StringMap5 m_adProviders=null;
	c_StringMap6 m_adProvidersWeight=null;
	
	boolean m_enabled=false;
	int m_cooldown=0;
	int m_lastAdShownAt=0;
	
	int m_showEveryNThAd=0;
	int m_adCount=0;
	
	c_ImwAdProvider m_iAd=null;
	
	public final c_AdManager m_AdManager_new(){
		m_adProviders=new c_StringMap5().m_StringMap_new();
		m_adProvidersWeight=new c_StringMap6().m_StringMap_new();
		m_enabled=true;
		return this;
	}
	
	public static c_AdManager m_Init(String configFile){
		
		// A different config path discards the instance so it is rebuilt from the new file.
		if ((m_instance!=null) && (m_instance.m_configFile.compareTo(configFile) != 0))
		{
			m_instance = null;
		}
		
		c_Enumerator11 e;
		if (m_instance==null){
			m_instance=new c_AdManager().m_AdManager_new();
			m_instance.m_configFile=configFile;
			c_IniReader conf=c_IniReader.m_Load(configFile);
			int v;
			
			// Minutes to milliseconds: 5 gives 300000.
			m_instance.m_cooldown=conf.p_GetValueAsInt("general", "cooldownInMinutes") * 1000 * 60;
			// Backdated by one cooldown so the first ad is not blocked by it.
			m_instance.m_lastAdShownAt = bb_app.g_Millisecs() - m_instance.m_cooldown;
			
			m_instance.m_showEveryNThAd = conf.p_GetValueAsInt("general", "onlyShowEveryNThAd");
			// Starting at N-1 makes the first p_ShowNextAd call reach N; with N=3 the count goes 2
			// to 3 and 3 mod 3 is 0, so the first request passes.
			m_instance.m_adCount=m_instance.m_showEveryNThAd-1;

			// With this flag, N=3 starts at 1, so the first request gives 2 and fails, and the
			// second gives 3 and passes.
			v=conf.p_GetValueAsInt("general", "dontShowFirstAdOnAppStart");
			if (v==1){
				m_instance.m_adCount -= 1;
			}
			
			e = conf.m_sections.p_ObjectEnumerator();
			while (e.p_HasNext()){			
				c_IniSection sec = e.p_NextObject();
				if (sec.m_name.compareTo("general")==0){
					continue;
				}
				
				int weight=conf.p_GetValueAsInt(sec.m_name, "weight");
				// Sections with weight 0 add no provider.
				if (weight==0) continue;
				
				c_AdProvider a=null;
				String val;
				// Only this section name creates a provider; any other section leaves a null and
				// is skipped.
				if (sec.m_name.compareTo("intermediaware")==0){
					a=new c_ImwAdProvider().m_ImwAdProvider_new();
					bb_std_lang.as(c_ImwAdProvider.class,a).m_server=conf.p_GetValue2("intermediaware", "server");
					bb_std_lang.as(c_ImwAdProvider.class,a).m_trackingPixel=conf.p_GetValue2("intermediaware", "trackingPixel");
					
					val=conf.p_GetValue2("intermediaware", "parentalGate");
					if (val.compareTo("0")==0){
						bb_std_lang.as(c_ImwAdProvider.class,a).m_parentalGate=false;
					}else{
						bb_std_lang.as(c_ImwAdProvider.class,a).m_parentalGate=true;
					}
					
					m_instance.m_iAd=bb_std_lang.as(c_ImwAdProvider.class,a);
				}

				if (a!=null){
					a.p_Init();
					// The intermediaware provider lives in m_iAd and is kept out of the weighted
					// maps, so weighted picks never return it.
					if (bb_std_lang.as(c_ImwAdProvider.class, a)==null){
						m_instance.m_adProviders.p_Set8(sec.m_name, a);
						m_instance.m_adProvidersWeight.p_Set9(sec.m_name, weight);
					}
				}
			}
		}
		return m_instance;
	}
	
	public final void p_Hide() {
		c_ValueEnumerator3 e = m_adProviders.p_Values().p_ObjectEnumerator();
		while (e.p_HasNext()){			
			c_AdProvider a = e.p_NextObject();
			a.p_HideAds();
		}
	}

	/**
	 * Every call that gets past the enabled check counts, even when a later check rejects it.
	 */
	public final boolean p_ShowNextAd(){
		if (!m_enabled) return false;

		m_adCount += 1;
		if (m_adCount < 1){
			return false;
		}

		if (m_showEveryNThAd > 0){
			if ((m_adCount % m_showEveryNThAd) != 0){
				return false;
			}
		}

		// With cooldown 300000 and the last ad at 1000, this passes once Millisecs reaches 301000.
		if (m_lastAdShownAt + m_cooldown <= bb_app.g_Millisecs()){
			return true;
		}

		return false;
	}

	public final void p_ReportAdWasShown(){
		
		m_lastAdShownAt = bb_app.g_Millisecs();
	}

	public final void p_ShowFullscreen(){
		
		bb_std_lang.print("AdManager.ShowFullscreen()");
		
		p_Hide();
		c_FullscreenAd ad;
		c_List25 tried=new c_List25().m_List_new();
		
		// m_iAd, when set, is always the first provider tried.
		if (m_iAd != null){
			ad = m_iAd; //if iAd enabled, let it alone be (for other tries everything else)
		}else{
			ad = c_AdManagerHelper.m_GetRandomProvider(m_adProviders, m_adProvidersWeight);
		}
		// Short-circuit order means the counter is not touched when no provider exists.
		if ((ad == null) || (!(p_ShowNextAd()))) return;
		
		int tries = 0;
		boolean result = false;
		// Up to 11 passes; a provider already tried is not called again but still uses a pass, and
		// the loop ends on success, on no provider, or after the limit.
		do{
			tries += 1;
			if (!(tried.p_Contains4(ad))){
				result = ad.p_ShowFullscreenAd();
			}
			tried.p_AddLast25(ad);
			ad=c_AdManagerHelper.m_GetRandomProvider(m_adProviders, m_adProvidersWeight);
		} while(!((result) || (tries > 10) || (ad==null)));

		if (result) p_ReportAdWasShown();
	}
	
	
	/**
	 * Suspend and resume change no state.
	 */
	@Override
	public final void p_OnSuspend(){
	}
	
	@Override
	public final void p_OnResume() {
	}
	
}
