/*
 * An RGB colour held as ints. Both constructors clamp each channel to 0–255, so (300, -5, 128)
 * becomes (255, 0, 128). p_Set2 stores its values as given, and p_Set3 sends the channels to the
 * graphics colour.
 */
package com.peltalia.world.game;

class c_Color
{
	int m_r;
	int m_g;
	int m_b;
	public final void p_UpdateBounds(){
		m_r = bb_math.g_Clamp(m_r,0,255);
		m_g = bb_math.g_Clamp(m_g,0,255);
		m_b = bb_math.g_Clamp(m_b,0,255);
	}
	public final c_Color m_Color_new(int t_red,int t_green,int t_blue){
		this.m_r=t_red;
		this.m_g=t_green;
		this.m_b=t_blue;
		p_UpdateBounds();
		return this;
	}
	public final c_Color m_Color_new2(c_Color t_rhs){
		this.m_r=t_rhs.m_r;
		this.m_g=t_rhs.m_g;
		this.m_b=t_rhs.m_b;
		p_UpdateBounds();
		return this;
	}
	public final void p_Set2(int t_red,int t_green,int t_blue){
		this.m_r=t_red;
		this.m_g=t_green;
		this.m_b=t_blue;
	}
	public final void p_Set3(){
		bb_graphics.g_SetColor((float)this.m_r,(float)this.m_g,(float)this.m_b);
	}
}
