/*
 * m_Load builds the section list in file order. Lookups walk that list with c_Enumerator11 and
 * leave key search to c_IniSection.p_GetKey, and the typed getters parse the text that p_GetValue2
 * returns.
 */
package com.peltalia.world.game;

/**
 * An ini file: "[section]" lines, each followed by its "key=value" lines. Lines, names and values
 * are trimmed; other lines, and keys before the first section, are skipped. Names are
 * case-sensitive.
 */
class c_IniReader{
	c_List16 m_sections=new c_List16().m_List_new();
	public final c_IniReader m_IniReader_new(){
		return this;
	}
	/**
	 * Reads the text through bb_app.g_LoadString, so a relative path is a data file. A missing file
	 * gives a reader with no sections.
	 */
	public static c_IniReader m_Load(String t_path){
		c_IniReader t_reader=new c_IniReader().m_IniReader_new();
		c_IniSection t_section=null;
		// The text is split on \n only; trim then removes any trailing \r, so CRLF files read the
		// same.
		String[] t_lines=bb_std_lang.split(bb_app.g_LoadString(t_path),"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			// A line such as "[ audio ]" gives the section "audio", because the text between the
			// brackets is trimmed.
			if(t_line.startsWith("[") && t_line.endsWith("]")){
				t_section=new c_IniSection().m_IniSection_new(bb_std_lang.slice(t_line,1,-1).trim());
				t_reader.m_sections.p_AddLast16(t_section);
				continue;
			}
			// Only the first = splits the line, so "a=b=c" gives the key "a" and the value "b=c";
			// a line without = is ignored.
			int t_eq=t_line.indexOf("=");
			if(t_eq!=-1 && t_section!=null){
				t_section.m_keys.p_AddLast17(new c_IniKey().m_IniKey_new(bb_std_lang.slice(t_line,0,t_eq).trim(),bb_std_lang.slice(t_line,t_eq+1).trim()));
			}
		}
		return t_reader;
	}
	/**
	 * The value of the first matching key in the sections of that name, or "" when there is none.
	 */
	public final String p_GetValue2(String t_section,String t_key){
		c_Enumerator11 t_=m_sections.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IniSection t_sec=t_.p_NextObject();
			// Sections that share a name are all searched in order, so a key missing from the
			// first can still come from a later one.
			if(t_sec.m_name.compareTo(t_section)==0){
				c_IniKey t_k=t_sec.p_GetKey(t_key);
				if(t_k!=null){
					return t_k.m_value;
				}
			}
		}
		return "";
	}
	/**
	 * 0 for a missing key or a value that is not an integer.
	 */
	public final int p_GetValueAsInt(String t_section,String t_key){
		try{
			// A missing key yields "", which parseInt rejects, hence the 0; values were trimmed at
			// load, so " 12 " reads as 12.
			return Integer.parseInt(p_GetValue2(t_section,t_key));
		}catch(NumberFormatException t_e){
			return 0;
		}
	}
	/**
	 * 0 for a missing key or a value that is not a number.
	 */
	public final float p_GetValueAsFloat(String t_section,String t_key){
		try{
			// Float.parseFloat also accepts forms such as "1e3" or "2.5f".
			return Float.parseFloat(p_GetValue2(t_section,t_key));
		}catch(NumberFormatException t_e){
			return 0.0f;
		}
	}
}
