/*
 * Gives small int and float helpers for absolute value, max, min and clamping.
 */
package com.peltalia.world.game;

class bb_math{
	public static int g_Abs(int t_x){
		if(t_x>=0){
			return t_x;
		}
		// Integer.MIN_VALUE has no positive int, so it comes back unchanged.
		return -t_x;
	}
	public static float g_Abs2(float t_x){
		if(t_x>=0.0f){
			return t_x;
		}
		return -t_x;
	}
	public static int g_Max(int t_x,int t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
	public static int g_Clamp(int t_n,int t_min,int t_max){
		if(t_n<t_min){
			return t_min;
		}
		// Clamp(15,0,10) gives 10 and Clamp(-3,0,10) gives 0.
		if(t_n>t_max){
			return t_max;
		}
		return t_n;
	}
	public static float g_Clamp2(float t_n,float t_min,float t_max){
		if(t_n<t_min){
			return t_min;
		}
		if(t_n>t_max){
			return t_max;
		}
		return t_n;
	}
}
