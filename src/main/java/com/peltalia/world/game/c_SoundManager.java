/*
 * Only a static channel number and an empty constructor are defined.
 */
package com.peltalia.world.game;

// the application's sound component; m_globalChannel is the channel shared by its sounds
class c_SoundManager
{
	static int m_globalChannel;
	public final c_SoundManager m_SoundManager_new()
	{
		return this;
	}
}
