/*
 * Steps a value linearly from m_p1 to m_p2 over m_steps updates; p_Init sets the range 0 to
 * m_steps.
 */
package com.peltalia.world.game;

class c_Tween2{
	float m_stp=0.0f;
	float m_p1=.0f;
	float m_steps=100.0f;
	float m_p2=.0f;
	float m_val=.0f;
	public final int p_Update(){
		if(this.m_steps==0.0f){
			this.m_val=this.m_p2;
			return 0;
		}
		// Uses the step before incrementing: with 100 steps and stp 25, val is 25, and stp stops
		// at 100.
		this.m_val=this.m_stp/this.m_steps;
		this.m_val=this.m_p2*this.m_val+this.m_p1*(1.0f-this.m_val);
		this.m_stp=this.m_stp+1.0f;
		if(this.m_stp>this.m_steps){
			this.m_stp=this.m_steps;
		}
		return 0;
	}
	public final int p_Init(){
		this.m_stp=0.0f;
		this.m_p1=0.0f;
		this.m_p2=this.m_steps;
		this.p_Update();
		return 0;
	}
	public final c_Tween2 m_Tween_new(){
		this.p_Init();
		return this;
	}
	public final boolean p_IsFinished(){
		return this.m_stp>=this.m_steps;
	}
}
