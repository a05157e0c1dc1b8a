/*
 * Android audio back end with 32 sound channels on one SoundPool and one MediaPlayer for music.
 * Channel and music states are 0 for stopped, 1 for playing and 2 for paused by the game. Each
 * channel stores its volume, pan and rate; these apply at play time and are pushed live once the
 * channel has a stream. Suspend and Resume act only on state 1. After OnDestroy the pool is null,
 * so no other sound call may follow.
 */
package com.peltalia.world.game;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio{
	static class gxtkChannel{
		int state;
		int stream;
		float volume=1.0f;
		float pan;
		float rate=1.0f;
	}
	SoundPool pool;
	BBAndroidGame game;
	gxtkAudio(){
		musicState=0;
		// Channel indices must lie in 0 to 31; any other index throws when the array is read.
		channels=new gxtkChannel[32];
		game=BBAndroidGame.AndroidGame();
		pool=new SoundPool(32,AudioManager.STREAM_MUSIC,0);
		for(int i=0;i<32;i++){
			channels[i]=new gxtkChannel();
		}
	}
	
	void OnDestroy(){
		for(int i=0;i<32;i++){
			if(channels[i].state!=0) pool.stop(channels[i].stream);
		}
		pool.release();
		pool=null;
	}
	
	/**
	 * Channel states stay 1, so Resume restarts exactly these, while channels paused by the game
	 * (state 2) stay paused.
	 */
	int Suspend(){
		if( musicState==1 ) music.pause();
		for(int chan=0;chan<32;++chan){
			if( channels[chan].state==1 ) pool.pause( channels[chan].stream );
		}
		return 0;
	}
	
	int Resume(){
		if( musicState==1 ) music.start();
		for(int chan=0;chan<32;++chan){
			if( channels[chan].state==1 ) pool.resume( channels[chan].stream );
		}
		return 0;
	}
	
	boolean LoadSample__UNSAFE__( gxtkSample sample,String path  ){
		gxtkSample.FlushDiscarded( pool );
		int sound=game.LoadSound( path,pool );
		// LoadSound returns 0 on failure, which makes LoadSample return null.
		if( sound==0 ) return false;
		sample.SetSound( sound );
		return true;
	}
	
	gxtkSample LoadSample( String path ){
		gxtkSample sample=new gxtkSample();
		if( !LoadSample__UNSAFE__( sample,path ) ) return null;
		return sample;
	}
	
	int PlaySample( gxtkSample sample,int channel,int flags ){
		
		gxtkChannel chan=channels[channel];
		
		// A channel holds one stream, so whatever it was playing is stopped first.
		if( chan.state!=0 ) pool.stop( chan.stream );

		// Pan −1 to 1 maps to rpan 0 to 1. Example: volume 1 with pan 0.5 gives rpan 0.75, so left
		// is 0.25 and right is 0.75.
		float rpan=chan.pan*.5f+.5f;
		float lvol=chan.volume*(1-rpan);
		float rvol=chan.volume*rpan;
		// Flag bit 1 makes SoundPool loop forever.
		int loop=(flags&1)!=0 ? -1 : 0;

		// SoundPool play returns 0 when it fails, so this retries up to 100 times, 100 ms apart,
		// about ten seconds, then throws an Error.
		for( int i=0;i<100;++i ){

			chan.stream=pool.play( sample.sound,lvol,rvol,0,loop,chan.rate );
			if( chan.stream!=0 ){
				chan.state=1;
				return 0;
			}

			try{
				Thread.sleep( 100 );
			}catch( InterruptedException ex ){
			}
		}
		throw new Error( "PlaySample failed to play sound" );
	}
	
	int StopChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state!=0 ){
			pool.stop( chan.stream );
			chan.state=0;
		}
		return 0;
	}
	
	int PauseChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==1 ){
			pool.pause( chan.stream );
			chan.state=2;
		}
		return 0;
	}
	
	int ResumeChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==2 ){
			pool.resume( chan.stream );
			chan.state=1;
		}
		return 0;
	}
	
	int ChannelState( int channel ){
		return -1;
	}

	int SetVolume( int channel,float volume ){

		gxtkChannel chan=channels[channel];
		chan.volume=volume;

		// Without a stream the new value waits for the next PlaySample.
		if( chan.stream!=0 ){
			float rpan=chan.pan*.5f+.5f;
			float lvol=chan.volume*(1-rpan);
			float rvol=chan.volume*rpan;
			pool.setVolume( chan.stream,lvol,rvol );
		}

		return 0;
	}
	
	int SetPan( int channel,float pan ){

		gxtkChannel chan=channels[channel];
		chan.pan=pan;

		if( chan.stream!=0 ){
			float rpan=chan.pan*.5f+.5f;
			float lvol=chan.volume*(1-rpan);
			float rvol=chan.volume*rpan;
			pool.setVolume( chan.stream,lvol,rvol );
		}

		return 0;
	}
	
	int SetRate( int channel,float rate ){
	
		gxtkChannel chan=channels[channel];
		chan.rate=rate;

		if( chan.stream!=0 ) pool.setRate( chan.stream,chan.rate );

		return 0;
	}
	
	MediaPlayer music;
	int musicState;
	float musicVolume=1;
	
	/**
	 * Any current track is stopped and released first. If the media cannot be opened, this returns
	 * −1 and the state stays 0.
	 */
	int PlayMusic( String path,int flags ){

		StopMusic();

		music=game.OpenMedia( path );
		if( music==null ) return -1;
		
		music.setLooping( (flags&1)!=0 );
		music.setVolume( musicVolume,musicVolume );
		
		music.start();
		
		musicState=1;
		
		return 0;
	}

	int StopMusic(){
		if( musicState!=0 ){
			music.stop();
			music.release();
			musicState=0;
			music=null;
		}
		return 0;
	}
	
	int PauseMusic(){
		// The isPlaying check keeps a track that has already ended from being marked paused.
		if( musicState==1 && music.isPlaying() ){
			music.pause();
			musicState=2;
		}
		return 0;
	}
	
	int ResumeMusic(){
		if( musicState==2 ){
			music.start();
			musicState=1;
		}
		return 0;
	}
	
	int MusicState(){
		// A non-looping track that has ended reads as stopped, and its player is released.
		if( musicState==1 && !music.isPlaying() ) StopMusic();
		return musicState;
	}
	
	int SetMusicVolume( float volume ){
		if( musicState!=0 ){
			music.setVolume( volume,volume );
		}
		// Stored even when no track is loaded, so the next PlayMusic uses it.
		musicVolume=volume;
		return 0;
	}
	
	gxtkChannel[] channels;
}
