/*
 * The text is kept unchanged, so p_ToJson writes back exactly what was parsed; "1.50" stays
 * "1.50".
 */
package com.peltalia.world.game;

/**
 * Keeps the number as its JSON text.
 */
class c_JsonNumber extends c_JsonValue{
	static c_JsonNumber m__zero;
	String m__data="";
	public final c_JsonNumber m_JsonNumber_new(String t_value){
		this.m__data=t_value;
		return this;
	}
	/**
	 * Fractions are cut off toward zero, e.g. "3.7" gives 3 and "-2.5" gives -2.
	 */
	public final int p_IntValue(){
		// Parsing through double lets "1e3" give 1000, which Integer.parseInt would reject.
		return (int)Double.parseDouble(this.m__data);
	}
	public final float p_FloatValue(){
		return Float.parseFloat(this.m__data);
	}
	public final String p_ToJson(){
		return this.m__data;
	}
}
