/*
 * Abstract byte stream: subclasses supply p_Read and p_Write, and the helpers here build
 * whole-stream reads and string writes on top of them. A p_Read result of 0 or less counts as the
 * end of the stream.
 */
package com.peltalia.world.game;

/**
 * A byte stream; subclasses move the bytes with p_Read and p_Write.
 */
abstract class c_Stream{
	public final c_Stream m_Stream_new(){
		return this;
	}
	public abstract int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	/**
	 * Everything left in the stream, read in blocks of 4096 bytes and joined into one buffer.
	 */
	public final c_DataBuffer p_ReadAll(){
		c_Stack5 t_bufs=new c_Stack5().m_Stack_new();
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4096);
		int t_off=0;
		int t_len=0;
		while(true){
			// A read may return fewer bytes than asked, so t_off fills the block over several
			// calls.
			int t_n=p_Read(t_buf,t_off,4096-t_off);
			if(t_n<=0){
				break;
			}
			t_off+=t_n;
			t_len+=t_n;
			if(t_off==4096){
				t_off=0;
				t_bufs.p_Push16(t_buf);
				t_buf=new c_DataBuffer().m_DataBuffer_new(4096);
			}
		}
		// Example: 5000 bytes give one full block copied at 0, then the last 904 bytes at 4096; an
		// empty stream gives a zero-length buffer.
		c_DataBuffer t_data=new c_DataBuffer().m_DataBuffer_new(t_len);
		t_off=0;
		c_Enumerator16 t_=t_bufs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_DataBuffer t_tbuf=t_.p_NextObject();
			t_tbuf.p_CopyBytes(0,t_data,t_off,4096);
			t_tbuf.Discard();
			t_off+=4096;
		}
		t_buf.p_CopyBytes(0,t_data,t_off,t_len-t_off);
		t_buf.Discard();
		return t_data;
	}
	/**
	 * The rest of the stream decoded as text ("utf8" or "ascii").
	 */
	public final String p_ReadString2(String t_encoding){
		c_DataBuffer t_buf=p_ReadAll();
		String t_str=t_buf.p_PeekString2(0,t_encoding);
		t_buf.Discard();
		return t_str;
	}
	public final void p_WriteString(String t_value,String t_encoding){
		// A UTF-16 char takes at most 3 UTF-8 bytes, so length*3 fits the encoded text; only the
		// t_len bytes written are sent.
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_value.length()*3);
		int t_len=t_buf.p_PokeString(0,t_value,t_encoding);
		p_Write(t_buf,0,t_len);
		t_buf.Discard();
	}
}
