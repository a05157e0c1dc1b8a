/*
 * Holds one display mode's width and height in pixels.
 */
package com.peltalia.world.game;

class BBDisplayMode{
	int width;
	int height;

	BBDisplayMode(int width,int height){
		this.width=width;
		this.height=height;
	}
}
