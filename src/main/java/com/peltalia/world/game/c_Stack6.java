/*
 * Array-backed stack of products with indexed access, a p_ToArray that copies only the used slots,
 * and an enumerator; capacity grows to length*2+10, e.g. 0, 10, 30.
 */
package com.peltalia.world.game;

/**
 * A growable stack of store products.
 */
class c_Stack6{
	static c_Product m_NIL;
	c_Product[] m_data=new c_Product[0];
	int m_length=0;
	public final c_Stack6 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_Product p_Get2(int t_index){
		// The index must be below p_Length2; it is not checked here.
		return m_data[t_index];
	}
	public final void p_Push19(c_Product t_value){
		if(m_length==m_data.length){
			m_data=(c_Product[])bb_std_lang.resize(m_data,m_length*2+10,c_Product.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_Product[] p_ToArray(){
		c_Product[] t_t=new c_Product[m_length];
		System.arraycopy(m_data,0,t_t,0,m_length);
		return t_t;
	}
	public final c_Enumerator18 p_ObjectEnumerator(){
		return new c_Enumerator18().m_Enumerator_new(this);
	}
}
