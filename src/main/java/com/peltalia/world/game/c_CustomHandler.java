/*
 * An event handler interface that adds a callback for custom events.
 */
package com.peltalia.world.game;

interface c_CustomHandler extends c_EventHandler
{
	public abstract void p_OnCustomEvent(c_Event t_event);
}
