/*
 * A state that a scene manager can name and attach itself to.
 */
package com.peltalia.world.game;

interface c_SceneInterface extends c_State
{
	void p_SetName(String t_name);
	void p_SetSceneManager(c_SceneManager t_sceneManager);
	String p_GetName();
}
