/*
 * Adapts the shared game loop to Android. It owns the view that shows the delegate's bitmap and
 * turns touches into queued input. Ticks are driven by posting a Runnable on a main-looper
 * Handler, and each Tick reposts itself through ScheduleTick, so the loop runs only while every
 * frame reschedules the next. File access resolves the two path prefixes and reads assets and
 * files alike. SoundPool and MediaPlayer need a real path, so for them an asset is first copied
 * into the cache dir.
 */
package com.peltalia.world.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The Android game: the Activity, the view that shows the frame, the frame loop on the main
 * looper, and file access ("monkey://data/X" is the asset "monkey/X", "monkey://internal/X" the
 * file getFilesDir()/X).
 */
class BBAndroidGame extends BBGame{
	Activity _activity;
	GameView _view;
	int _width,_height;
	boolean _laidOut;
	/**
	 * Bound to the main looper, so ticks run on the same thread that delivers touch and key events
	 * to the view and the Activity.
	 */
	final Handler _handler=new Handler(Looper.getMainLooper());
	final Runnable _tick=new Runnable(){
		public void run(){
			Tick();
		}
	};

	BBAndroidGame(Activity activity){
		_activity=activity;
		_view=new GameView(activity);
	}

	/**
	 * The cast holds only once a BBAndroidGame has been built, which TheGame.onCreate does before
	 * running the program.
	 */
	static BBAndroidGame AndroidGame(){
		return (BBAndroidGame)_game;
	}

	Activity GetActivity(){
		return _activity;
	}

	View GetView(){
		return _view;
	}

	/** Shows the last rendered frame; touches go to the input queue (slot = pointer id). */
	class GameView extends View{
		GameView(Context context){
			super(context);
			setFocusable(true);
		}

		@Override
		protected void onDraw(Canvas canvas){
			// Draws the bitmap unscaled at the top-left, showing whatever was last rendered into
			// it.
			canvas.drawBitmap(_delegate.m__graphics.bitmap,0,0,null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e){
			// getActionMasked drops the pointer-index bits, and getActionIndex gives them back for
			// DOWN and UP; MOVE and CANCEL have no single index, so every pointer in the event is
			// reported.
			switch(e.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				Touch(bb_input.gxtkInput.TOUCH_DOWN,e,e.getActionIndex());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				Touch(bb_input.gxtkInput.TOUCH_UP,e,e.getActionIndex());
				break;
			case MotionEvent.ACTION_MOVE:
				for(int i=0;i<e.getPointerCount();i++) Touch(bb_input.gxtkInput.TOUCH_MOVE,e,i);
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancel releases every pointer, so no slot stays held down.
				for(int i=0;i<e.getPointerCount();i++) Touch(bb_input.gxtkInput.TOUCH_UP,e,i);
				break;
			}
			// Consuming every event keeps the view receiving the rest of a gesture after
			// ACTION_DOWN.
			return true;
		}

		void Touch(int type,MotionEvent e,int index){
			// The pointer id, unlike the index, stays the same across events, so it picks the
			// touch slot; gxtkInput drops ids of 32 or more.
			QueueInput(type,e.getPointerId(index),e.getX(index),e.getY(index));
		}
	}

	void QueueInput(int type,int id,float x,float y){
		_delegate.m__input.Queue(type,id,x,y);
	}

	/** The view's size once it is laid out (then fixed), the display's before. */
	void ValidateSize(){
		// After the first real layout the size is fixed, even if the view is later resized.
		if(_laidOut) return;
		if(_view.getWidth()>0 && _view.getHeight()>0){
			_width=_view.getWidth();
			_height=_view.getHeight();
			_laidOut=true;
			return;
		}
		// Before layout the view reports 0 by 0, so the display size is answered instead and
		// _laidOut stays false, letting the next call try the view again.
		DisplayMetrics dm=_activity.getResources().getDisplayMetrics();
		_width=dm.widthPixels;
		_height=dm.heightPixels;
	}

	int GetDeviceWidth(){
		ValidateSize();
		return _width;
	}

	int GetDeviceHeight(){
		ValidateSize();
		return _height;
	}

	BBDisplayMode GetDesktopMode(){
		DisplayMetrics dm=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(dm.widthPixels,dm.heightPixels);
	}

	BBDisplayMode[] GetDisplayModes(){
		// Only one mode is offered: the display's current size.
		return new BBDisplayMode[]{GetDesktopMode()};
	}

	void ScheduleTick(){
		// Removing first keeps at most one tick pending, so several calls in one frame never
		// double the rate.
		_handler.removeCallbacks(_tick);
		// Integer division: 60 Hz posts after 16 ms and 30 Hz after 33 ms, and a rate above 1000
		// gives a 0 ms delay.
		if(_updateRate>0 && !_suspended && !_ended) _handler.postDelayed(_tick,1000/_updateRate);
	}

	void EndGame(){
		// Finishing the Activity leads to onDestroy, which calls Destroy.
		_activity.finish();
	}

	/** The Activity is gone: no more ticks, and the audio is released. */
	void Destroy(){
		// _ended is set first, so the ScheduleTick call only cancels the pending tick.
		_ended=true;
		ScheduleTick();
		_delegate.DestroyGame();
	}

	int Millisecs(){
		// Counts milliseconds since boot, excluding deep sleep; the int cast wraps negative after
		// about 24.8 days of uptime.
		return (int)SystemClock.uptimeMillis();
	}

	String AssetPath(String path){
		return path.startsWith("monkey://data/") ? "monkey/"+path.substring(14) : null;
	}

	File PathToFile(String path){
		if(path.startsWith("monkey://internal/")) return new File(_activity.getFilesDir(),path.substring(18));
		return new File(path);
	}

	InputStream OpenInputStream(String path){
		try{
			String asset=AssetPath(path);
			// A missing asset and a missing file both end as null rather than as an exception.
			if(asset!=null) return _activity.getAssets().open(asset);
			return new FileInputStream(PathToFile(path));
		}catch(IOException ex){
			return null;
		}
	}

	/** The whole file or asset, or null when it cannot be read. */
	byte[] LoadData(String path){
		InputStream in=OpenInputStream(path);
		if(in==null) return null;
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[8192];
			// read answers -1 at the end and never 0 for a non-empty buffer, so the loop stops
			// only at the end.
			for(int n;(n=in.read(buf))>0;) out.write(buf,0,n);
			return out.toByteArray();
		}catch(IOException ex){
			return null;
		}finally{
			try{
				in.close();
			}catch(IOException ex){
			}
		}
	}

	String LoadString(String path){
		byte[] data=LoadData(path);
		// An unreadable file gives "" rather than null, so callers cannot tell it from an empty
		// one.
		return data!=null ? new String(data,StandardCharsets.UTF_8) : "";
	}

	String LoadState(){
		// The whole saved state is one string under the key "state" in the private preferences
		// file "monkey"; it is "" when nothing was saved.
		return _activity.getSharedPreferences("monkey",Context.MODE_PRIVATE).getString("state","");
	}

	void SaveState(String state){
		// commit writes synchronously, so the state is on disk before this returns.
		_activity.getSharedPreferences("monkey",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}

	/** A file path for the players: an asset is copied once into the cache dir. */
	String MediaPath(String path){
		String asset=AssetPath(path);
		if(asset==null) return PathToFile(path).getPath();
		// The cache path mirrors the asset path, so "monkey/sfx/hit.wav" lands at
		// cacheDir/monkey/sfx/hit.wav.
		File file=new File(_activity.getCacheDir(),asset);
		// An existing cache copy is reused as it is, without being compared with the asset.
		if(!file.exists()){
			byte[] data=LoadData(path);
			if(data==null) return null;
			file.getParentFile().mkdirs();
			try(FileOutputStream out=new FileOutputStream(file)){
				out.write(data);
			}catch(IOException ex){
				// A partly written copy is deleted, so a later exists check cannot pick it up.
				file.delete();
				return null;
			}
		}
		return file.getPath();
	}

	int LoadSound(String path,SoundPool pool){
		String file=MediaPath(path);
		// Answers 0 when no media path can be produced; otherwise SoundPool's sample id, whose
		// loading finishes asynchronously.
		return file!=null ? pool.load(file,1) : 0;
	}

	MediaPlayer OpenMedia(String path){
		String file=MediaPath(path);
		if(file==null) return null;
		MediaPlayer player=new MediaPlayer();
		try{
			player.setDataSource(file);
			// prepare blocks until the file is ready; on any failure the player is released so its
			// native resources are freed.
			player.prepare();
			return player;
		}catch(IOException|RuntimeException ex){
			player.release();
			return null;
		}
	}
}
