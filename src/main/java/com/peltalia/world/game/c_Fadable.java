/*
 * Extends c_Playable with fade-out and fade-in operations.
 */
package com.peltalia.world.game;

interface c_Fadable extends c_Playable
{
	void p_FadeOut();
	void p_FadeIn();
}
