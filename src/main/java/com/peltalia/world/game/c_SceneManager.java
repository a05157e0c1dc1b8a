/*
 * Holds scenes by name and switches between them through a three-value state driven by
 * p_OnUpdate2. State 0 enters the current scene, 1 idles while it runs, and 2, set by p_Goto,
 * waits for any fader to finish before p_SwitchScenes leaves the old scene and resets the state to
 * 0. Entering registers the scene with the event manager and fades in, when those are set.
 */
package com.peltalia.world.game;

class c_SceneManager implements c_Updateable,c_StateMachine
{
	int m_state;
	c_StringMap m_scenes;
	c_EventManagerInterface m_eventManager;
	c_Fadable m_fader;
	c_SceneInterface m_currentScene;
	c_SceneInterface m_nextScene;
	public c_SceneManager()
	{
		m_state = 0;
		m_scenes = null;
		m_eventManager = null;
		m_fader = null;
		m_currentScene = null;
		m_nextScene = null;
	}
	public final void p_Init()
	{
		m_state = 0;
		m_scenes = (new c_StringMap()).m_StringMap_new();
	}
	public final c_SceneManager m_SceneManager_new()
	{
		p_Init();
		return this;
	}
	public final void p_Add(String t_name, c_SceneInterface t_scene)
	{
		// The first scene added becomes the current one, so p_OnUpdate2 enters it without needing
		// a p_Goto.
		if (m_scenes.p_IsEmpty()) {
			m_currentScene = t_scene;
		}
		t_scene.p_SetName(t_name);
		t_scene.p_SetSceneManager(this);
		m_scenes.p_Set(t_name, t_scene);
	}
	public final void p_SwitchScenes()
	{
		m_currentScene.p_OnLeave();
		if (m_eventManager != null) {
			m_eventManager.p_RemoveComponent(m_currentScene);
		}
		m_currentScene = m_nextScene;
		m_nextScene = null;
		m_state = 0;
	}
	@Override public final void p_OnUpdate2(float t_elapsed)
	{
		if (m_currentScene == null) {
			bb_std_lang.error("No active scene found!");
		}
		int t_1 = m_state;
		if (t_1 == 0) {
			if (m_eventManager != null) {
				m_eventManager.p_RegisterComponent(m_currentScene, "", 127);
			}
			m_currentScene.p_OnEnter();
			m_state = 1;
			if (m_fader != null) {
				m_eventManager.p_ComponentToFront(m_fader);
				m_fader.p_FadeIn();
			}
		} else if (t_1 == 1) {
		} else if (t_1 == 2) {
			if (m_fader != null) {
				if (m_fader.p_IsFinished()) {
					p_SwitchScenes();
				}
			} else {
				p_SwitchScenes();
			}
		}
	}
	public final c_SceneInterface p_Goto(String t_name)
	{
		// Asking again for the scene already pending returns early, so the fade-out is not
		// restarted.
		if (m_nextScene != null && m_nextScene.p_GetName().compareTo(t_name) == 0) {
			return m_nextScene;
		}
		m_state = 2;
		if (m_fader != null) {
			m_eventManager.p_ComponentToFront(m_fader);
			m_fader.p_FadeOut();
		}
		m_nextScene = m_scenes.p_Get(t_name);
		if (m_nextScene == null) {
			bb_std_lang.error("Scene " + t_name + " not found!");
		}
		return m_nextScene;
	}
}
