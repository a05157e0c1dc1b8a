/*
 * Receives the gate's outcome: true only when the right answer was chosen.
 */
package com.peltalia.world.game;

interface c_ParentalGateCallback {
	void p_OnParentalGate(boolean t_granted);
}
