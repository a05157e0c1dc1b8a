/*
 * Plays a list of steps kept in an int map under keys 0 to timelineLength-1. Push appends steps.
 * Start rewinds to step 0 and sets state 1. Each OnUpdate2 then drives only the current step and
 * advances once all of its playables report finished. A TimelineLooper step sends play back to
 * step 0 instead of being updated, and since Timeline is itself a Playable, a timeline can sit
 * inside another timeline's step.
 */
package com.peltalia.world.game;

/**
 * Sequence of steps. Each step is an array of playables that run together, and the next step
 * begins only when all of them have finished.
 */
class c_Timeline implements c_Playable{
	c_IntMap5 m_tweens=null;
	int m_state=0;
	boolean m_finished=false;
	int m_currentStep=0;
	int m_timelineLength=0;
	public final void p_Clear(){
		// Makes a new step map instead of emptying the old one, and stops the timeline.
		this.m_tweens=new c_IntMap5().m_IntMap_new();
		this.m_state=0;
		this.m_finished=false;
		this.m_currentStep=0;
		this.m_timelineLength=0;
	}
	public final c_Timeline m_Timeline_new(){
		this.m_tweens=new c_IntMap5().m_IntMap_new();
		this.p_Clear();
		return this;
	}
	/**
	 * Each push appends one step at index timelineLength.
	 */
	public final void p_Push7(c_Playable[] t_ts){
		this.m_tweens.p_Set20(this.m_timelineLength,t_ts);
		this.m_timelineLength+=1;
	}
	public final void p_Push8(c_Tween[] t_ts){
		// Copies into a fresh c_Playable array, so the step holds its own array and not the
		// caller's.
		c_Playable[] t_ps=new c_Playable[bb_std_lang.length(t_ts)];
		for(int t_i=0;t_i<=bb_std_lang.length(t_ps)-1;t_i=t_i+1){
			t_ps[t_i]=t_ts[t_i];
		}
		this.m_tweens.p_Set20(this.m_timelineLength,t_ps);
		this.m_timelineLength+=1;
	}
	public final void p_Push9(c_Playable t_t){
		this.p_Push7(new c_Playable[]{t_t});
	}
	public final void p_Loop(int t_count){
		// Loop(3) adds a marker step; the steps before it then run three times in all before play
		// moves past it. Loop(-1) repeats them forever.
		this.p_Push9(new c_TimelineLooper().m_TimelineLooper_new(t_count));
	}
	@Override
	public final void p_Start(){
		this.m_finished=false;
		this.m_state=1;
		this.m_currentStep=0;
	}
	public final void p_Stop(){
		this.m_state=0;
	}
	@Override
	public final void p_OnUpdate2(float t_t){
		if(this.m_state==0){
			return;
		}
		// The step completes only if every playable reports finished in this same update.
		int t_isFinished=1;
		c_Playable[] t_actives=this.m_tweens.p_Get2(this.m_currentStep);
		c_Playable[] t_arr=t_actives;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_arr)){
			c_Playable t_a=t_arr[t_i];
			t_i=t_i+1;
			// a looper step jumps back to the start until its count runs out (-1 loops forever)
			if(bb_std_lang.as(c_TimelineLooper.class, t_a)!=null){
				if(bb_std_lang.as(c_TimelineLooper.class, t_a).m_loop!=-1){
					// Loop(3) gives 2, 1 and 0 on three visits: play jumps back twice, then passes
					// the marker.
					bb_std_lang.as(c_TimelineLooper.class, t_a).m_loop-=1;
					if(bb_std_lang.as(c_TimelineLooper.class, t_a).m_loop<=0){
						this.m_currentStep+=1;
					}else{
						this.m_currentStep=0;
					}
				}else{
					this.m_currentStep=0;
				}
				// The return skips the rest of the step for this update.
				return;
			}
			// Playables are started lazily on their first update in the step.
			if(!t_a.p_IsPlaying()){
				t_a.p_Start();
			}
			t_a.p_OnUpdate2(t_t);
			// Every member is still updated after one is found unfinished, so the members of a
			// step run side by side.
			if(!t_a.p_IsFinished()){
				t_isFinished=0;
			}
		}
		if(t_isFinished!=0){
			this.m_currentStep+=1;
			// After the last step the timeline marks itself finished, rewinds to step 0 and stops.
			if(this.m_currentStep>=this.m_timelineLength){
				this.m_finished=true;
				this.m_currentStep=0;
				// Stop only sets state 0, so further updates return at once until Start is called.
				this.p_Stop();
			}
		}
	}
	@Override
	public final boolean p_IsFinished(){
		return this.m_finished;
	}
	@Override
	public final boolean p_IsPlaying(){
		return this.m_state==1;
	}
}
