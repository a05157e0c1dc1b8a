/*
 * Hands a URL to another app through a VIEW intent, ignoring the case where no app accepts it.
 */
package com.peltalia.world.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

class Http{
	/** Opens the URL in whatever app views it; nothing happens when none does. */
	static void OpenUrl(String url){
		try{
			BBAndroidGame.AndroidGame().GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		}catch(ActivityNotFoundException ex){
		}
	}
}
