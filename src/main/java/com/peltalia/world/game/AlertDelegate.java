/*
 * Defines the callback that receives the answer to a shown alert.
 */
package com.peltalia.world.game;

/** Answers an alert: the index of the chosen button and its text. */
abstract class AlertDelegate{
	abstract void Call(int result,String text);
}
