/*
 * Links a tweenable object and a value type to start and end values set by chained calls. Start
 * reads the object's current value as the start unless FromValue fixed one, and p_Set4 writes
 * straight to the object.
 */
package com.peltalia.world.game;

class c_TweenValue {
	int m_type=0;
	c_Tweenable m_tweenableObject=null;
	boolean m_fromCurrentValue=false;
	float m_startVal=.0f;
	float m_endVal=.0f;
	public final c_TweenValue m_TweenValue_new(c_Tweenable t_obj,int t_tweenType){
		m_type=t_tweenType;
		m_tweenableObject=t_obj;
		// Defaults to current value mode, so without a FromValue call, Start replaces m_startVal.
		m_fromCurrentValue=true;
		return this;
	}
	public final void p_Set4(float t_val){
		m_tweenableObject.p_SetValue(m_type,t_val);
	}
	public final c_TweenValue p_FromValue(float t_val){
		m_startVal=t_val;
		m_fromCurrentValue=false;
		return this;
	}
	public final c_TweenValue p_ToValue(float t_val){
		m_endVal=t_val;
		return this;
	}
	public final c_TweenValue p_FromCurrentValue(){
		m_startVal=m_tweenableObject.p_GetValue(m_type);
		m_fromCurrentValue=true;
		return this;
	}
	public final void p_Start(){
		if(m_fromCurrentValue){
			p_FromCurrentValue();
		}
	}
	public final c_TweenValue m_TweenValue_new2(){
		return this;
	}
}
