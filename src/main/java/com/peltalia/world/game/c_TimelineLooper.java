package com.peltalia.world.game;

/**
 * Loop marker step: loop holds the remaining passes and is decremented by Timeline.
 */
class TimelineLooper extends Tween{
	int loop=0;
	public final TimelineLooper init(int count){
		super.init();
		this.loop=count;
		return this;
	}
	public final TimelineLooper init(){
		super.init();
		return this;
	}
}
