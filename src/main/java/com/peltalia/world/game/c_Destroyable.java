/*
 * The contract for objects that report whether they are destroyed and receive a destroy
 * notification.
 */
package com.peltalia.world.game;

interface c_Destroyable
{
	public abstract boolean p_IsDestroyed();
	public abstract void p_OnDestroy();
}
