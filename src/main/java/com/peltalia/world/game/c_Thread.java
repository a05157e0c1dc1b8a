/*
 * Base for background work: a subclass fills in Run__UNSAFE__, the caller calls Start and then
 * polls IsRunning from its own thread.
 */
package com.peltalia.world.game;

/**
 * Runs Run__UNSAFE__ on its own Java thread. IsRunning is true from Start until Run__UNSAFE__
 * returns, so what the run wrote is visible once IsRunning answers false.
 */
abstract class c_Thread{
	/**
	 * Being volatile makes the background thread's final write of false visible to IsRunning.
	 */
	volatile boolean m__running=false;
	public final c_Thread m_Thread_new(){
		return this;
	}
	/**
	 * Does nothing while a run is still going.
	 */
	public void Start(){
		if(m__running){
			return;
		}
		m__running=true;
		new Thread(new Runnable(){
			public void run(){
				try{
					Run__UNSAFE__();
				}finally{
					m__running=false;
				}
			}
		}).start();
	}
	public final boolean IsRunning(){
		return m__running;
	}
	public abstract void Run__UNSAFE__();
	/**
	 * A string for the other thread; Java strings are immutable, so it is the same string.
	 */
	public static String m_Strdup(String t_str){
		return t_str;
	}
}
