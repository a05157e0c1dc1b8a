/*
 * The Activity Android launches. It builds the BBAndroidGame singleton before the program's init
 * and main run, so both can reach it. Lifecycle calls are forwarded to suspend, resume and destroy
 * the game. Translated keys are queued into the game's input, so they take effect at the next
 * update.
 */
package com.peltalia.world.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * The Activity: builds the game and its view, runs bb_.bbInit and bb_.bbMain, then starts the
 * game. Keys are translated to the game's codes (A-Z 65-90, 0-9 48-57, arrows 37-40).
 */
public class TheGame extends Activity{
	static TheGame theGame;
	BBAndroidGame game;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		theGame=this;
		fullScreen();
		game=new BBAndroidGame(this);
		setContentView(game.GetView());
		bb_.bbInit();
		bb_.bbMain();
		// StartGame only makes the delegate's start call; ticks begin once a nonzero update rate
		// is set.
		game.StartGame();
	}

	/** Hides the status and navigation bars. */
	void fullScreen(){
		// Sticky immersive mode: an edge swipe shows the bars briefly, and then they hide again by
		// themselves.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Every pause suspends the game; SuspendGame ignores a second one.
		game.SuspendGame();
	}

	/** Resumes only after a suspend, so not after onCreate. */
	@Override
	protected void onResume(){
		super.onResume();
		game.ResumeGame();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		game.Destroy();
	}

	static int TranslateKey(int keyCode){
		// Android's A to Z and 0 to 9 codes are consecutive, so KEYCODE_C maps to 65+2 = 67, the
		// ASCII letter.
		if(keyCode>=KeyEvent.KEYCODE_A && keyCode<=KeyEvent.KEYCODE_Z) return keyCode-KeyEvent.KEYCODE_A+65;
		if(keyCode>=KeyEvent.KEYCODE_0 && keyCode<=KeyEvent.KEYCODE_9) return keyCode-KeyEvent.KEYCODE_0+48;
		switch(keyCode){
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_UP: return 38;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
		}
		// 0 marks a key with no game code, which then gets the default handling.
		return 0;
	}

	/** Back goes to the game's back event at the next tick. */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			game.QueueInput(bb_input.gxtkInput.BACK,0,0,0);
			// Consuming Back stops the default handling, which would finish the Activity.
			return true;
		}
		int key=TranslateKey(keyCode);
		if(key==0) return super.onKeyDown(keyCode,event);
		game.QueueInput(bb_input.gxtkInput.KEY_DOWN,key,0,0);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		// The release of Back is consumed too but queues nothing, so each press counts once.
		if(keyCode==KeyEvent.KEYCODE_BACK) return true;
		int key=TranslateKey(keyCode);
		if(key==0) return super.onKeyUp(keyCode,event);
		game.QueueInput(bb_input.gxtkInput.KEY_UP,key,0,0);
		return true;
	}
}
