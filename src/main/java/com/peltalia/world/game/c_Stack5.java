/*
 * Array-backed stack that c_Stream.p_ReadAll uses to hold full 4096-byte blocks; capacity grows to
 * length*2+10 when full, e.g. 0, 10, 30.
 */
package com.peltalia.world.game;

/**
 * A growable stack of data buffers (the full blocks of c_Stream.p_ReadAll).
 */
class c_Stack5{
	static c_DataBuffer m_NIL;
	c_DataBuffer[] m_data=new c_DataBuffer[0];
	int m_length=0;
	public final c_Stack5 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final void p_Push16(c_DataBuffer t_value){
		if(m_length==m_data.length){
			m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,m_length*2+10,c_DataBuffer.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_Enumerator16 p_ObjectEnumerator(){
		return new c_Enumerator16().m_Enumerator_new(this);
	}
}
