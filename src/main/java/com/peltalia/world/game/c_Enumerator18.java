/*
 * Walks forward through a c_Stack6's m_data and yields c_Product items.
 */
package com.peltalia.world.game;

class c_Enumerator18
{
	c_Stack6 m_stack = null;
	int m_index = 0;
	public final c_Enumerator18 m_Enumerator_new(c_Stack6 t_stack)
	{
		m_stack = t_stack;
		return this;
	}
	public final boolean p_HasNext()
	{
		return m_index<m_stack.p_Length2();
	}
	public final c_Product p_NextObject()
	{
		// Advances first and then returns the element just passed, so the first call returns
		// m_data[0].
		m_index += 1;
		return m_stack.m_data[m_index-1];
	}
	public final c_Enumerator18 m_Enumerator_new2()
	{
		return this;
	}
}
