/*
 * Identity transition: returns progress unchanged, so a tween interpolates at a constant rate.
 */
package com.peltalia.world.game;

class c_TransitionLinear implements c_Transition{
	public final c_TransitionLinear m_TransitionLinear_new(){
		return this;
	}
	@Override public final float p_Calculate(float t_Progress){
		return t_Progress;
	}
}
