/*
 * Gates calls to the profiler singleton, so sections can be marked whether or not one exists.
 */
package com.peltalia.world.game;

/**
 * Timing sections go to c_Profiler.m_instance; with no profiler these calls do nothing.
 */
class bb_profiler{
	public static void g_Profile(String t_name){
		if(c_Profiler.m_instance!=null){
			c_Profiler.m_instance.p_Start2(t_name);
		}
	}
	public static void g_Done(){
		if(c_Profiler.m_instance!=null){
			c_Profiler.m_instance.p_Done();
		}
	}
}
