/*
 * Updateable that can be started and asked whether it is playing or finished.
 */
package com.peltalia.world.game;

interface c_Playable extends c_Updateable {
	void p_Start();

	boolean p_IsPlaying();

	boolean p_IsFinished();
}
