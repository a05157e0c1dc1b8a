/*
 * Times one named section of code in milliseconds and keeps the running total, count, minimum and
 * maximum of its durations. Each p_Stop call must come after a p_Init call, and together they add
 * one sample.
 */
package com.peltalia.world.game;

class c_ProfileNode
{
	int m_startTime;
	c_List15 m_childs;
	String m_name;
	c_ProfileNode m_parent;
	float m_dSum;
	int m_dCount;
	float m_dMin;
	float m_dMax;
	public c_ProfileNode()
	{
		m_startTime = 0;
		m_childs = null;
		m_name = "";
		m_parent = null;
		m_dSum = 0.0f;
		m_dCount = 0;
		m_dMin = 0.0f;
		m_dMax = 0.0f;
	}
	public final void p_Init()
	{
		m_startTime = bb_app.g_Millisecs();
	}
	public final c_ProfileNode m_ProfileNode_new()
	{
		m_childs = (new c_List15()).m_List_new();
		return this;
	}
	public final void p_Stop()
	{
		int t_d = bb_app.g_Millisecs() - m_startTime;
		m_dSum += (float)(t_d);
		m_dCount += 1;
		// The first sample sets the minimum outright, because m_dMin starts at 0 and could
		// otherwise never rise above it.
		if (m_dCount == 1 || (float)(t_d) < m_dMin) {
			m_dMin = (float)(t_d);
		}
		if ((float)(t_d) > m_dMax) {
			m_dMax = (float)(t_d);
		}
	}
}
