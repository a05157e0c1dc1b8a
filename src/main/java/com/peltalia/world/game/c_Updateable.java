/*
 * Implemented by objects that receive the float delta passed on by an update handler.
 */
package com.peltalia.world.game;

interface c_Updateable{
	void p_OnUpdate2(float t_delta);
}
