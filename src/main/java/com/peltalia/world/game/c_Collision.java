/*
 * Axis-aligned rectangle overlap test; because the comparisons are strict, rectangles whose edges
 * only touch count as overlapping.
 */
package com.peltalia.world.game;

class c_Collision
{
	public static boolean m_IntersectRect(float t_ax,float t_ay,float t_aw,float t_ah,float t_bx,float t_by,float t_bw,float t_bh){
		return !(t_ax>t_bx+t_bw) && !(t_ax+t_aw<t_bx) && !(t_ay>t_by+t_bh) && !(t_ay+t_ah<t_by);
	}
}
