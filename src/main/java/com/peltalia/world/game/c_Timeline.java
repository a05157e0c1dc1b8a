package com.peltalia.world.game;

/**
 * Sequence of steps. Each step is an array of playables that run together, and the next step
 * begins only when all of them have finished.
 */
class Timeline implements Playable{
	PlayableArrayMap tweens=null;
	int state=0;
	boolean finished=false;
	int currentStep=0;
	int timelineLength=0;
	public final void clear(){
		this.tweens=new PlayableArrayMap().init();
		this.state=0;
		this.finished=false;
		this.currentStep=0;
		this.timelineLength=0;
	}
	public final Timeline init(){
		this.tweens=new PlayableArrayMap().init();
		this.clear();
		return this;
	}
	/**
	 * Each push appends one step at index timelineLength.
	 */
	public final void push(Playable[] ts){
		this.tweens.set(this.timelineLength,ts);
		this.timelineLength+=1;
	}
	public final void push(Tween[] ts){
		Playable[] ps=new Playable[bb_std_lang.length(ts)];
		for(int i=0;i<=bb_std_lang.length(ps)-1;i=i+1){
			ps[i]=ts[i];
		}
		this.tweens.set(this.timelineLength,ps);
		this.timelineLength+=1;
	}
	public final void push(Playable t){
		this.push(new Playable[]{t});
	}
	public final void loop(int count){
		this.push(new TimelineLooper().init(count));
	}
	@Override
	public final void start(){
		this.finished=false;
		this.state=1;
		this.currentStep=0;
	}
	public final void stop(){
		this.state=0;
	}
	@Override
	public final void onUpdate(float t){
		if(this.state==0){
			return;
		}
		// The step completes only if every playable reports finished in this same update.
		int isFinished=1;
		Playable[] actives=this.tweens.get(this.currentStep);
		Playable[] arr=actives;
		int i=0;
		while(i<bb_std_lang.length(arr)){
			Playable a=arr[i];
			i=i+1;
			// a looper step jumps back to the start until its count runs out (-1 loops forever)
			if(bb_std_lang.as(TimelineLooper.class, a)!=null){
				if(((TimelineLooper)bb_std_lang.as(TimelineLooper.class, a)).loop!=-1){
					((TimelineLooper)bb_std_lang.as(TimelineLooper.class, a)).loop-=1;
					if(((TimelineLooper)bb_std_lang.as(TimelineLooper.class, a)).loop<=0){
						this.currentStep+=1;
					}else{
						this.currentStep=0;
					}
				}else{
					this.currentStep=0;
				}
				// The return skips the rest of the step for this update.
				return;
			}
			// Playables are started lazily on their first update in the step.
			if(!a.isPlaying()){
				a.start();
			}
			a.onUpdate(t);
			if(!a.isFinished()){
				isFinished=0;
			}
		}
		if(isFinished!=0){
			this.currentStep+=1;
			// After the last step the timeline marks itself finished, rewinds to step 0 and stops.
			if(this.currentStep>=this.timelineLength){
				this.finished=true;
				this.currentStep=0;
				this.stop();
			}
		}
	}
	@Override
	public final boolean isFinished(){
		return this.finished;
	}
	@Override
	public final boolean isPlaying(){
		return this.state==1;
	}
}
