/*
 * Produces pseudo-random floats from one shared static seed; g_Rnd2 rescales g_Rnd, so both
 * advance the same sequence.
 */
package com.peltalia.world.game;

/**
 * A linear congruential generator over g_Seed: the same seed gives the same sequence.
 */
class bb_random{
	static int g_Seed=0;
	/**
	 * Steps the seed and answers its bits 8 to 31 as a fraction in [0,1).
	 */
	public static float g_Rnd(){
		// int overflow wraps, so the step is taken mod 2^32.
		bb_random.g_Seed=bb_random.g_Seed*1664525+1013904223;
		return (float)((bb_random.g_Seed>>8) & 16777215)/16777216.0f;
	}
	/**
	 * A float in [t_low,t_high).
	 */
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd()*(t_high-t_low)+t_low;
	}
}
