/*
 * Holds one JSON string: p_StringValue returns the stored text as is, while p_ToJson copies it
 * character by character into a quoted, escaped literal.
 */
package com.peltalia.world.game;

class c_JsonString extends c_JsonValue{
	static c_JsonString m__null;
	String m__data="";
	public final c_JsonString m_JsonString_new(String t_value){
		this.m__data=t_value;
		return this;
	}
	public final String p_StringValue(){
		return this.m__data;
	}
	/**
	 * Quoted, with quote, backslash and control characters escaped.
	 */
	public final String p_ToJson(){
		StringBuilder t_buf=new StringBuilder("\"");
		for(int t_i=0;t_i<this.m__data.length();t_i=t_i+1){
			char t_c=this.m__data.charAt(t_i);
			if(t_c=='"'){
				t_buf.append("\\\"");
			}else if(t_c=='\\'){
				t_buf.append("\\\\");
			}else if(t_c=='\n'){
				t_buf.append("\\n");
			}else if(t_c=='\r'){
				t_buf.append("\\r");
			}else if(t_c=='\t'){
				t_buf.append("\\t");
			}else if(t_c<32){
				// Other control codes under 32 become backslash, u and four lowercase hex digits,
				// so code 27 is written as backslash, u, 001b.
				t_buf.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_buf.append(t_c);
			}
		}
		return t_buf.append('"').toString();
	}
}
