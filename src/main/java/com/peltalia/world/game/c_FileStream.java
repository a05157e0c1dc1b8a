/*
 * Opens files through BBFileStream and wraps the result as a c_Stream. m_OpenStream turns append
 * mode into update plus seek and returns null on failure. m_Open passes that null on, while
 * m_FileStream_new raises an error instead.
 */
package com.peltalia.world.game;

// reads and writes go straight to the underlying BBFileStream
class c_FileStream extends c_Stream
{
	BBFileStream m__stream = null;
	public static BBFileStream m_OpenStream(String t_path,String t_mode)
	{
		BBFileStream t_fs = new BBFileStream();
		// append mode opens for update and then seeks to the end
		if(!t_fs.Open(t_path,t_mode.compareTo("a")==0 ? "u" : t_mode))
		{
			return null;
		}
		if(t_mode.compareTo("a")==0)
		{
			// Seeking to the length puts the position after the last byte, so writes to a 120-byte
			// file start at offset 120.
			t_fs.Seek(t_fs.Length());
		}
		return t_fs;
	}
	public final c_FileStream m_FileStream_new(String t_path,String t_mode)
	{
		super.m_Stream_new();
		m__stream = m_OpenStream(t_path,t_mode);
		if(m__stream==null)
		{
			bb_std_lang.error("Failed to open stream");
		}
		return this;
	}
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream)
	{
		super.m_Stream_new();
		m__stream = t_stream;
		return this;
	}
	/**
	 * m__stream stays null until it is assigned.
	 */
	public final c_FileStream m_FileStream_new3()
	{
		super.m_Stream_new();
		return this;
	}
	public static c_FileStream m_Open(String t_path,String t_mode)
	{
		BBFileStream t_stream = m_OpenStream(t_path,t_mode);
		if(t_stream!=null)
		{
			return new c_FileStream().m_FileStream_new2(t_stream);
		}
		return null;
	}
	public final void p_Close()
	{
		// A second call returns early because the first one sets m__stream to null. p_Read and
		// p_Write need an open stream.
		if(m__stream==null)
		{
			return;
		}
		m__stream.Close();
		m__stream = null;
	}
	public final int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count)
	{
		return m__stream.Read(t_buffer,t_offset,t_count);
	}
	public final int p_Write(c_DataBuffer t_data,int t_offset,int t_count)
	{
		return m__stream.Write(t_data,t_offset,t_count);
	}
}
