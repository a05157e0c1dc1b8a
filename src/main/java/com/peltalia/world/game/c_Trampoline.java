/*
 * Declares one no-argument callback, p_OnJump, for implementing classes.
 */
package com.peltalia.world.game;

interface c_Trampoline{
	public void p_OnJump();
}
