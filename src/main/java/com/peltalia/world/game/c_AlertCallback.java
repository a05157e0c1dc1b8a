/*
 * Receives an alert dialog's result as a number and a string.
 */
package com.peltalia.world.game;

interface c_AlertCallback{	
	void p_OnAlertCallback(int value, String string);
}
