/*
 * Abstract base with no state of its own; subclasses add the interfaces they need.
 */
package com.peltalia.world.game;

// base of the objects a c_GameObjectContainer updates (c_IUpdateable) and draws (c_IRenderable)
abstract class c_GameObject
{
	public final c_GameObject m_GameObject_new()
	{
		return this;
	}
}
