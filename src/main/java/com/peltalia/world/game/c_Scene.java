/*
 * Base class for scenes that stores the name and scene manager given to it when it is added,
 * leaving p_OnEnter and p_OnLeave to subclasses.
 */
package com.peltalia.world.game;

abstract class c_Scene implements c_SceneInterface
{
	String m_name;
	c_SceneManager m_sceneManager;
	public c_Scene()
	{
		m_name = "";
		m_sceneManager = null;
	}
	@Override public final void p_SetName(String t_name)
	{
		m_name = t_name;
	}
	@Override public final void p_SetSceneManager(c_SceneManager t_sceneManager)
	{
		m_sceneManager = t_sceneManager;
	}
	public final c_SceneManager p_GetSceneManager()
	{
		return m_sceneManager;
	}
	@Override public final String p_GetName()
	{
		return m_name;
	}
	@Override public abstract void p_OnEnter();
	@Override public abstract void p_OnLeave();
	public final c_Scene m_Scene_new()
	{
		return this;
	}
}
