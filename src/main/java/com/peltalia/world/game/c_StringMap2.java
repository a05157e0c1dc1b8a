/*
 * Has no fields and no base map, so its instances hold nothing.
 */
package com.peltalia.world.game;

/**
 * The named values of a tween. Nothing is stored in it yet, so it holds only its constructor.
 */
class c_StringMap2{
	public final c_StringMap2 m_StringMap_new(){
		return this;
	}
}
