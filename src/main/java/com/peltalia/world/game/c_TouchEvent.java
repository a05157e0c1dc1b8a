package com.peltalia.world.game;

class TouchEvent implements Event{
	Vector2D position=null;
	Vector2D delta=null;
	int buttonNum=0;
	Object object=null;
	/**
	 * Position and delta start as zero vectors, and object stays null until it is set.
	 */
	public final TouchEvent init(){
		this.position=Vector2D.zero();
		this.delta=Vector2D.zero();
		return this;
	}
}
