/*
 * Holds the static helpers the program calls for language features. String and array slicing share
 * one index rule in sliceIndex. resize fills new slots with "" or empty arrays where the language
 * expects them.
 */
package com.peltalia.world.game;

import java.lang.reflect.Array;

/**
 * The language runtime: errors, printing, checked casts, and the string and array operations of
 * the source language (slices take negative indices from the end and clamp to the bounds).
 */
class bb_std_lang{
	/**
	 * D2R converts degrees to radians for g_Rotate; R2D goes the other way.
	 */
	static final double D2R=Math.PI/180.0;
	static final double R2D=180.0/Math.PI;
	static int[] emptyIntArray=new int[0];
	static String[] emptyStringArray=new String[0];
	static boolean mainActivity;

	/**
	 * Always a plain RuntimeException; error("") is the host's signal to end the app.
	 */
	public static void error(String t_err){
		// BBGame.Call checks for this exact class and an empty message, so this must stay a plain
		// RuntimeException.
		throw new RuntimeException(t_err);
	}
	public static void print(String t_str){
		System.out.println(t_str);
	}
	/**
	 * The object as a T, or null when it is not one.
	 */
	public static <T> T as(Class<T> t_class,Object t_obj){
		// A null object is no instance, so it gives null too.
		if(t_class.isInstance(t_obj)){
			return t_class.cast(t_obj);
		}
		return null;
	}
	public static int length(Object[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	public static int length(int[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	/**
	 * A slice index within 0..t_len: a negative one counts from the end.
	 */
	static int sliceIndex(int t_i,int t_len){
		// With a length of 5, -2 becomes 3, -9 becomes 0 and 7 becomes 5.
		return t_i<0 ? Math.max(t_i+t_len,0) : Math.min(t_i,t_len);
	}
	/**
	 * Characters from t_from up to, not including, t_term; "" when the range is empty.
	 */
	public static String slice(String t_str,int t_from,int t_term){
		t_from=sliceIndex(t_from,t_str.length());
		t_term=sliceIndex(t_term,t_str.length());
		// So slice("hello",3,1) gives "" instead of throwing.
		if(t_term<=t_from){
			return "";
		}
		return t_str.substring(t_from,t_term);
	}
	/**
	 * Like slice, on an array; the result has the array's element type.
	 */
	public static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		t_from=sliceIndex(t_from,t_len);
		t_term=sliceIndex(t_term,t_len);
		int t_n=Math.max(t_term-t_from,0);
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_n);
		// When t_term is not above t_from, t_n is 0 and an empty array of the same type comes
		// back.
		System.arraycopy(t_arr,t_from,t_res,0,t_n);
		return t_res;
	}
	/**
	 * Every piece between separators, empty ones too: split("a;b;",";") gives "a", "b" and "". An
	 * empty separator gives one piece per character.
	 */
	public static String[] split(String t_str,String t_sep){
		// split("abc","") gives "a", "b" and "c", and an empty string gives no pieces, whereas
		// splitting "" by ";" gives one empty piece.
		if(t_sep.length()==0){
			String[] t_bits=new String[t_str.length()];
			for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
				t_bits[t_i]=String.valueOf(t_str.charAt(t_i));
			}
			return t_bits;
		}
		// The first pass counts matches without overlap, so split("aaa","aa") finds one and gives
		// "" and "a".
		int t_n=1;
		int t_i=t_str.indexOf(t_sep);
		while(t_i!=-1){
			t_n=t_n+1;
			t_i=t_str.indexOf(t_sep,t_i+t_sep.length());
		}
		String[] t_bits=new String[t_n];
		int t_from=0;
		for(int t_j=0;t_j<t_n;t_j=t_j+1){
			int t_to=t_str.indexOf(t_sep,t_from);
			if(t_to==-1){
				t_to=t_str.length();
			}
			t_bits[t_j]=t_str.substring(t_from,t_to);
			t_from=t_to+t_sep.length();
		}
		return t_bits;
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	/**
	 * Each int becomes one UTF-16 char.
	 */
	public static String fromChars(int[] t_chars){
		char[] t_buf=new char[t_chars.length];
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			// Only the low 16 bits of each int are kept, so a code point above 0xFFFF is not
			// turned into a surrogate pair.
			t_buf[t_i]=(char)t_chars[t_i];
		}
		return new String(t_buf);
	}
	public static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			// A surrogate pair comes out as two separate ints.
			t_chars[t_i]=t_str.charAt(t_i);
		}
		return t_chars;
	}
	/**
	 * A copy of the given length; new slots hold "".
	 */
	public static String[] resize(String[] t_arr,int t_len){
		String[] t_res=new String[t_len];
		// Shrinking keeps the first t_len elements.
		int t_n=Math.min(t_len,t_arr.length);
		System.arraycopy(t_arr,0,t_res,0,t_n);
		for(int t_i=t_n;t_i<t_len;t_i=t_i+1){
			t_res[t_i]="";
		}
		return t_res;
	}
	/**
	 * A copy of the given length with elements of t_elemClass; new slots hold null, or an empty
	 * array when the elements are arrays.
	 */
	public static Object[] resize(Object[] t_arr,int t_len,Class<?> t_elemClass){
		Object[] t_res=(Object[])Array.newInstance(t_elemClass,t_len);
		int t_n=Math.min(t_len,t_arr.length);
		System.arraycopy(t_arr,0,t_res,0,t_n);
		if(t_elemClass.isArray()){
			for(int t_i=t_n;t_i<t_len;t_i=t_i+1){
				// For int[] elements, each new slot gets its own int[0].
				t_res[t_i]=Array.newInstance(t_elemClass.getComponentType(),0);
			}
		}
		return t_res;
	}
}
