/*
 * Default accessors report through bb_std_lang.error, with a fallback return of false, 0, 0.0 or
 * an empty string; subclasses override their own accessor and must define p_ToJson.
 */
package com.peltalia.world.game;

/**
 * Base of the JSON values. Each kind answers only its own accessor; the others are errors.
 */
abstract class c_JsonValue{
	public boolean p_BoolValue(){
		bb_std_lang.error("Unsupported JSON operation");
		return false;
	}
	public int p_IntValue(){
		bb_std_lang.error("Unsupported JSON operation");
		return 0;
	}
	public float p_FloatValue(){
		bb_std_lang.error("Unsupported JSON operation");
		return 0.0f;
	}
	public String p_StringValue(){
		bb_std_lang.error("Unsupported JSON operation");
		return "";
	}
	public abstract String p_ToJson();
}
