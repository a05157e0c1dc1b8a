/*
 * Event handler that receives an update call carrying a float delta.
 */
package com.peltalia.world.game;

interface c_UpdateHandler extends c_EventHandler{
	void p_OnUpdate2(float t_delta);
}
