/*
 * Exposes BBProduct's title, type and identifier through getters; the constructor returns the
 * instance unchanged.
 */
package com.peltalia.world.game;

class c_Product extends BBProduct{
	public final String p_Title(){
		return title;
	}
	public final int p_Type(){
		return type;
	}
	public final String p_Identifier(){
		return identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
