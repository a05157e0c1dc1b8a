/*
 * Animates a list of c_TweenValue entries from their start to their end values. p_Start starts
 * each value and records the start timer. While playing, each update advances the timer and
 * computes clamped progress. It passes that progress through m_transition and writes each value.
 * At progress 1 it stops and fires the finish callback.
 */
package com.peltalia.world.game;

class c_Tween implements c_Playable, c_Updateable{
	c_List5 m_tweenValues=null;
	public final void p_ClearValues(){
		this.m_tweenValues=(new c_List5()).m_List_new();
	}
	c_StringMap2 m_data=null;
	int m_state=0;
	public final c_Tween m_Tween_new(){
		this.p_ClearValues();
		this.m_data=(new c_StringMap2()).m_StringMap_new();
		this.m_state=0;
		return this;
	}
	public final c_TweenValue p_Add2(c_Tweenable t_obj,int t_type){
		c_TweenValue t_value=(new c_TweenValue()).m_TweenValue_new(t_obj,t_type);
		this.m_tweenValues.p_AddLast5(t_value);
		return t_value;
	}
	c_Transition m_transition=null;
	public final c_Tween p_SetTransition(c_Transition t_transition){
		this.m_transition=t_transition;
		return this;
	}
	int m_durationType=0;
	/**
	 * Type 0 counts update calls and type 1 uses milliseconds; m_duration is in the matching unit.
	 */
	int m_duration=0;
	int m_timer=0;
	int m_startTimer=0;
	public final c_Tween p_SetDurationInMillisecs(int t_duration){
		this.m_durationType=1;
		this.m_duration=t_duration;
		return this;
	}
	float m_progress=.0f;
	public final void p_UpdateProgress(){
		// Example: duration 500, start 10000 and timer 10250 give 0.5; clamping holds any
		// overshoot at 1.
		this.m_progress=bb_math.g_Clamp2((float)(this.m_timer-this.m_startTimer)/(float)this.m_duration,0.0f,1.0f);
	}
	@Override public final boolean p_IsFinished(){
		return this.m_progress>=1.0f;
	}
	c_IOnTweenFinished m_callbackFinished=null;
	/**
	 * The finish callback runs while m_state is still 1, so p_IsPlaying is true inside it.
	 */
	public final void p_Stop(){
		if(this.m_callbackFinished!=null){
			this.m_callbackFinished.p_OnTweenFinished(this);
		}
		this.m_state=0;
	}
	@Override public final void p_OnUpdate2(float t_elapsedTime){
		if(this.m_state==0){
			return;
		}
		if(this.m_durationType==0){
			this.m_timer+=1;
		}else if(this.m_durationType==1){
			this.m_timer=bb_app.g_Millisecs();
		}
		this.p_UpdateProgress();
		c_Enumerator10 t_enumerator=this.m_tweenValues.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TweenValue t_tweenValue=t_enumerator.p_NextObject();
			// m_transition is called without a null check, so it must be set before updates run.
			// With a linear transition, start 0, end 100 and progress 0.5 give 50.
			t_tweenValue.p_Set4(t_tweenValue.m_startVal+(t_tweenValue.m_endVal-t_tweenValue.m_startVal)*this.m_transition.p_Calculate(this.m_progress));
		}
		if(this.p_IsFinished()){
			this.p_Stop();
		}
	}
	public final c_TweenValue p_GetTweenValue(c_Tweenable t_obj,int t_type){
		c_Enumerator10 t_enumerator=this.m_tweenValues.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TweenValue t_tweenValue=t_enumerator.p_NextObject();
			// Returns the first entry matching both the object by identity and the type, or null.
			if(t_tweenValue.m_tweenableObject==t_obj && t_tweenValue.m_type==t_type){
				return t_tweenValue;
			}
		}
		return null;
	}
	c_IOnTweenStart m_callbackStart=null;
	@Override public final void p_Start(){
		c_Enumerator10 t_enumerator=this.m_tweenValues.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TweenValue t_v=t_enumerator.p_NextObject();
			t_v.p_Start();
		}
		if(this.m_durationType==0){
			this.m_timer=0;
		}else if(this.m_durationType==1){
			this.m_timer=bb_app.g_Millisecs();
		}
		this.m_startTimer=this.m_timer;
		this.m_state=1;
		// Resetting progress keeps p_IsFinished false until the first update of the new run.
		this.m_progress=0.0f;
		if(this.m_callbackStart!=null){
			this.m_callbackStart.p_OnTweenStart(this);
		}
	}
	@Override public final boolean p_IsPlaying(){
		return this.m_state==1;
	}
}
