/*
 * Turns polled keyboard state into listener calls. p_OnUpdate2 checks every key code once per
 * update and, for each key, fires hit, then char, then down or up before moving on; m_down carries
 * held state between updates so releases can be detected.
 */
package com.peltalia.world.game;

/**
 * Polls the key state each update and sends hit, down, up and char events for key codes 0..511 to
 * the registered listeners, most recently added first. A key is up on the first update it is no
 * longer down. Letter and digit keys carry their character code (A-Z 65-90, 0-9 48-57), so their
 * hits are also sent as chars.
 */
class c_KeyEventHandler implements c_UpdateHandler{
	c_List10 m_keyHit=(new c_List10()).m_List_new();
	c_List11 m_keyDown=(new c_List11()).m_List_new();
	c_List12 m_keyUp=(new c_List12()).m_List_new();
	c_List13 m_char=(new c_List13()).m_List_new();
	/**
	 * Held state from the previous update, one slot per polled key code; all slots start false, so
	 * no release fires on the first update.
	 */
	boolean[] m_down=new boolean[512];
	public final c_KeyEventHandler m_KeyEventHandler_new(){
		return this;
	}
	/**
	 * An object implementing several listener interfaces joins every matching list.
	 */
	@Override public final void p_AddObject(Object t_obj){
		if(bb_std_lang.as(c_IOnKeyHit.class,t_obj)!=null){
			m_keyHit.p_AddLast10(bb_std_lang.as(c_IOnKeyHit.class,t_obj));
		}
		if(bb_std_lang.as(c_IOnKeyDown.class,t_obj)!=null){
			m_keyDown.p_AddLast11(bb_std_lang.as(c_IOnKeyDown.class,t_obj));
		}
		if(bb_std_lang.as(c_IOnKeyUp.class,t_obj)!=null){
			m_keyUp.p_AddLast12(bb_std_lang.as(c_IOnKeyUp.class,t_obj));
		}
		if(bb_std_lang.as(c_IOnChar.class,t_obj)!=null){
			m_char.p_AddLast13(bb_std_lang.as(c_IOnChar.class,t_obj));
		}
	}
	@Override public final void p_Remove(Object t_obj){
		if(bb_std_lang.as(c_IOnKeyHit.class,t_obj)!=null){
			m_keyHit.p_Remove9(bb_std_lang.as(c_IOnKeyHit.class,t_obj));
		}
		if(bb_std_lang.as(c_IOnKeyDown.class,t_obj)!=null){
			m_keyDown.p_Remove10(bb_std_lang.as(c_IOnKeyDown.class,t_obj));
		}
		if(bb_std_lang.as(c_IOnKeyUp.class,t_obj)!=null){
			m_keyUp.p_Remove11(bb_std_lang.as(c_IOnKeyUp.class,t_obj));
		}
		if(bb_std_lang.as(c_IOnChar.class,t_obj)!=null){
			m_char.p_Remove12(bb_std_lang.as(c_IOnChar.class,t_obj));
		}
	}
	@Override public final void p_OnUpdate2(float t_delta){
		for(int t_key=0;t_key<=511;t_key=t_key+1){
			if(bb_input.g_KeyHit(t_key)!=0){
				c_BackwardsEnumerator2 t_=m_keyHit.p_Backwards().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					t_.p_NextObject().p_OnKeyHit(t_key);
				}
				// Chars are sent only from hits, never from the down branch; the char code equals
				// the key code, e.g. key 65 sends char 65.
				if(t_key>=48 && t_key<=57 || t_key>=65 && t_key<=90){
					c_BackwardsEnumerator5 t_2=m_char.p_Backwards().p_ObjectEnumerator();
					while(t_2.p_HasNext()){
						t_2.p_NextObject().p_OnChar(t_key);
					}
				}
			}
			boolean t_isDown=bb_input.g_KeyDown(t_key)!=0;
			if(t_isDown){
				c_BackwardsEnumerator3 t_3=m_keyDown.p_Backwards().p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					t_3.p_NextObject().p_OnKeyDown(t_key);
				}
			}else if(m_down[t_key]){
				// Reached when the key is not down now but was down last update, so each release
				// fires up exactly once.
				c_BackwardsEnumerator4 t_4=m_keyUp.p_Backwards().p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					t_4.p_NextObject().p_OnKeyUp(t_key);
				}
			}
			// Written after the up check so that check still sees the previous state.
			m_down[t_key]=t_isDown;
		}
	}
}
