/*
 * Contract for objects given the back button; they return a boolean.
 */
package com.peltalia.world.game;

interface c_BackButtonHandler{
	boolean p_OnBack();
}
