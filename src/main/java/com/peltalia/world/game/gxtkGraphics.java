/*
 * Renders the game's 2D drawing into an offscreen ARGB bitmap through an Android Canvas. A frame
 * is BeginRender, then the draws, then EndRender, which invalidates the game's view. SetColor and
 * SetAlpha rebuild both paints at once, while SetMatrix and SetScissor only store state that each
 * draw applies through Begin and End. Surfaces are read from game streams and decoded with
 * BitmapFactory.
 */
package com.peltalia.world.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws with a Canvas onto `bitmap`, one ARGB frame the size of the device that the game's view
 * shows. Images are tinted by the colour and faded by the alpha; every draw is clipped to the
 * scissor (device pixels) and transformed by the matrix.
 */
class gxtkGraphics{
	BBAndroidGame game;
	Bitmap bitmap;
	Canvas canvas;
	Matrix matrix=new Matrix();
	RectF scissor=new RectF();
	Rect src=new Rect();
	RectF dst=new RectF();
	Paint imagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	Paint shapePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	float red=255,green=255,blue=255,alpha=1;

	gxtkGraphics(){
		game=BBAndroidGame.AndroidGame();
		shapePaint.setTypeface(Typeface.DEFAULT);
		shapePaint.setTextSize(16);
		CreateBitmap();
	}

	void CreateBitmap(){
		// Runs from the constructor and again whenever the device size changes; the canvas is
		// remade too, because a Canvas draws into one fixed bitmap.
		bitmap=Bitmap.createBitmap(game.GetDeviceWidth(),game.GetDeviceHeight(),Bitmap.Config.ARGB_8888);
		canvas=new Canvas(bitmap);
	}

	/** Follows the device size, which may change once the view is laid out. */
	void BeginRender(){
		if(bitmap.getWidth()!=game.GetDeviceWidth() || bitmap.getHeight()!=game.GetDeviceHeight()) CreateBitmap();
	}

	void EndRender(){
		game.GetView().invalidate();
	}

	void SetColor(float r,float g,float b){
		red=r;
		green=g;
		blue=b;
		Paints();
	}

	void SetAlpha(float a){
		alpha=a;
		Paints();
	}

	void Paints(){
		// Alpha is clamped to 0..1 first: 0.5 gives 127 after the int cast, and 1.5 gives 255.
		int a=(int)(Math.max(0,Math.min(1,alpha))*255);
		shapePaint.setARGB(a,Clamp(red),Clamp(green),Clamp(blue));
		imagePaint.setAlpha(a);
		// Pure white means no tint, so the filter is removed. Otherwise each channel is
		// multiplied, so red 128 scales image red by about 0.5.
		if(red>=255 && green>=255 && blue>=255){
			imagePaint.setColorFilter(null);
		}else{
			ColorMatrix cm=new ColorMatrix();
			cm.setScale(Clamp(red)/255f,Clamp(green)/255f,Clamp(blue)/255f,1);
			imagePaint.setColorFilter(new ColorMatrixColorFilter(cm));
		}
	}

	static int Clamp(float c){
		// Truncates after clamping, so 255.9 gives 255 and -3 gives 0.
		return (int)Math.max(0,Math.min(255,c));
	}

	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		// Android matrices are row-major, so a point (x,y) maps to (ix*x+jx*y+tx, iy*x+jy*y+ty).
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0,0,1});
	}

	void SetScissor(float x,float y,float w,float h){
		scissor.set(x,y,x+w,y+h);
	}

	void Begin(){
		canvas.save();
		// The clip is set before concat, so the scissor stays in device pixels while the drawing
		// is transformed. End's restore undoes both, so nothing builds up between draws.
		canvas.clipRect(scissor);
		canvas.concat(matrix);
	}

	void End(){
		canvas.restore();
	}

	/** Fills the scissor area, ignoring alpha and matrix. */
	void Cls(float r,float g,float b){
		canvas.save();
		canvas.clipRect(scissor);
		canvas.drawARGB(255,Clamp(r),Clamp(g),Clamp(b));
		canvas.restore();
	}

	void DrawRect(float x,float y,float w,float h){
		Begin();
		canvas.drawRect(x,y,x+w,y+h,shapePaint);
		End();
	}

	/** The text's box is placed so that (x,y) is at (xalign,yalign) of it (0 = left/top). */
	void DrawText(String text,float x,float y,float xalign,float yalign){
		Paint.FontMetrics fm=shapePaint.getFontMetrics();
		Begin();
		// Ascent is negative. With yalign 0 the baseline sits at y-ascent, so the text's top
		// touches y. An xalign of 0.5 shifts left by half the measured width, which centres the
		// text on x.
		canvas.drawText(text,x-shapePaint.measureText(text)*xalign,y-(fm.descent-fm.ascent)*yalign-fm.ascent,shapePaint);
		End();
	}

	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		Begin();
		src.set(srcx,srcy,srcx+srcw,srcy+srch);
		// The destination has the source size, so any scaling comes only from the matrix.
		dst.set(x,y,x+srcw,y+srch);
		canvas.drawBitmap(surface.bitmap,src,dst,imagePaint);
		End();
	}

	gxtkSurface LoadSurface(String path){
		gxtkSurface surface=new gxtkSurface();
		// Null means the stream could not be opened or its contents could not be decoded.
		if(!LoadSurface__UNSAFE__(surface,path)) return null;
		surface.OnUnsafeLoadComplete();
		return surface;
	}

	/** Decodes the image file or asset; safe on a worker thread. */
	boolean LoadSurface__UNSAFE__(gxtkSurface surface,String path){
		InputStream in=game.OpenInputStream(path);
		if(in==null) return false;
		Bitmap b=BitmapFactory.decodeStream(in);
		// The stream is closed whatever the decode returned, and a failure to close is ignored.
		try{
			in.close();
		}catch(IOException ex){
		}
		if(b==null) return false;
		surface.SetBitmap(b);
		return true;
	}
}
