/*
 * Loads a bitmap font from a metrics text file and draws strings in up to three stacked layers:
 * shadow, border and face. Metrics come either packed, where glyphs are rectangles cut from
 * numbered atlas images, or per glyph, where each glyph of each layer has its own PNG loaded at
 * once or on first draw. Each layer is a table indexed by character code. Drawing always advances
 * the pen by the face glyph's width plus kerning, which keeps the layers aligned, and width
 * measurement drives centre and right alignment.
 */
package com.peltalia.world.game;

class c_BitmapFont implements c_Font
{
	/**
	 * Glyph tables indexed by character code and trimmed after loading; a null entry means that
	 * layer has no glyph for the code.
	 */
	c_BitMapChar[] m_borderChars;
	c_BitMapChar[] m_faceChars;
	c_BitMapChar[] m_shadowChars;
	/**
	 * Atlas images for the packed format, indexed by the atlas number each glyph stores.
	 */
	c_Image[] m_packedImages;
	boolean m__drawShadow;
	/**
	 * Created on first use by p_Kerning; x is added after every glyph advance, y to the line
	 * height.
	 */
	c_DrawingPoint m__kerning;
	boolean m__drawBorder;
	public c_BitmapFont(){
		m_borderChars=new c_BitMapChar[0];
		m_faceChars=new c_BitMapChar[0];
		m_shadowChars=new c_BitMapChar[0];
		m_packedImages=new c_Image[0];
		m__drawShadow=false;
		m__kerning=null;
		m__drawBorder=false;
	}
	/**
	 * The version before the first comma picks the atlas name separator ("." for P1, "_P_" for
	 * P1.01, empty otherwise); the rest is a ;-separated list of records: code, layer letter
	 * B/F/S, atlas number, atlas x, y, width, height, one unread field, then drawing offset x, y,
	 * drawing size x, y and advance width. A record with fewer than two fields ends parsing.
	 */
	public final int p_LoadPacked(String t_data,String t_path,boolean t_lazy){
		String t_version=bb_std_lang.slice(t_data,0,t_data.indexOf(",",0));
		String t_suffix="";
		if(t_version.compareTo("P1")==0){
			t_suffix=".";
		}else{
			if(t_version.compareTo("P1.01")==0){
				t_suffix="_P_";
			}
		}
		String t_chars=bb_std_lang.slice(t_data,t_data.indexOf(",",0)+1);
		// Tables start with room for every 16-bit code and 256 atlases, then are cut to the
		// largest code and atlas number seen.
		m_borderChars=new c_BitMapChar[65536];
		m_faceChars=new c_BitMapChar[65536];
		m_shadowChars=new c_BitMapChar[65536];
		m_packedImages=new c_Image[256];
		if(t_path.toLowerCase().endsWith(".txt")){
			t_path=bb_std_lang.slice(t_path,0,-4);
		}
		String[] t_ch=bb_std_lang.split(t_chars,";");
		int t_maxIndex=0;
		int t_maxImage=0;
		int t_textIndex=0;
		for(t_textIndex=0;t_textIndex<bb_std_lang.length(t_ch);t_textIndex=t_textIndex+1){
			String t_chbl=t_ch[t_textIndex];
			String[] t_b_items=bb_std_lang.split(t_chbl,",");
			if(bb_std_lang.length(t_b_items)<2){
				break;
			}
			c_BitMapChar t_tchar=null;
			int t_charCode=Integer.parseInt(t_b_items[0].trim());
			if(t_maxIndex<t_charCode){
				t_maxIndex=t_charCode;
			}
			String t_charType=t_b_items[1];
			if(t_charType.compareTo("B")==0){
				m_borderChars[t_charCode]=((new c_BitMapChar()).m_BitMapChar_new());
				t_tchar=m_borderChars[t_charCode];
			}else{
				if(t_charType.compareTo("F")==0){
					m_faceChars[t_charCode]=((new c_BitMapChar()).m_BitMapChar_new());
					t_tchar=m_faceChars[t_charCode];
				}else{
					if(t_charType.compareTo("S")==0){
						m_shadowChars[t_charCode]=((new c_BitMapChar()).m_BitMapChar_new());
						t_tchar=m_shadowChars[t_charCode];
					}
				}
			}
			t_tchar.m_packedFontIndex=Integer.parseInt(t_b_items[2].trim());
			// Each atlas loads once, when a glyph first refers to it; path "fonts/big.txt",
			// version P1.01 and atlas 2 give "fonts/big_P_2.png".
			if(!((m_packedImages[t_tchar.m_packedFontIndex])!=null)){
				m_packedImages[t_tchar.m_packedFontIndex]=bb_graphics.g_LoadImage(t_path+t_suffix+String.valueOf(t_tchar.m_packedFontIndex)+".png",1,c_Image.m_DefaultFlags);
				if(t_maxImage<t_tchar.m_packedFontIndex){
					t_maxImage=t_tchar.m_packedFontIndex;
				}
			}
			t_tchar.m_packedPosition.m_x=(float)(Integer.parseInt(t_b_items[3].trim()));
			t_tchar.m_packedPosition.m_y=(float)(Integer.parseInt(t_b_items[4].trim()));
			t_tchar.m_packedSize.m_x=(float)(Integer.parseInt(t_b_items[5].trim()));
			t_tchar.m_packedSize.m_y=(float)(Integer.parseInt(t_b_items[6].trim()));
			t_tchar.m_drawingMetrics.m_drawingOffset.m_x=Integer.parseInt(t_b_items[8].trim());
			t_tchar.m_drawingMetrics.m_drawingOffset.m_y=Integer.parseInt(t_b_items[9].trim());
			t_tchar.m_drawingMetrics.m_drawingSize.m_x=Integer.parseInt(t_b_items[10].trim());
			t_tchar.m_drawingMetrics.m_drawingSize.m_y=Integer.parseInt(t_b_items[11].trim());
			t_tchar.m_drawingMetrics.m_drawingWidth=Integer.parseInt(t_b_items[12].trim());
		}
		// One code limit covers all three layers, so the tables share a length.
		m_borderChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_borderChars,0,t_maxIndex+1);
		m_faceChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_faceChars,0,t_maxIndex+1);
		m_shadowChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_shadowChars,0,t_maxIndex+1);
		m_packedImages=(c_Image[])bb_std_lang.sliceArray(m_packedImages,0,t_maxImage+1);
		return 0;
	}
	/**
	 * Text starting with P1 goes to the packed loader. Otherwise tokens come in groups of eleven:
	 * code, tag ({BR, {SH or {FC}), three unread tokens, offset x, offset y, size x, size y,
	 * advance width, one trailing unread token. A blank token ends parsing.
	 */
	public final int p_LoadFontData(String t_fontMetrics,String t_path,boolean t_lazy){
		if(t_fontMetrics.startsWith("P1")){
			p_LoadPacked(t_fontMetrics,t_path,t_lazy);
			return 0;
		}
		String[] t_ch=bb_std_lang.split(t_fontMetrics,",");
		m_borderChars=new c_BitMapChar[65536];
		m_faceChars=new c_BitMapChar[65536];
		m_shadowChars=new c_BitMapChar[65536];
		if(t_path.toLowerCase().endsWith(".txt")){
			t_path=bb_std_lang.slice(t_path,0,-4);
		}
		int t_maxIndex=0;
		int t_textIndex=0;
		while(t_textIndex<bb_std_lang.length(t_ch)){
			String t_chbl=t_ch[t_textIndex];
			if(t_chbl.trim().compareTo("")==0){
				break;
			}
			int t_index=Integer.parseInt(t_chbl.trim());
			t_textIndex=t_textIndex+1;
			String t_type=t_ch[t_textIndex];
			t_textIndex=t_textIndex+1;
			if(t_type.compareTo("{BR")==0){
				t_textIndex=t_textIndex+3;
				m_borderChars[t_index]=((new c_BitMapChar()).m_BitMapChar_new());
				m_borderChars[t_index].m_drawingMetrics.m_drawingOffset.m_x=Integer.parseInt(t_ch[t_textIndex].trim());
				m_borderChars[t_index].m_drawingMetrics.m_drawingOffset.m_y=Integer.parseInt(t_ch[t_textIndex+1].trim());
				m_borderChars[t_index].m_drawingMetrics.m_drawingSize.m_x=Integer.parseInt(t_ch[t_textIndex+2].trim());
				m_borderChars[t_index].m_drawingMetrics.m_drawingSize.m_y=Integer.parseInt(t_ch[t_textIndex+3].trim());
				m_borderChars[t_index].m_drawingMetrics.m_drawingWidth=Integer.parseInt(t_ch[t_textIndex+4].trim());
				// Eager loading sets the image handle to minus the drawing offset, so drawing at
				// the pen places the glyph at its offset; lazy loading only records the file name
				// for loading on first draw.
				if(!t_lazy){
					m_borderChars[t_index].m_image=bb_graphics.g_LoadImage(t_path+"_BORDER_"+String.valueOf(t_index)+".png",1,c_Image.m_DefaultFlags);
					m_borderChars[t_index].m_image.p_SetHandle(-m_borderChars[t_index].m_drawingMetrics.m_drawingOffset.m_x,-m_borderChars[t_index].m_drawingMetrics.m_drawingOffset.m_y);
				}else{
					m_borderChars[t_index].p_SetImageResourceName(t_path+"_BORDER_"+String.valueOf(t_index)+".png");
				}
				t_textIndex=t_textIndex+5;
				t_textIndex=t_textIndex+1;
			}else{
				if(t_type.compareTo("{SH")==0){
					t_textIndex=t_textIndex+3;
					m_shadowChars[t_index]=((new c_BitMapChar()).m_BitMapChar_new());
					m_shadowChars[t_index].m_drawingMetrics.m_drawingOffset.m_x=Integer.parseInt(t_ch[t_textIndex].trim());
					m_shadowChars[t_index].m_drawingMetrics.m_drawingOffset.m_y=Integer.parseInt(t_ch[t_textIndex+1].trim());
					m_shadowChars[t_index].m_drawingMetrics.m_drawingSize.m_x=Integer.parseInt(t_ch[t_textIndex+2].trim());
					m_shadowChars[t_index].m_drawingMetrics.m_drawingSize.m_y=Integer.parseInt(t_ch[t_textIndex+3].trim());
					m_shadowChars[t_index].m_drawingMetrics.m_drawingWidth=Integer.parseInt(t_ch[t_textIndex+4].trim());
					String t_softName=t_path+"_SHADOW_"+String.valueOf(t_index)+".png";
					if(!t_lazy){
						m_shadowChars[t_index].m_image=bb_graphics.g_LoadImage(t_softName,1,c_Image.m_DefaultFlags);
						m_shadowChars[t_index].m_image.p_SetHandle(-m_shadowChars[t_index].m_drawingMetrics.m_drawingOffset.m_x,-m_shadowChars[t_index].m_drawingMetrics.m_drawingOffset.m_y);
					}else{
						m_shadowChars[t_index].p_SetImageResourceName(t_softName);
					}
					t_textIndex=t_textIndex+5;
					t_textIndex=t_textIndex+1;
				}else{
					if(t_type.compareTo("{FC")==0){
						t_textIndex=t_textIndex+3;
						m_faceChars[t_index]=((new c_BitMapChar()).m_BitMapChar_new());
						m_faceChars[t_index].m_drawingMetrics.m_drawingOffset.m_x=Integer.parseInt(t_ch[t_textIndex].trim());
						m_faceChars[t_index].m_drawingMetrics.m_drawingOffset.m_y=Integer.parseInt(t_ch[t_textIndex+1].trim());
						m_faceChars[t_index].m_drawingMetrics.m_drawingSize.m_x=Integer.parseInt(t_ch[t_textIndex+2].trim());
						m_faceChars[t_index].m_drawingMetrics.m_drawingSize.m_y=Integer.parseInt(t_ch[t_textIndex+3].trim());
						m_faceChars[t_index].m_drawingMetrics.m_drawingWidth=Integer.parseInt(t_ch[t_textIndex+4].trim());
						if(!t_lazy){
							// Face images use base path, underscore, code: base "fonts/big" and
							// code 65 give "fonts/big_65.png".
							m_faceChars[t_index].m_image=bb_graphics.g_LoadImage(t_path+"_"+String.valueOf(t_index)+".png",1,c_Image.m_DefaultFlags);
							m_faceChars[t_index].m_image.p_SetHandle(-m_faceChars[t_index].m_drawingMetrics.m_drawingOffset.m_x,-m_faceChars[t_index].m_drawingMetrics.m_drawingOffset.m_y);
						}else{
							m_faceChars[t_index].p_SetImageResourceName(t_path+"_"+String.valueOf(t_index)+".png");
						}
						t_textIndex=t_textIndex+5;
						t_textIndex=t_textIndex+1;
					}else{
						// An unknown tag is only reported; parsing resumes at the token after it,
						// read as the next code.
						bb_std_lang.print("Error loading font! Char = "+String.valueOf(t_index));
					}
				}
			}
			// The last record's code, not the largest, sets the trimmed length, so codes above it
			// are dropped from all three tables.
			t_maxIndex=t_index;
		}
		m_borderChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_borderChars,0,t_maxIndex+1);
		m_faceChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_faceChars,0,t_maxIndex+1);
		m_shadowChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_shadowChars,0,t_maxIndex+1);
		return 0;
	}
	/**
	 * Empty text is reported but still passed to the parser.
	 */
	public final c_BitmapFont m_BitmapFont_new(String t_path,boolean t_lazy){
		String t_metrics=bb_app.g_LoadString(t_path);
		if(t_metrics.compareTo("")==0){
			bb_std_lang.print("FONT "+t_path+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(t_metrics,t_path,t_lazy);
		return this;
	}
	/**
	 * Same as m_BitmapFont_new but always lazy.
	 */
	public final c_BitmapFont m_BitmapFont_new2(String t_path){
		String t_metrics=bb_app.g_LoadString(t_path);
		if(t_metrics.compareTo("")==0){
			bb_std_lang.print("FONT "+t_path+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(t_metrics,t_path,true);
		return this;
	}
	public final c_BitmapFont m_BitmapFont_new3(){
		return this;
	}
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	public final int p_DrawShadow2(boolean t_shw){
		m__drawShadow=t_shw;
		return 0;
	}
	public final c_DrawingPoint p_Kerning(){
		if(m__kerning==null){
			m__kerning=(new c_DrawingPoint()).m_DrawingPoint_new();
		}
		return m__kerning;
	}
	public final void p_Kerning2(c_DrawingPoint t_point){
		m__kerning=t_point;
	}
	/**
	 * Returns the widest line between 1-based positions t_start and t_len inclusive, using face
	 * glyphs. Each glyph adds its advance plus kerning x; at a line end the last glyph's advance
	 * is swapped for its visible size x. Carriage returns and codes without a face glyph add
	 * nothing. With kerning 1, "AB" where A advances 10 and B advances 12 with size 11:
	 * 10+1+12+1=24, then 24-12+11=23, minus kerning gives 22.
	 */
	public final float p_GetTxtWidth(String t_text,int t_start,int t_len){
		int t_lastCode=0;
		float t_lineWidth=.0f;
		float t_maxLineWidth=.0f;
		int t_i=t_start;
		while(t_i<=t_len){
			int t_currentCode=(int)t_text.charAt(t_i-1);
			if(t_currentCode>=0 && t_currentCode<bb_std_lang.length(m_faceChars) && t_currentCode!=10 && t_currentCode!=13){
				if(m_faceChars[t_currentCode]!=null){
					t_lineWidth=t_lineWidth+m_faceChars[t_currentCode].m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
					t_lastCode=t_currentCode;
				}
			}else{
				if(t_currentCode==10){
					// Absolute values let lines made negative by negative kerning still count.
					if(bb_math.g_Abs2(t_maxLineWidth)<bb_math.g_Abs2(t_lineWidth)){
						t_maxLineWidth=t_lineWidth-p_Kerning().m_x-m_faceChars[t_lastCode].m_drawingMetrics.m_drawingWidth+m_faceChars[t_lastCode].m_drawingMetrics.m_drawingSize.m_x;
					}
					t_lastCode=t_currentCode;
					t_lineWidth=0.0f;
				}
			}
			t_i=t_i+1;
		}
		// A line ending in a space keeps the space's full advance.
		if(t_lastCode>=0 && t_lastCode<bb_std_lang.length(m_faceChars) && t_lastCode!=32){
			if(m_faceChars[t_lastCode]!=null){
				t_lineWidth=t_lineWidth-m_faceChars[t_lastCode].m_drawingMetrics.m_drawingWidth+m_faceChars[t_lastCode].m_drawingMetrics.m_drawingSize.m_x;
			}
		}
		if(bb_math.g_Abs2(t_maxLineWidth)<bb_math.g_Abs2(t_lineWidth)){
			t_maxLineWidth=t_lineWidth-p_Kerning().m_x;
		}
		return t_maxLineWidth;
	}
	public final float p_GetTxtWidth2(String t_text){
		return p_GetTxtWidth(t_text,1,t_text.length());
	}
	/**
	 * Draws from 1-based position t_start to t_len (-1 or past the end means the whole string)
	 * with one layer table; positions and each advance are truncated to whole pixels.
	 */
	public final int p_DrawCharsText(String t_text,float t_x,float t_y,c_BitMapChar[] t_chars,int t_align,int t_start,int t_len){
		int t_sx=(int)t_x;
		int t_sy=(int)t_y;
		int t_l=t_len;
		if(t_l==-1 || t_l>t_text.length()){
			t_l=t_text.length();
		}
		int t_lineLen=0;
		// Align 2 shifts the line left by half its measured width and 3 by all of it; 1 or any
		// other value draws from t_x. Only the text up to the next newline is measured.
		if(t_align!=1){
			// indexOf takes a 0-based start, and the 0-based newline position it returns equals
			// the 1-based position of the last character before it.
			int t_eol=t_text.indexOf("\n",t_start);
			if(t_eol<0){
				t_eol=t_text.length();
			}
			if(t_align==2){
				t_lineLen=(int)(p_GetTxtWidth(t_text,t_start,t_eol)/2.0f);
			}else{
				if(t_align==3){
					t_lineLen=(int)p_GetTxtWidth(t_text,t_start,t_eol);
				}
			}
		}
		int t_tx=t_sx;
		int t_i=t_start;
		while(t_i<=t_l){
			int t_currentCode=(int)t_text.charAt(t_i-1);
			if(t_currentCode>=0 && t_currentCode<bb_std_lang.length(t_chars)){
				// A newline hands the rest to a recursive call one line lower, stepping by the
				// face height of the space glyph plus kerning y, so each line is aligned on its
				// own; the face entry for code 32 must exist.
				if(t_currentCode==10){
					p_DrawCharsText(t_text,(float)(t_sx),t_sy+m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+p_Kerning().m_y,t_chars,t_align,t_i+1,t_l);
					return 0;
				}
				if(t_chars[t_currentCode]!=null){
					if(!t_chars[t_currentCode].p_CharImageLoaded()){
						t_chars[t_currentCode].p_LoadCharImage();
					}
					if(t_chars[t_currentCode].m_image!=null){
						bb_graphics.g_DrawImage(t_chars[t_currentCode].m_image,(float)(t_tx-t_lineLen),(float)(t_sy),0);
					}else{
						// Packed glyphs are cut from their atlas and drawn at pen plus offset,
						// only when the atlas number is above zero.
						if(t_chars[t_currentCode].m_packedFontIndex>0){
							bb_graphics.g_DrawImageRect(m_packedImages[t_chars[t_currentCode].m_packedFontIndex],-t_lineLen+t_tx+t_chars[t_currentCode].m_drawingMetrics.m_drawingOffset.m_x,t_sy+t_chars[t_currentCode].m_drawingMetrics.m_drawingOffset.m_y,(int)t_chars[t_currentCode].m_packedPosition.m_x,(int)t_chars[t_currentCode].m_packedPosition.m_y,(int)t_chars[t_currentCode].m_packedSize.m_x,(int)t_chars[t_currentCode].m_packedSize.m_y,0);
						}
					}
					// Border and shadow glyphs advance by the face glyph of the same code, which
					// must therefore exist.
					t_tx=(int)((float)(t_tx)+(m_faceChars[t_currentCode].m_drawingMetrics.m_drawingWidth+p_Kerning().m_x));
				}
			}
			t_i=t_i+1;
		}
		return 0;
	}
	/**
	 * Layer 1 is border, 0 is face, any other value shadow.
	 */
	public final int p_DrawCharsText2(String t_text,float t_x,float t_y,int t_layer,int t_align){
		if(t_layer==1){
			p_DrawCharsText(t_text,t_x,t_y,m_borderChars,t_align,1,-1);
		}else{
			if(t_layer==0){
				p_DrawCharsText(t_text,t_x,t_y,m_faceChars,t_align,1,-1);
			}else{
				p_DrawCharsText(t_text,t_x,t_y,m_shadowChars,t_align,1,-1);
			}
		}
		return 0;
	}
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	public final int p_DrawBorder2(boolean t_b){
		m__drawBorder=t_b;
		return 0;
	}
	/**
	 * Face is drawn last so it sits on top of shadow and border.
	 */
	public final int p_DrawText(String t_text,float t_x,float t_y,int t_align){
		if(p_DrawShadow()){
			p_DrawCharsText2(t_text,t_x,t_y,2,t_align);
		}
		if(p_DrawBorder()){
			p_DrawCharsText2(t_text,t_x,t_y,1,t_align);
		}
		p_DrawCharsText2(t_text,t_x,t_y,0,t_align);
		return 0;
	}
	public final int p_DrawText2(String t_text,float t_x,float t_y){
		p_DrawText(t_text,t_x,t_y,1);
		return 0;
	}
}
