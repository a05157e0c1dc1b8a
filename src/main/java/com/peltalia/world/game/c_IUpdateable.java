/*
 * c_ImageTweenComponent implements this; p_OnUpdate runs once per p_UpdateAll pass.
 */
package com.peltalia.world.game;

// updated by c_GameObjectContainer.p_UpdateAll
interface c_IUpdateable
{
	void p_OnUpdate();
}
