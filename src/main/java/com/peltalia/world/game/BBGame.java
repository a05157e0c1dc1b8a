/*
 * Holds the run-loop state that every host shares. This is the delegate that gets the start,
 * update, render, suspend and resume calls, the update rate, and the suspended and ended flags
 * that ScheduleTick reads. The constructor records the single instance in _game. Every delegate
 * call goes through Call, which turns a thrown error into the end of the loop.
 */
package com.peltalia.world.game;

import java.util.Calendar;

/**
 * The one game object; BBAndroidGame supplies the Android parts. It must exist before bb_.bbInit.
 */
abstract class BBGame{
	static BBGame _game;
	c_GameDelegate _delegate;
	int _updateRate;
	boolean _suspended,_ended;

	BBGame(){
		_game=this;
	}

	static BBGame Game(){
		return _game;
	}

	void SetDelegate(c_GameDelegate delegate){
		_delegate=delegate;
	}

	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	abstract int Millisecs();
	abstract String LoadString(String path);
	abstract String LoadState();
	abstract void SaveState(String state);
	/** Posts the next tick (or none while the rate is 0, suspended or ended). */
	abstract void ScheduleTick();
	/** The app asked to end (error("")). */
	abstract void EndGame();

	void SetUpdateRate(int hertz){
		// A rate of 0 stops ticking; a later nonzero rate posts a tick again.
		_updateRate=hertz;
		ScheduleTick();
	}

	/** date = year, month 1-12, day, hour, minute, second, millisecond. */
	void GetDate(int[] date){
		Calendar c=Calendar.getInstance();
		date[0]=c.get(Calendar.YEAR);
		// Calendar months run 0 to 11, hence the +1.
		date[1]=c.get(Calendar.MONTH)+1;
		date[2]=c.get(Calendar.DAY_OF_MONTH);
		date[3]=c.get(Calendar.HOUR_OF_DAY);
		date[4]=c.get(Calendar.MINUTE);
		date[5]=c.get(Calendar.SECOND);
		date[6]=c.get(Calendar.MILLISECOND);
	}

	void StartGame(){
		Call(0);
	}

	void SuspendGame(){
		if(_suspended || _ended) return;
		_suspended=true;
		// The pending tick is cancelled before the delegate hears of the suspend.
		ScheduleTick();
		Call(2);
	}

	void ResumeGame(){
		if(!_suspended || _ended) return;
		_suspended=false;
		// The delegate resumes before ticks restart, so the first tick after a resume follows its
		// ResumeGame.
		Call(3);
		ScheduleTick();
	}

	/** One frame: an update, then a render. */
	void Tick(){
		// Rescheduling only after the frame makes the period the delay plus the frame's own time;
		// when Call answers false because the game ended, nothing is posted.
		if(Call(1)) ScheduleTick();
	}

	/**
	 * Runs a delegate call. error("") (a plain RuntimeException with message "") ends the game;
	 * any other throwable stops the loop and is rethrown.
	 */
	boolean Call(int what){
		try{
			switch(what){
			case 0: _delegate.StartGame(); break;
			case 1: _delegate.UpdateGame(); _delegate.RenderGame(); break;
			case 2: _delegate.SuspendGame(); break;
			case 3: _delegate.ResumeGame(); break;
			}
			return true;
		}catch(RuntimeException|Error ex){
			_ended=true;
			ScheduleTick();
			// The class must match exactly, so a subclass such as ThrowableObject is rethrown even
			// with the message "".
			if(ex.getClass()==RuntimeException.class && "".equals(ex.getMessage())){
				EndGame();
				return false;
			}
			throw ex;
		}
	}
}
