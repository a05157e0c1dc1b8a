/*
 * Holds a named polyline's position, path and string property map; the constructor only returns
 * the instance.
 */
package com.peltalia.world.game;

class c_Polyline{
	String m_name="";
	c_Vector2D m_position=(new c_Vector2D()).m_Vector2D_new(0.0f,0.0f);
	c_Path m_path=(new c_Path()).m_Path_new();
	public final c_Polyline m_Polyline_new(){
		return this;
	}
	c_StringMap7 m_properties=(new c_StringMap7()).m_StringMap_new();
}
