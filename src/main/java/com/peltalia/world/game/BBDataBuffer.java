/*
 * Holds a byte array that is either allocated empty or filled from a file or asset. _New and _Load
 * each succeed only while the buffer is empty, and Discard empties it again.
 */
package com.peltalia.world.game;

/** A block of bytes; PeekByte answers the signed byte. */
class BBDataBuffer{
	byte[] _data;
	int _length;

	boolean _New(int length){
		if(_data!=null) return false;
		_data=new byte[length];
		_length=length;
		return true;
	}

	/** The whole file or asset (see BBAndroidGame for the paths). */
	boolean _Load(String path){
		if(_data!=null) return false;
		byte[] data=BBAndroidGame.AndroidGame().LoadData(path);
		if(data==null) return false;
		_data=data;
		_length=data.length;
		return true;
	}

	void Discard(){
		_data=null;
		_length=0;
	}

	int Length(){
		return _length;
	}

	int PeekByte(int addr){
		// Java bytes are signed, so a stored 0xFF reads back as -1; PokeByte keeps only the low 8
		// bits, so poking 256 stores 0.
		return _data[addr];
	}

	void PokeByte(int addr,int value){
		_data[addr]=(byte)value;
	}
}
