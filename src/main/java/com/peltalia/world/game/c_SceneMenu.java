/*
 * Main menu scene. p_OnEnter resets the virtual screen to 1024x768 and reads its layout from
 * menu.ini. It then starts the title music, tweens the logo and more-games entry into place,
 * creates the shared payment service once, and builds three level-pack buttons plus a sound
 * toggle. p_UpdateButtons fills two views of the same entries: a flat ordered list that left and
 * right keys step through, and a three-row grid that p_MoveUp and p_MoveDown walk. The payment
 * service calls p_OnPurchaseStateChanged, which rebuilds both views, and the static helpers read
 * that same service, so p_InitPayment must run first. p_OnLeave drops the scene objects, so update
 * and render must not run again until p_OnEnter rebuilds them.
 */
package com.peltalia.world.game;

import com.thisisgameszone.zakpirate.R;

class c_SceneMenu extends c_Scene implements c_PurchaseStateChanged, c_Updateable, c_Renderable, c_Suspendable
{
	/**
	 * Chains to the base scene initializer and returns this, so creation and init fit in one
	 * expression.
	 */
	public final c_SceneMenu m_SceneMenu_new() {
		super.m_Scene_new();
		return this;
	}
	c_Image m_background;
	c_Sprite2 m_logo;
	c_MenuEntry m_more;
	c_MenuEntry m_gc;
	c_MenuEntry m_restore;
	c_MenuEntry m_unlimitedLives;
	c_MenuEntry m_unlockAll;
	c_MenuEntry m_removeAds;
	/**
	 * Static, so it outlives scene instances; p_InitPayment creates it only once, and
	 * m_AreAllLevelsUnlocked and m_ShowAds dereference it without a null check.
	 */
	static c_PaymentService m_paymentService;
	c_TweenContainer m_tweener;
	/**
	 * Set true in p_OnEnter; while it is true, m_ShowAds skips the level-unlock check.
	 */
	static boolean m_ADBASED;
	/**
	 * Indexes 0, 1 and 2 hold level packs 1, 2 and 3, and the array always has length 3.
	 */
	c_LevelButton[] m_levelButtons;
	c_Sprite2 m_soundOnOff;
	public c_SceneMenu() {
		m_background = null;
		m_logo = null;
		m_more = null;
		m_gc = null;
		m_restore = null;
		m_unlimitedLives = null;
		m_unlockAll = null;
		m_removeAds = null;
		m_tweener = null;
		m_levelButtons = new c_LevelButton[3];
		m_soundOnOff = null;
		m_configFile = null;
		m_selection = new c_List20().m_List_new();
		m_selectionId = 0;
		// Starts with no rows, and p_OnUpdate2 ignores up and down keys until p_UpdateButtons
		// sizes it to three rows.
		m_row = new c_MenuEntry[][]{  };
		m_key_y_hit = false;
		m_ouyahelp = null;
	}
	c_IniReader m_configFile;
	/**
	 * Only the visual objects are cleared; m_selection, m_row and m_configFile keep their last
	 * contents.
	 */
	public final void p_OnLeave() {
		m_background=null;
		m_logo=null;
		m_more=null;
		m_gc=null;
		m_restore=null;
		m_unlimitedLives=null;
		m_unlockAll=null;
		m_removeAds=null;
		m_tweener=null;
		m_levelButtons[0]=null;
		m_levelButtons[1]=null;
		m_levelButtons[2]=null;
		m_soundOnOff=null;
	}
	/**
	 * Sets a fixed 1024x768 virtual canvas, stretched to the display without keeping the aspect
	 * ratio.
	 */
	public static void m_RestoreScreen() {
		c_Application t_application=c_Application.m_GetInstance();
		t_application.p_SetVirtualSize(1024,768);
		t_application.m_keepDisplayRatio=false;
		t_application.p_UpdateVirtualDisplay();
	}
	public final void p_InitPayment() {
		// Only the first call creates the service, so only the scene instance that made that call
		// is registered as its payment receiver.
		if(m_paymentService==null) {
			m_paymentService=c_PaymentService.m_Init("monkey://data/data/payment.ini");
			m_paymentService.p_SetPaymentReceiver(this);
		}
	}
	/**
	 * Unlocked means either the unlockAll product exists and is bought, or both levelpack1 and
	 * levelpack2 are bought. Only unlockAll is checked for null, so the two pack products must
	 * exist.
	 */
	public static boolean m_AreAllLevelsUnlocked() {
		if(m_paymentService.p_GetProduct("unlockAll")!=null && m_paymentService.p_GetProduct("unlockAll").p_IsPurchased()) {
			return true;
		}
		return m_paymentService.p_GetProduct("levelpack1").p_IsPurchased() && m_paymentService.p_GetProduct("levelpack2").p_IsPurchased();
	}
	/**
	 * Ordered keyboard-selection list; its order is the index space that m_selectionId counts in.
	 */
	c_List20 m_selection;
	int m_selectionId;
	/**
	 * Wraps by one lap only. With 5 entries, id 0 and offset -1 give 4, and id 4 plus 1 gives 0.
	 * Exactly one entry ends up selected.
	 */
	public final void p_UpdateSelection(int t_offset) {
		if(m_selection==null){
			return;
		}
		m_selectionId+=t_offset;
		if(m_selectionId<0) {
			// On an empty list a step of -1 leaves the id at -1, which p_OnUpdate2 treats as no
			// selection, so it stops reading arrow keys.
			m_selectionId=m_selection.p_Count()-1;
		}
		if(m_selectionId>=m_selection.p_Count()) {
			m_selectionId=0;
		}
		c_Enumerator13 t_enumerator=m_selection.p_ObjectEnumerator();
		int t_index=0;
		while(t_enumerator.p_HasNext()) {
			c_MenuEntry t_entry=t_enumerator.p_NextObject();
			if(t_index==m_selectionId) {
				t_entry.m_selected=true;
			} else {
				t_entry.m_selected=false;
			}
			t_index+=1;
		}
	}
	/**
	 * Rebuilds the selection list and the three-row grid from the current purchase state; it also
	 * runs on every purchase state change.
	 */
	public final void p_UpdateButtons() {
		bb_std_lang.print("Update Buttons...");
		if(m_selection!=null) {
			m_selection.p_Clear();
		}
		// The restore entry is discarded only when all levels are unlocked and unlimitedLives and
		// removeAds are both bought; these lookups need those products to exist.
		boolean t_unlockLevels=m_AreAllLevelsUnlocked();
		if(m_paymentService.p_GetProduct("unlimitedLives").p_IsPurchased()==false){
			t_unlockLevels=false;
		}
		if(m_paymentService.p_GetProduct("removeAds").p_IsPurchased()==false){
			t_unlockLevels=false;
		}
		if((t_unlockLevels) && (m_restore!=null)) {
			if(t_unlockLevels) {
				m_restore.p_Discard();
				m_restore=null;
			}
		}
		// These are cleared on every rebuild, so the purchase entries are no longer rendered or
		// hit-tested after this call.
		m_unlimitedLives=null;
		m_unlockAll=null;
		m_removeAds=null;
		// With the three purchase entries cleared just above, the list ends up as the three level
		// buttons followed by the more-games entry when it exists.
		if(m_selection!=null) {
			m_selection.p_AddLast20(m_levelButtons[0].m_image);
			m_selection.p_AddLast20(m_levelButtons[1].m_image);
			m_selection.p_AddLast20(m_levelButtons[2].m_image);
			if(m_more!=null) {
				m_selection.p_AddLast20(m_more);
			}
			if(m_unlockAll!=null) {
				m_selection.p_AddLast20(m_unlockAll);
			}
			if(m_unlimitedLives!=null) {
				m_selection.p_AddLast20(m_unlimitedLives);
			}
		}
		// Offset 0 only clamps m_selectionId to the new list length and refreshes every entry's
		// selected flag.
		p_UpdateSelection(0);
		c_Player.m_iap_unlimitedlives=bb_std_lang.as(c_PaymentProductNonConsumable.class,m_paymentService.p_GetProduct("unlimitedLives"));
		m_levelButtons[1].m_product=bb_std_lang.as(c_PaymentProductNonConsumable.class,m_paymentService.p_GetProduct("levelpack1"));
		m_levelButtons[2].m_product=bb_std_lang.as(c_PaymentProductNonConsumable.class,m_paymentService.p_GetProduct("levelpack2"));
		// Level buttons 2 and 3 keep their product only when all levels are unlocked; otherwise
		// both get null.
		if(m_AreAllLevelsUnlocked()==false) {
			m_levelButtons[1].m_product=null;
			m_levelButtons[2].m_product=null;
		}
		// Row 0 is the top and row 2 the bottom. Row 0 holds m_unlimitedLives, which is null here,
		// so grid searches must skip null slots, and p_MoveUp and p_MoveDown assume exactly these
		// three rows.
		m_row=(c_MenuEntry[][])bb_std_lang.resize(m_row,3,c_MenuEntry[].class);
		m_row[0]=new c_MenuEntry[]{m_unlimitedLives};
		m_row[1]=new c_MenuEntry[]{m_levelButtons[0].m_image,m_levelButtons[1].m_image,m_levelButtons[2].m_image};
		m_row[2]=new c_MenuEntry[]{m_more,m_unlockAll};
	}
	/**
	 * Order matters: the config must load before any layout value is read, and p_UpdateButtons
	 * runs last because it reads the level buttons and the payment products.
	 */
	public final void p_OnEnter() {
		m_RestoreScreen();
		c_Ads.m_Init();
		m_configFile=c_IniReader.m_Load("monkey://data/data/menu.ini");
		bb_std_lang.print("ENTERING APP");
		m_ADBASED=true;
		c_SSoundManager.m_Load();
		c_SSoundManager.m_PlayTitle();
		m_tweener=(new c_TweenContainer()).m_TweenContainer_new();
		m_background=bb_graphics.g_LoadImage("gfx/menu/bg1024.jpg",1,c_Image.m_DefaultFlags);
		m_logo=(new c_Sprite2()).m_Sprite_new2("gfx/menu/logo.png",1);
		int t_xStart=m_configFile.p_GetValueAsInt("logo","startX");
		int t_yStart=m_configFile.p_GetValueAsInt("logo","startY");
		int t_xEnd=m_configFile.p_GetValueAsInt("logo","endX");
		int t_yEnd=m_configFile.p_GetValueAsInt("logo","endY");
		int t_duration=m_configFile.p_GetValueAsInt("logo","durationInFrames");
		// The zero-duration move places the logo at its start point at once; the second move then
		// animates it to the end point over durationInFrames frames.
		m_tweener.p_MoveTo(m_logo,(float)t_xStart,(float)t_yStart,0.0f,0.0f);
		m_tweener.p_MoveTo(m_logo,(float)t_xEnd,(float)t_yEnd,(float)t_duration,0.0f);
		m_more=(new c_MenuEntry()).m_MenuEntry_new("gfx/menu/more.png",288,156,5);
		m_more.m_frameSelection=1;
		int t_xStart2=m_configFile.p_GetValueAsInt("moreGames","startX");
		int t_yStart2=m_configFile.p_GetValueAsInt("moreGames","startY");
		int t_xEnd2=m_configFile.p_GetValueAsInt("moreGames","endX");
		int t_yEnd2=m_configFile.p_GetValueAsInt("moreGames","endY");
		int t_duration2=m_configFile.p_GetValueAsInt("moreGames","durationInFrames");
		m_tweener.p_MoveTo(m_more,(float)t_xStart2,(float)t_yStart2,0.0f,0.0f);
		m_tweener.p_MoveTo(m_more,(float)t_xEnd2,(float)t_yEnd2,(float)t_duration2,0.0f);
		p_InitPayment();
		// All three buttons share one 350x400 strip of 8 frames, using the frame triples 0,0,1
		// then 2,3,4 then 5,6,7.
		c_Image t_menu=bb_graphics.g_LoadImage2("gfx/menu/menu.png",350,400,8,1);
		m_levelButtons[0]=(new c_LevelButton()).m_LevelButton_new(t_menu,0,0,1);
		m_levelButtons[0].m_startLevel=m_configFile.p_GetValueAsInt("levelpack-1","startLevel");
		m_levelButtons[0].m_endLevel=m_configFile.p_GetValueAsInt("levelpack-1","endLevel");
		m_levelButtons[0].m_levelPack=1;
		m_levelButtons[1]=(new c_LevelButton()).m_LevelButton_new(t_menu,2,3,4);
		m_levelButtons[1].m_startLevel=m_configFile.p_GetValueAsInt("levelpack-2","startLevel");
		m_levelButtons[1].m_endLevel=m_configFile.p_GetValueAsInt("levelpack-2","endLevel");
		m_levelButtons[1].m_levelPack=2;
		m_levelButtons[2]=(new c_LevelButton()).m_LevelButton_new(t_menu,5,6,7);
		m_levelButtons[2].m_startLevel=m_configFile.p_GetValueAsInt("levelpack-3","startLevel");
		m_levelButtons[2].m_endLevel=m_configFile.p_GetValueAsInt("levelpack-3","endLevel");
		m_levelButtons[2].m_levelPack=3;
		m_tweener.p_MoveTo(m_levelButtons[0].m_image,(float)m_configFile.p_GetValueAsInt("levelpack-1","positionX"),(float)m_configFile.p_GetValueAsInt("levelpack-1","positionY"),0.0f,0.0f);
		m_tweener.p_MoveTo(m_levelButtons[1].m_image,(float)m_configFile.p_GetValueAsInt("levelpack-2","positionX"),(float)m_configFile.p_GetValueAsInt("levelpack-2","positionY"),0.0f,0.0f);
		m_tweener.p_MoveTo(m_levelButtons[2].m_image,(float)m_configFile.p_GetValueAsInt("levelpack-3","positionX"),(float)m_configFile.p_GetValueAsInt("levelpack-3","positionY"),0.0f,0.0f);
		m_soundOnOff=(new c_Sprite2()).m_Sprite_new("menu/sfx.png",67,67,2);
		// With m_playMusic 1 the sprite shows frame 0, and with 0 it shows frame 1; this assumes
		// m_playMusic only holds 0 or 1.
		m_soundOnOff.m_frame=1-c_SSoundManager.m_playMusic;
		m_soundOnOff.m_x=(float)m_configFile.p_GetValueAsInt("soundOnOff","positionX");
		m_soundOnOff.m_y=(float)m_configFile.p_GetValueAsInt("soundOnOff","positionY");
		p_UpdateButtons();
	}
	c_MenuEntry[][] m_row;
	/**
	 * Walks the list to position m_selectionId and returns null when the id is -1 or past the end.
	 */
	public final c_MenuEntry p_GetCurrentSelection() {
		c_Enumerator13 t_enumerator=m_selection.p_ObjectEnumerator();
		int t_index=0;
		while(t_enumerator.p_HasNext()) {
			c_MenuEntry t_entry=t_enumerator.p_NextObject();
			if(t_index==m_selectionId) {
				return t_entry;
			}
			t_index+=1;
		}
		return null;
	}
	/**
	 * Returns the index of the first grid row that holds the current selection by reference, or 0
	 * if none does. For example, with level button 2 selected it returns 1. A null selection
	 * matches the null slot in row 0.
	 */
	public final int p_GetCurrentLine() {
		c_MenuEntry t_selection=p_GetCurrentSelection();
		c_MenuEntry[][] t_rows=m_row;
		int t_i=0;
		int t_lineIndex=0;
		while(t_i<bb_std_lang.length(t_rows)) {
			c_MenuEntry[] t_line=t_rows[t_i];
			t_i+=1;
			int t_j=0;
			while(t_j<bb_std_lang.length(t_line)) {
				c_MenuEntry t_element=t_line[t_j];
				t_j+=1;
				if(t_element==t_selection) {
					return t_lineIndex;
				}
			}
			t_lineIndex+=1;
		}
		return 0;
	}
	/**
	 * Returns the first non-null entry in the target row or any later row; if none is found it
	 * restarts at row 0, so the grid needs at least one non-null entry. For example, target 0 with
	 * row 0 holding only null returns m_levelButtons[0]'s image from row 1.
	 */
	public final c_MenuEntry p_FindFirstElementInLine(int t_targetLine) {
		c_MenuEntry[][] t_rows=m_row;
		int t_i=0;
		int t_lineIndex=0;
		while(t_i<bb_std_lang.length(t_rows)) {
			c_MenuEntry[] t_line=t_rows[t_i];
			t_i+=1;
			int t_j=0;
			while(t_j<bb_std_lang.length(t_line)) {
				c_MenuEntry t_element=t_line[t_j];
				t_j+=1;
				if(t_lineIndex>=t_targetLine && t_element!=null) {
					return t_element;
				}
			}
			t_lineIndex+=1;
		}
		return p_FindFirstElementInLine(0);
	}
	/**
	 * Finds the entry's position in the selection list by reference; an entry not in the list
	 * gives 0, which selects the first entry.
	 */
	public final int p_GetIdOfElement(c_MenuEntry t_element) {
		c_Enumerator13 t_enumerator=m_selection.p_ObjectEnumerator();
		int t_index=0;
		while(t_enumerator.p_HasNext()) {
			c_MenuEntry t_entry=t_enumerator.p_NextObject();
			if(t_entry==t_element) {
				return t_index;
			}
			t_index+=1;
		}
		return 0;
	}
	public final void p_MoveUp() {
		int t_targetLine=2-p_GetCurrentLine()+1;
		if(t_targetLine>2) {
			t_targetLine=0;
		}
		// Search with the rows temporarily reversed, then restore their order
		c_MenuEntry[] t_row0=m_row[0];
		c_MenuEntry[] t_row1=m_row[1];
		c_MenuEntry[] t_row2=m_row[2];
		m_row[0]=t_row2;
		m_row[1]=t_row1;
		m_row[2]=t_row0;
		c_MenuEntry t_element=p_FindFirstElementInLine(t_targetLine);
		m_row[0]=t_row0;
		m_row[1]=t_row1;
		m_row[2]=t_row2;
		m_selectionId=p_GetIdOfElement(t_element);
		p_UpdateSelection(0);
	}
	/**
	 * Moves one row down, wrapping from 2 to 0. From row 1 it picks the more-games entry in row 2;
	 * from row 2 it skips the empty row 0 and picks the first level button.
	 */
	public final void p_MoveDown() {
		int t_targetLine=p_GetCurrentLine()+1;
		if(t_targetLine>2) {
			t_targetLine=0;
		}
		c_MenuEntry t_element=p_FindFirstElementInLine(t_targetLine);
		m_selectionId=p_GetIdOfElement(t_element);
		p_UpdateSelection(0);
	}
	/**
	 * Latch for key 89: set when the key toggles sound and cleared only once it is no longer held,
	 * so a held key toggles once.
	 */
	boolean m_key_y_hit;
	public final void p_OnUpdate2(float t_dt) {
		// A value of -1 means no selection, so the arrow keys are ignored.
		if(m_selectionId>=0) {
			if(bb_input.g_KeyHit(37)!=0) {
				p_UpdateSelection(-1);
				c_SSoundManager.m_Play(2);
			}
			if(bb_input.g_KeyHit(39)!=0) {
				p_UpdateSelection(1);
				c_SSoundManager.m_Play(2);
			}
			if(bb_input.g_KeyHit(38)!=0) {
				// The grid is empty before the first p_UpdateButtons, and p_MoveUp and p_MoveDown
				// index rows 0 to 2 directly.
				if(!(m_row.length==0)){
					p_MoveUp();
					c_SSoundManager.m_Play(2);
				}
			}
			if(bb_input.g_KeyHit(40)!=0) {
				if(!(m_row.length==0)){
					p_MoveDown();
					c_SSoundManager.m_Play(2);
				}
			}
		}
		m_paymentService.p_OnUpdate2(1.0f);
		m_tweener.p_Update();
		m_levelButtons[0].p_Update();
		m_levelButtons[1].p_Update();
		m_levelButtons[2].p_Update();
		if(m_restore!=null) {
			if(m_restore.p_TouchHit2()) {
				m_paymentService.p_RestorePurchases();
				c_SSoundManager.m_Play(2);
			}
		}
		if(m_unlimitedLives!=null) {
			// && binds tighter than ||, so a touch buys on its own, while key 79 buys only if this
			// entry is selected.
			if(m_unlimitedLives.p_TouchHit2() || bb_input.g_KeyHit(79)!=0 && m_unlimitedLives.m_selected) {
				c_SSoundManager.m_Play(2);
				m_paymentService.p_GetProduct("unlimitedLives").p_Purchase();
			}
		}
		if(m_unlockAll!=null) {
			if(m_unlockAll.p_TouchHit2() || bb_input.g_KeyHit(79)!=0 && m_unlockAll.m_selected) {
				c_SSoundManager.m_Play(2);
				m_paymentService.p_GetProduct("unlockAll").p_Purchase();
			}
		}
		if(m_removeAds!=null) {
			if(m_removeAds.p_TouchHit2()) {
				c_SSoundManager.m_Play(2);
				m_paymentService.p_GetProduct("removeAds").p_Purchase();
			}
		}
		// m_more is dereferenced without a check, so p_OnEnter must have run. The opened address
		// is the config value links/googlePlayUrl with a string resource appended.
		if(m_more.p_TouchHit2() || bb_input.g_KeyHit(79)!=0 && m_more.m_selected) {
			c_SSoundManager.m_Play(2);
			Http.OpenUrl(m_configFile.p_GetValue2("links","googlePlayUrl")+BBAndroidGame.AndroidGame().GetActivity().getResources().getString( R.string.google_play_account));
		}
		if(m_gc!=null) {
			if(m_gc.p_TouchHit2()) {
				c_SSoundManager.m_Play(2);
				c_SophiasWorldGameCenter.m_GetInstance().p_ShowLeaderboard("com.intermediaware.sophiasworld.globalLeaderboard");
			}
		}
		if(!((bb_input.g_KeyDown(89))!=0)){
			m_key_y_hit=false;
		}
		// A touch toggles regardless of the latch; the key toggles only on a fresh press.
		if(m_soundOnOff.p_TouchHit2()||(!m_key_y_hit && bb_input.g_KeyHit(89)!=0)) {
			m_key_y_hit=true;
			c_SSoundManager.m_Play(2);
			c_SSoundManager.m_playMusic=1-c_SSoundManager.m_playMusic;
			// The flag is stored as the app's whole saved-state string, "0" or "1".
			bb_app.g_SaveState(String.valueOf(c_SSoundManager.m_playMusic));
			m_soundOnOff.m_frame=1-c_SSoundManager.m_playMusic;
			if(c_SSoundManager.m_playMusic!=0) {
				c_SSoundManager.m_PlayTitle();
			} else {
				c_SSoundManager.m_StopMusic();
			}
		}
	}
	/**
	 * Later draws appear on top. Level buttons are drawn 2, 1, 0 so button 0 covers the others
	 * where they overlap, and the payment overlay is drawn last, above everything.
	 */
	public final void p_OnRender() {
		bb_graphics.g_DrawImage(m_background,0.0f,0.0f,0);
		m_logo.p_Render();
		m_more.p_Render();
		if(m_gc!=null) {
			m_gc.p_Render();
		}
		m_soundOnOff.p_Render();
		if(m_restore!=null) {
			m_restore.p_Render();
		}
		if(m_unlimitedLives!=null) {
			m_unlimitedLives.p_Render();
		}
		if(m_unlockAll!=null) {
			m_unlockAll.p_Render();
		}
		if(m_removeAds!=null) {
			m_removeAds.p_Render();
		}
		m_levelButtons[2].p_Render();
		m_levelButtons[1].p_Render();
		m_levelButtons[0].p_Render();
		if(m_ouyahelp!=null) {
			m_ouyahelp.p_Render();
		}
		m_paymentService.p_OnPostRender();
	}
	public final void p_OnSuspend() {
		c_SSoundManager.m_StopMusic();
	}
	public final void p_OnResume() {
		c_SSoundManager.m_PlayTitle();
	}
	/**
	 * Uses the device resolution as the virtual size when it is at least 1024 wide, and falls back
	 * to 1024x768 otherwise. For example, 1280x800 stays 1280x800 and 800x480 becomes 1024x768.
	 */
	public static void m_EnlargeScreen() {
		c_Application t_application=c_Application.m_GetInstance();
		if(bb_app.g_DeviceWidth()>=1024) {
			t_application.p_SetVirtualSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		} else {
			t_application.p_SetVirtualSize(1024,768);
		}
		t_application.m_keepDisplayRatio=false;
		t_application.p_UpdateVirtualDisplay();
	}
	/**
	 * Ads are off if the removeAds product is missing or bought. Otherwise they are on while
	 * m_ADBASED is set, and else only until all levels are unlocked.
	 */
	public static boolean m_ShowAds() {
		if(m_paymentService.p_GetProduct("removeAds")==null) {
			return false;
		}
		if(m_paymentService.p_GetProduct("removeAds").p_IsPurchased()) {
			return false;
		}
		if(m_ADBASED) {
			return true;
		}
		return m_AreAllLevelsUnlocked()==false;
	}
	/**
	 * Rebuilds for any product change without inspecting which product changed.
	 */
	public final void p_OnPurchaseStateChanged(c_PaymentProduct t_product) {
		p_UpdateButtons();
	}
	c_Sprite2 m_ouyahelp;
}
