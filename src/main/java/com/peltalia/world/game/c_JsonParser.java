/*
 * m__pos is one cursor shared by every method: each parse method starts at it and leaves it just
 * past what it consumed, so calls chain directly. p_ParseValue dispatches on the first non-space
 * character, and objects and arrays recurse back into it for their members. Whitespace is skipped
 * before tokens, never inside strings.
 */
package com.peltalia.world.game;

/**
 * Recursive-descent JSON reader over one text. true, false and null give the shared c_JsonBool and
 * c_JsonNull instances; a syntax error calls bb_std_lang.error with the position.
 */
class c_JsonParser{
	String m__text="";
	int m__pos=0;
	public final c_JsonParser m_JsonParser_new(String t_json){
		this.m__text=t_json;
		this.m__pos=0;
		return this;
	}
	public final c_JsonValue p_ParseValue(){
		p_SkipWhitespace();
		// The text ends where a value is needed, as with empty input or "[1," where nothing
		// follows the comma.
		if(m__pos>=m__text.length()){
			p_Fail("value expected");
		}
		char t_c=m__text.charAt(m__pos);
		if(t_c=='{'){
			return new c_JsonObject().m_JsonObject_new3(p_ParseObject());
		}
		if(t_c=='['){
			return new c_JsonArray().m_JsonArray_new(p_ParseArray());
		}
		if(t_c=='"'){
			return new c_JsonString().m_JsonString_new(p_ParseString());
		}
		// Only '-' or a digit starts a number, so "+1" and ".5" fail as unexpected characters.
		if(t_c=='-' || t_c>='0' && t_c<='9'){
			return new c_JsonNumber().m_JsonNumber_new(p_ParseNumber());
		}
		// The literals match as prefixes and consume only their own letters; anything after them
		// is left for the caller to check.
		if(m__text.startsWith("true",m__pos)){
			m__pos+=4;
			return c_JsonBool.m__true;
		}
		if(m__text.startsWith("false",m__pos)){
			m__pos+=5;
			return c_JsonBool.m__false;
		}
		if(m__text.startsWith("null",m__pos)){
			m__pos+=4;
			return c_JsonNull.m__instance;
		}
		p_Fail("unexpected character '"+t_c+"'");
		return null;
	}
	public final c_StringMap10 p_ParseObject(){
		c_StringMap10 t_data=new c_StringMap10().m_StringMap_new();
		p_SkipWhitespace();
		p_Expect('{');
		p_SkipWhitespace();
		// An empty object returns at once; otherwise members are read until a '}' follows a value.
		if(m__pos<m__text.length() && m__text.charAt(m__pos)=='}'){
			m__pos+=1;
			return t_data;
		}
		while(true){
			p_SkipWhitespace();
			// Keys must be quoted strings, because p_ParseString begins with p_Expect('"').
			String t_key=p_ParseString();
			p_SkipWhitespace();
			p_Expect(':');
			t_data.p_Set21(t_key,p_ParseValue());
			p_SkipWhitespace();
			// A comma must be followed by another member, so {"a":1,} fails where the key's
			// opening quote is expected.
			if(m__pos<m__text.length() && m__text.charAt(m__pos)==','){
				m__pos+=1;
			}else{
				p_Expect('}');
				return t_data;
			}
		}
	}
	public final c_JsonValue[] p_ParseArray(){
		// The buffer starts with 16 slots and doubles when full, so the 17th value grows it to 32;
		// the result is then trimmed to the exact count.
		c_JsonValue[] t_data=new c_JsonValue[16];
		int t_count=0;
		p_SkipWhitespace();
		p_Expect('[');
		p_SkipWhitespace();
		if(m__pos<m__text.length() && m__text.charAt(m__pos)==']'){
			m__pos+=1;
			// An empty array returns a zero-length array rather than the 16-slot buffer.
			return new c_JsonValue[0];
		}
		while(true){
			if(t_count==t_data.length){
				t_data=java.util.Arrays.copyOf(t_data,t_count*2);
			}
			t_data[t_count]=p_ParseValue();
			t_count+=1;
			p_SkipWhitespace();
			// A trailing comma as in "[1,]" fails because p_ParseValue then meets ']'.
			if(m__pos<m__text.length() && m__text.charAt(m__pos)==','){
				m__pos+=1;
			}else{
				p_Expect(']');
				return java.util.Arrays.copyOf(t_data,t_count);
			}
		}
	}
	/**
	 * Reads a quoted string and resolves its escapes, \\uXXXX included.
	 */
	public final String p_ParseString(){
		p_Expect('"');
		StringBuilder t_buf=new StringBuilder();
		while(true){
			if(m__pos>=m__text.length()){
				p_Fail("unterminated string");
			}
			char t_c=m__text.charAt(m__pos);
			// The cursor moves before the character is examined, so the closing quote is consumed
			// as well.
			m__pos+=1;
			if(t_c=='"'){
				return t_buf.toString();
			}
			// Any other character, a raw newline included, is copied unchanged.
			if(t_c!='\\'){
				t_buf.append(t_c);
				continue;
			}
			if(m__pos>=m__text.length()){
				p_Fail("unterminated string");
			}
			char t_e=m__text.charAt(m__pos);
			m__pos+=1;
			if(t_e=='"' || t_e=='\\' || t_e=='/'){
				t_buf.append(t_e);
			}else if(t_e=='b'){
				t_buf.append('\b');
			}else if(t_e=='f'){
				t_buf.append('\f');
			}else if(t_e=='n'){
				t_buf.append('\n');
			}else if(t_e=='r'){
				t_buf.append('\r');
			}else if(t_e=='t'){
				t_buf.append('\t');
			}else if(t_e=='u'){
				int t_code=0;
				// This reads exactly four hex digits of either case; for example, "00e9" gives
				// 14*16+9 = 233.
				for(int t_i=0;t_i<4;t_i=t_i+1){
					int t_digit=m__pos<m__text.length() ? Character.digit(m__text.charAt(m__pos),16) : -1;
					if(t_digit<0){
						p_Fail("bad \\u escape");
					}
					t_code=t_code*16+t_digit;
					m__pos+=1;
				}
				// Each escape gives one UTF-16 unit, so a surrogate pair arrives as two escapes
				// appended in turn.
				t_buf.append((char)t_code);
			}else{
				p_Fail("bad escape '\\"+t_e+"'");
			}
		}
	}
	/**
	 * Returns the number's text: optional minus, digits, optional fraction and exponent.
	 */
	public final String p_ParseNumber(){
		int t_start=m__pos;
		// For example, "-12.5e+3" consumes the sign, 12, .5, e, + and 3 in that order.
		if(m__pos<m__text.length() && m__text.charAt(m__pos)=='-'){
			m__pos+=1;
		}
		if(p_SkipDigits()==0){
			p_Fail("digit expected");
		}
		if(m__pos<m__text.length() && m__text.charAt(m__pos)=='.'){
			m__pos+=1;
			// A dot needs at least one digit after it, so "1." fails, and an exponent likewise
			// needs digits.
			if(p_SkipDigits()==0){
				p_Fail("digit expected");
			}
		}
		if(m__pos<m__text.length() && (m__text.charAt(m__pos)=='e' || m__text.charAt(m__pos)=='E')){
			m__pos+=1;
			if(m__pos<m__text.length() && (m__text.charAt(m__pos)=='+' || m__text.charAt(m__pos)=='-')){
				m__pos+=1;
			}
			if(p_SkipDigits()==0){
				p_Fail("digit expected");
			}
		}
		// The text is returned unconverted, and c_JsonNumber parses it when its value is asked
		// for.
		return m__text.substring(t_start,m__pos);
	}
	public final int p_SkipDigits(){
		int t_start=m__pos;
		while(m__pos<m__text.length() && m__text.charAt(m__pos)>='0' && m__text.charAt(m__pos)<='9'){
			m__pos+=1;
		}
		// This returns how many digits were passed, so callers can require at least one.
		return m__pos-t_start;
	}
	public final void p_SkipWhitespace(){
		while(m__pos<m__text.length()){
			char t_c=m__text.charAt(m__pos);
			// Only these four characters count as whitespace; any other, a form feed for example,
			// ends the skip.
			if(t_c!=' ' && t_c!='\t' && t_c!='\n' && t_c!='\r'){
				return;
			}
			m__pos+=1;
		}
	}
	public final void p_Expect(char t_c){
		if(m__pos>=m__text.length() || m__text.charAt(m__pos)!=t_c){
			// This also fails at the end of the text; on success it consumes exactly one
			// character.
			p_Fail("'"+t_c+"' expected");
		}
		m__pos+=1;
	}
	public final void p_Fail(String t_msg){
		// The message carries the cursor, for example "JSON parse error at 7: ':' expected".
		bb_std_lang.error("JSON parse error at "+String.valueOf(m__pos)+": "+t_msg);
	}
}
