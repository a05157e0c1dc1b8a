// Stand-in for the billing service's product record (what the store knows about one product id).
package com.peltalia.world.game;

class BBProduct{
	boolean valid;
	String title;
	String identifier;
	int type;
	boolean owned;
}
