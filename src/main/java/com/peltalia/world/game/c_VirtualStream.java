/*
 * Loads a whole file into a string and reads it line by line, keeping a cursor in m_pos. Close
 * clears the buffer and cursor.
 */
package com.peltalia.world.game;

class c_VirtualStream {
	boolean m_littleEndian=false;
	int m_pos=0;
	String m_stream="";
	public final c_VirtualStream m_VirtualStream_new(){
		m_littleEndian=true;
		return this;
	}
	public final int p_Open(String t_fileName){
		m_pos=0;
		m_stream=bb_app.g_LoadString(t_fileName);
		return 0;
	}
	public final c_VirtualStream m_VirtualStream_new2(String t_fileName){
		m_littleEndian=true;
		p_Open(t_fileName);
		return this;
	}
	public final boolean p_Eof(){
		return m_pos>=m_stream.length();
	}
	/**
	 * Each returned line keeps its terminator. A CR LF pair yields the line ending in CR, and the
	 * next call returns just the LF. A last line without a terminator is returned whole.
	 */
	public final String p_ReadLine(){
		String t_buffer="";
		int t_position=m_pos;
		while(t_position<=m_stream.length()-1){
			if(m_stream.charAt(t_position)==10 || m_stream.charAt(t_position)==13){
				t_buffer=bb_std_lang.slice(m_stream,m_pos,t_position+1);
				m_pos=t_position+1;
				return t_buffer;
			}
			else{
				if(t_position==m_stream.length()-1){
					t_buffer=bb_std_lang.slice(m_stream,m_pos,t_position+1);
					m_pos=t_position+1;
					return t_buffer;
				}
				t_position=t_position+1;
			}
		}
		// At or past the end, the cursor still advances and an empty string is returned, so Eof
		// stays true.
		m_pos=m_pos+1;
		return "";
	}
	public final void p_Close(){
		m_stream="";
		m_pos=0;
	}
}
