/*
 * Gives one read/write cursor over either a RandomAccessFile or an asset loaded whole into memory,
 * and each method branches on which one is open. The asset's position is tracked in _position,
 * while the file keeps its own pointer. Open succeeds only while neither is set, and Close clears
 * both so the stream can be opened again. Failures answer false or 0 rather than throwing.
 */
package com.peltalia.world.game;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file opened "r", "w" (emptied) or "u" (read and write). "monkey://internal/X" is the file
 * getFilesDir()/X; "monkey://data/X" is the asset, read-only.
 */
class BBFileStream{
	RandomAccessFile _file;
	byte[] _asset;
	int _position;

	boolean Open(String path,String mode){
		if(_file!=null || _asset!=null) return false;
		BBAndroidGame game=BBAndroidGame.AndroidGame();
		if(game.AssetPath(path)!=null){
			// Assets cannot be written, so any mode but "r" fails.
			if(!mode.equals("r")) return false;
			_asset=game.LoadData(path);
			return _asset!=null;
		}
		File file=game.PathToFile(path);
		try{
			if(mode.equals("r")){
				_file=new RandomAccessFile(file,"r");
			}else if(mode.equals("w")){
				_file=new RandomAccessFile(file,"rw");
				// Mode "rw" keeps the old contents, so truncating is what makes "w" start empty.
				_file.setLength(0);
			}else if(mode.equals("u")){
				_file=new RandomAccessFile(file,"rw");
			}else{
				return false;
			}
			return true;
		}catch(IOException ex){
			_file=null;
			return false;
		}
	}

	void Close(){
		if(_file!=null){
			try{
				_file.close();
			}catch(IOException ex){
			}
		}
		_file=null;
		_asset=null;
	}

	int Length(){
		if(_asset!=null) return _asset.length;
		try{
			return (int)_file.length();
		}catch(IOException ex){
			return 0;
		}
	}

	void Seek(int position){
		if(_asset!=null){
			// Clamped: seeking to -5 gives 0, and seeking past the end gives the length.
			_position=Math.max(0,Math.min(position,_asset.length));
			return;
		}
		try{
			_file.seek(position);
		}catch(IOException ex){
		}
	}

	/** Reads up to count bytes into the buffer at offset; 0 at the end. */
	int Read(c_DataBuffer buffer,int offset,int count){
		if(_asset!=null){
			// With 10 bytes left and a count of 50, n is 10; at the end n is 0.
			int n=Math.max(0,Math.min(count,_asset.length-_position));
			System.arraycopy(_asset,_position,buffer._data,offset,n);
			_position+=n;
			return n;
		}
		try{
			int n=_file.read(buffer._data,offset,count);
			// RandomAccessFile.read answers -1 at the end of the file, which becomes 0.
			return n>0 ? n : 0;
		}catch(IOException ex){
			return 0;
		}
	}

	int Write(c_DataBuffer buffer,int offset,int count){
		if(_asset!=null) return 0;
		try{
			_file.write(buffer._data,offset,count);
			// write either writes all count bytes or throws, so count is the amount written.
			return count;
		}catch(IOException ex){
			return 0;
		}
	}
}
