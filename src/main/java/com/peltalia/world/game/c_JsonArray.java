/*
 * Wraps a fixed array of parsed values. p_ToJson joins each element's own p_ToJson with commas,
 * for example [1,"a",true], and an empty array gives []. p_Get2 with an index out of range throws
 * ArrayIndexOutOfBoundsException.
 */
package com.peltalia.world.game;

class c_JsonArray extends c_JsonValue{
	c_JsonValue[] m__data=null;
	public final c_JsonArray m_JsonArray_new(c_JsonValue[] t_data){
		this.m__data=t_data;
		return this;
	}
	public final int p_Length2(){
		return bb_std_lang.length(this.m__data);
	}
	public final c_JsonValue p_Get2(int t_index){
		return this.m__data[t_index];
	}
	public final String p_ToJson(){
		String t_json="[";
		for(int t_i=0;t_i<bb_std_lang.length(this.m__data);t_i=t_i+1){
			if(t_i>0){
				t_json=t_json+",";
			}
			t_json=t_json+this.m__data[t_i].p_ToJson();
		}
		return t_json+"]";
	}
}
