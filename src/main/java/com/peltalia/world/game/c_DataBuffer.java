/*
 * A byte buffer that adds range-clamped bulk reads, writes and copies to BBDataBuffer, plus string
 * encoding. The bulk methods shorten the count to fit both the source and the target instead of
 * failing. Strings are handled as UTF-8, using one to three bytes per 16-bit char, or as ASCII;
 * any other encoding name raises an error.
 */
package com.peltalia.world.game;

class c_DataBuffer extends BBDataBuffer
{
	public final c_DataBuffer m_DataBuffer_new(int t_length){
		// A failed allocation raises a fatal error instead of returning.
		if(!this._New(t_length)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	/**
	 * Returns null when the load fails.
	 */
	public static c_DataBuffer m_Load(String t_path){
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new2();
		if(t_buf._Load(t_path)){
			return t_buf;
		}
		return null;
	}
	public final void p_PeekBytes(int t_offset,int[] t_bytes,int t_bytesOffset,int t_length){
		// The count is clamped, so with Length 10, offset 8 and length 5 only 2 bytes are read.
		if(t_offset+t_length>Length()){
			t_length=Length()-t_offset;
		}
		if(t_bytesOffset+t_length>bb_std_lang.length(t_bytes)){
			t_length=bb_std_lang.length(t_bytes)-t_bytesOffset;
		}
		for(int t_i=0;t_i<t_length;t_i=t_i+1){
			t_bytes[t_bytesOffset+t_i]=PeekByte(t_offset+t_i);
		}
	}
	public final int[] p_PeekBytes2(int t_offset,int t_count){
		// The count is clamped before allocating, so the array length matches the bytes actually
		// read.
		if(t_offset+t_count>Length()){
			t_count=Length()-t_offset;
		}
		int[] t_bytes=new int[t_count];
		p_PeekBytes(t_offset,t_bytes,0,t_count);
		return t_bytes;
	}
	public final String p_PeekString(int t_offset,int t_count,String t_encoding){
		if(t_encoding.compareTo("utf8")==0){
			int[] t_bytes=p_PeekBytes2(t_offset,t_count);
			int t_bytesLen=bb_std_lang.length(t_bytes);
			int[] t_buf=new int[t_bytesLen];
			int t_len=0;
			int t_i=0;
			int t_invalid=0;
			while(t_i<t_bytesLen){
				// The value is masked to 0–255 before the lead-byte tests.
				int t_c=t_bytes[t_i] & 255;
				t_i+=1;
				if((t_c & 128)!=0){
					// Two-byte form, for example 195, 169 gives (3 << 6) | 41 = 233.
					if((t_c & 224)==192){
						if(t_i>=t_bytesLen || (t_bytes[t_i] & 192)!=128){
							t_invalid=1;
							break;
						}
						t_c=((t_c & 31)<<6) | (t_bytes[t_i] & 63);
						t_i+=1;
					}else{
						if((t_c & 240)==224){
							if(t_i+1>=t_bytesLen || (t_bytes[t_i] & 192)!=128 || (t_bytes[t_i+1] & 192)!=128){
								t_invalid=1;
								break;
							}
							t_c=((t_c & 15)<<12) | ((t_bytes[t_i] & 63)<<6) | (t_bytes[t_i+1] & 63);
							t_i+=2;
						}else{
							// Four-byte leads and stray continuation bytes end decoding, so only
							// values up to 65535 decode.
							t_invalid=1;
							break;
						}
					}
				}
				t_buf[t_len]=t_c;
				t_len+=1;
			}
			// Malformed UTF-8 falls back to the raw bytes
			if(t_invalid!=0){
				return bb_std_lang.fromChars(t_bytes);
			}
			// Trims the buffer to the decoded length, since multi-byte sequences give fewer chars
			// than bytes.
			if(t_len<t_bytesLen){
				t_buf=(int[])bb_std_lang.sliceArray(t_buf,0,t_len);
			}
			return bb_std_lang.fromChars(t_buf);
		}else{
			if(t_encoding.compareTo("ascii")==0){
				int[] t_bytes2=p_PeekBytes2(t_offset,t_count);
				for(int t_i2=0;t_i2<bb_std_lang.length(t_bytes2);t_i2=t_i2+1){
					t_bytes2[t_i2]=t_bytes2[t_i2] & 255;
				}
				return bb_std_lang.fromChars(t_bytes2);
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
			}
		}
		return "";
	}
	public final String p_PeekString2(int t_offset,String t_encoding){
		// Reads from the offset to the end of the buffer.
		return p_PeekString(t_offset,Length()-t_offset,t_encoding);
	}
	public final void p_CopyBytes(int t_offset,c_DataBuffer t_dst,int t_dstOffset,int t_count){
		if(t_offset+t_count>Length()){
			t_count=Length()-t_offset;
		}
		if(t_dstOffset+t_count>t_dst.Length()){
			t_count=t_dst.Length()-t_dstOffset;
		}
		// The direction is chosen so that an overlapping copy within one buffer never overwrites
		// bytes before they are read: copying 0..3 to 2..5 runs backwards.
		if(t_dstOffset<=t_offset){
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_dst.PokeByte(t_dstOffset+t_i,PeekByte(t_offset+t_i));
			}
		}else{
			for(int t_i2=t_count-1;t_i2>=0;t_i2=t_i2+-1){
				t_dst.PokeByte(t_dstOffset+t_i2,PeekByte(t_offset+t_i2));
			}
		}
	}
	public final void p_PokeBytes(int t_offset,int[] t_bytes,int t_bytesOffset,int t_length){
		if(t_offset+t_length>Length()){
			t_length=Length()-t_offset;
		}
		if(t_bytesOffset+t_length>bb_std_lang.length(t_bytes)){
			t_length=bb_std_lang.length(t_bytes)-t_bytesOffset;
		}
		for(int t_i=0;t_i<t_length;t_i=t_i+1){
			PokeByte(t_offset+t_i,t_bytes[t_bytesOffset+t_i]);
		}
	}
	public final int p_PokeString(int t_offset,String t_val,String t_encoding){
		if(t_encoding.compareTo("utf8")==0){
			int[] t_str=bb_std_lang.toChars(t_val);
			// The worst case is 3 bytes per char.
			int[] t_bytes=new int[t_str.length*3];
			int t_len=0;
			int t_i=0;
			while(t_i<t_str.length){
				int t_ch=t_str[t_i] & 65535;
				t_i+=1;
				if(t_ch<128){
					t_bytes[t_len]=t_ch;
					t_len+=1;
				}else{
					if(t_ch<2048){
						// For example, 233 encodes as 192 | 3 = 195 and 128 | 41 = 169.
						t_bytes[t_len]=192 | (t_ch>>6);
						t_bytes[t_len+1]=128 | (t_ch & 63);
						t_len+=2;
					}else{
						t_bytes[t_len]=224 | (t_ch>>12);
						t_bytes[t_len+1]=128 | ((t_ch>>6) & 63);
						t_bytes[t_len+2]=128 | (t_ch & 63);
						t_len+=3;
					}
				}
			}
			p_PokeBytes(t_offset,t_bytes,0,t_len);
			// Returns the number of encoded bytes.
			return t_len;
		}else{
			if(t_encoding.compareTo("ascii")==0){
				// Each char code is passed to PokeByte as it is.
				p_PokeBytes(t_offset,bb_std_lang.toChars(t_val),0,t_val.length());
				return t_val.length();
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
			}
		}
		return 0;
	}
	public final c_DataBuffer m_DataBuffer_new2(){
		return this;
	}
}
