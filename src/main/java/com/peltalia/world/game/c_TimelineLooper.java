/*
 * Marks a loop point in a Timeline; being a Tween it fits in a step, and Timeline lowers loop
 * instead of updating it.
 */
package com.peltalia.world.game;

/**
 * Loop marker step: loop holds the remaining passes and is decremented by Timeline.
 */
class c_TimelineLooper extends c_Tween{
	int m_loop=0;
	public final c_TimelineLooper m_TimelineLooper_new(int t_count){
		super.m_Tween_new();
		this.m_loop=t_count;
		return this;
	}
	public final c_TimelineLooper m_TimelineLooper_new2(){
		super.m_Tween_new();
		return this;
	}
}
