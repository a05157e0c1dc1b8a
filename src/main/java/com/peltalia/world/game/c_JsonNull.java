/*
 * m__instance is the one value that c_JsonParser returns for null.
 */
package com.peltalia.world.game;

class c_JsonNull extends c_JsonValue{
	static c_JsonNull m__instance;
	public final c_JsonNull m_JsonNull_new(){
		return this;
	}
	public final String p_ToJson(){
		return "null";
	}
}
