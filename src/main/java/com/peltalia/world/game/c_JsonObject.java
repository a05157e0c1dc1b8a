/*
 * The values are held in a c_StringMap10. An object is built empty, from text through
 * c_JsonParser, or around a given map, which it then shares rather than copies.
 */
package com.peltalia.world.game;

class c_JsonObject extends c_JsonValue{
	c_StringMap10 m__data=null;
	public final c_JsonObject m_JsonObject_new(){
		this.m__data=new c_StringMap10().m_StringMap_new();
		return this;
	}
	/**
	 * Parses the text, which must hold a JSON object.
	 */
	public final c_JsonObject m_JsonObject_new2(String t_json){
		this.m__data=new c_JsonParser().m_JsonParser_new(t_json).p_ParseObject();
		return this;
	}
	public final c_JsonObject m_JsonObject_new3(c_StringMap10 t_data){
		this.m__data=t_data;
		return this;
	}
	/**
	 * A missing key gives t_defval; a key holding JSON null gives c_JsonNull.m__instance.
	 */
	public final c_JsonValue p_Get4(String t_key,c_JsonValue t_defval){
		c_Node33 t_node=this.m__data.p_FindNode(t_key);
		if(t_node==null){
			return t_defval;
		}
		return t_node.m_value;
	}
	public final int p_GetInt(String t_key,int t_defval){
		c_JsonValue t_value=this.p_Get4(t_key,null);
		// Only a missing key gives t_defval; any value that is present, JSON null included, goes
		// to its own p_IntValue.
		return t_value!=null ? t_value.p_IntValue() : t_defval;
	}
	public final void p_SetInt(String t_key,int t_value){
		// The value is stored as its decimal text, so -7 becomes the number "-7".
		this.m__data.p_Set21(t_key,new c_JsonNumber().m_JsonNumber_new(String.valueOf(t_value)));
	}
	public final c_StringMap10 p_GetData(){
		// This returns the live map, so changes made through it alter this object.
		return this.m__data;
	}
	/**
	 * Members in key order, e.g. {"a":1,"b":"x"}.
	 */
	public final String p_ToJson(){
		String t_json="{";
		c_Node33 t_node=this.m__data.p_FirstNode();
		while(t_node!=null){
			// A length above 1 means a member is already written and a comma is needed; the first
			// member follows "{" directly.
			if(t_json.length()>1){
				t_json=t_json+",";
			}
			// Keys are wrapped in c_JsonString so that they come out quoted like any string value.
			t_json=t_json+new c_JsonString().m_JsonString_new(t_node.m_key).p_ToJson()+":"+t_node.m_value.p_ToJson();
			t_node=t_node.p_NextNode();
		}
		return t_json+"}";
	}
}
