/*
 * Times nested sections of code by name. p_Start2 opens a section and p_Done closes the one most
 * recently opened, then returns to its parent, so the calls must pair like brackets. Nodes are
 * kept by name in m_samples. The first time a name starts, its node is linked under whichever
 * section is open at that moment.
 */
package com.peltalia.world.game;

class c_Profiler
{
	c_StringMap3 m_samples;
	c_ProfileNode m_currentNode;
	static c_Profiler m_instance;
	public c_Profiler()
	{
		m_samples = (new c_StringMap3()).m_StringMap_new();
		m_currentNode = null;
	}
	public final void p_Start2(String t_name)
	{
		c_ProfileNode t_node = m_samples.p_Get(t_name);
		// A name seen before reuses its node and keeps its first parent, whatever section is open
		// now.
		if (t_node != null) {
			t_node.p_Init();
			m_currentNode = t_node;
		} else {
			c_ProfileNode t_sample = (new c_ProfileNode()).m_ProfileNode_new();
			t_sample.p_Init();
			t_sample.m_name = t_name;
			m_samples.p_Set7(t_name, t_sample);
			if (m_currentNode != null) {
				t_sample.m_parent = m_currentNode;
				m_currentNode.m_childs.p_AddLast15(t_sample);
			}
			m_currentNode = t_sample;
		}
	}
	public static c_Profiler m_GetInstance()
	{
		return m_instance;
	}
	public final void p_Done()
	{
		if (m_currentNode == null) {
			return;
		}
		m_currentNode.p_Stop();
		if (m_currentNode.m_parent != null) {
			m_currentNode = m_currentNode.m_parent;
		} else {
			m_currentNode = null;
		}
	}
}
