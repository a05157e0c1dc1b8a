/*
 * m__true and m__false are the shared instances that c_JsonParser returns, so two parsed true
 * values are the same object.
 */
package com.peltalia.world.game;

class c_JsonBool extends c_JsonValue{
	static c_JsonBool m__true;
	static c_JsonBool m__false;
	boolean m__data=false;
	public final c_JsonBool m_JsonBool_new(boolean t_value){
		this.m__data=t_value;
		return this;
	}
	public final boolean p_BoolValue(){
		return this.m__data;
	}
	public final String p_ToJson(){
		if(this.m__data){
			return "true";
		}
		return "false";
	}
}
