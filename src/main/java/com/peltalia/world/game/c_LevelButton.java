/*
 * A wobbling menu button for a range of levels. While its product is unpurchased, activating it
 * starts a purchase; otherwise it writes its level range and pack into static fields of
 * c_SceneGame and asks the application to switch to the "game" scene.
 */
package com.peltalia.world.game;

class c_LevelButton {
	/**
	 * A random phase keeps the buttons from wobbling in step. The frames array is ordered
	 * locked, unlocked, selected; the selected frame is drawn over the button while it is selected.
	 */
	public final c_LevelButton m_LevelButton_new(c_Image t_img, int t_lockedFrame, int t_unlockedFrame, int t_selectedFrame) {
		this.m_offset = (int)bb_random.g_Rnd2(0.0F,1E06F);
		this.m_image = new c_MenuEntry().m_MenuEntry_new2(t_img);
		this.m_image.m_img.p_SetHandle(172.0F,30.0F);
		this.m_frames = new int[]{t_lockedFrame,t_unlockedFrame,t_selectedFrame};
		this.m_image.m_frameSelection = t_selectedFrame;
		return this;
	}
	
	int m_offset = 0;
	c_MenuEntry m_image = null;
	int[] m_frames = bb_std_lang.emptyIntArray;
	int m_startLevel = 0;
	int m_endLevel = 0;
	int m_levelPack = 0;
	c_PaymentProductNonConsumable m_product = null;
	/**
	 * A button with no product is free and counts as purchased.
	 */
	public final boolean p_IsPurchased() {
		if (this.m_product == null) {
			return true;
		}
		return this.m_product.p_IsPurchased();
	}
	public final void p_Update() {
		// The angle grows one degree per 15 ms of elapsed time, starting from the random phase, so
		// the rotation swings between -4 and 4.
		this.m_image.m_rotation = (float)Math.sin((this.m_offset + bb_app.g_Millisecs()) / 15 * bb_std_lang.D2R) * 4.0F;
		if (!this.p_IsPurchased()) {
			// && binds tighter than ||, so a touch always activates the button, while the key
			// counts only when the button is selected.
			if (this.m_image.p_TouchHit2() || (bb_input.g_KeyHit(79) != 0) && this.m_image.m_selected) {
				c_SSoundManager.m_Play(2);
				this.m_product.p_Purchase();
			}
			this.m_image.m_frame = this.m_frames[0];
		} else {
			if (this.m_image.p_TouchHit2() || (bb_input.g_KeyHit(79) != 0) && this.m_image.m_selected) {
				c_SceneGame.m_startLevel = this.m_startLevel;
				c_SceneGame.m_endLevel = this.m_endLevel;
				c_SceneGame.m_levelPack = this.m_levelPack;
				c_SSoundManager.m_Play(2);
				c_Application.m_GetInstance().p_SetNextScene("game");
			}
			this.m_image.m_frame = this.m_frames[1];
		}
	}
	public final void p_Render() {
		if (this.p_IsPurchased()) {
			this.m_image.p_Render();
		} else {
			this.m_image.p_Render();
		}
	}
	public final c_LevelButton m_LevelButton_new2() {
		return this;
	}
}
