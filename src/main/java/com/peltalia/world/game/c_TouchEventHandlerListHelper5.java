/*
 * Adds or removes an object in the list only if it is a c_IOnTouchHit, and returns whether it
 * acted.
 */
package com.peltalia.world.game;

class c_TouchEventHandlerListHelper5{
	public static boolean m_AddLast(c_List t_list,Object t_o){
		if(bb_std_lang.as(c_IOnTouchHit.class, t_o)!=null){
			t_list.p_AddLast(t_o);
			return true;
		}
		return false;
	}
	public static boolean m_Remove(c_List t_list,Object t_o){
		if(bb_std_lang.as(c_IOnTouchHit.class, t_o)!=null){
			t_list.p_Remove(t_o);
			return true;
		}
		return false;
	}
}
