/*
 * Holds a SoundPool sound id; Discard queues it in a list shared by all samples, and
 * FlushDiscarded unloads the queue.
 */
package com.peltalia.world.game;

import android.media.SoundPool;
import java.util.ArrayList;

/** A loaded SoundPool sound; discarded sounds are unloaded at the next load. */
class gxtkSample{
	static ArrayList<Integer> discarded=new ArrayList<Integer>();
	int sound;

	void SetSound(int sound){
		this.sound=sound;
	}

	void Discard(){
		// 0 means no sound, so a second Discard adds nothing.
		if(sound!=0){
			discarded.add(sound);
			sound=0;
		}
	}

	static void FlushDiscarded(SoundPool pool){
		for(int sound:discarded) pool.unload(sound);
		discarded.clear();
	}
}
