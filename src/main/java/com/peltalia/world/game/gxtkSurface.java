/*
 * Wraps one decoded Bitmap; Width and Height need it set, and Discard recycles it and clears it,
 * so repeating Discard does nothing.
 */
package com.peltalia.world.game;

import android.graphics.Bitmap;

class gxtkSurface{
	Bitmap bitmap;

	void SetBitmap(Bitmap bitmap){
		this.bitmap=bitmap;
	}

	int Width(){
		return bitmap.getWidth();
	}

	int Height(){
		return bitmap.getHeight();
	}

	/** Called on the main thread once a worker has decoded the bitmap. */
	void OnUnsafeLoadComplete(){
		bitmap.prepareToDraw();
	}

	void Discard(){
		if(bitmap!=null){
			bitmap.recycle();
			bitmap=null;
		}
	}
}
