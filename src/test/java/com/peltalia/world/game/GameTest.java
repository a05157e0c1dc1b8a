/*
 * Plays the game scene the way the phone drives it: touches and keys at screen coordinates, then a
 * number of frames. The helpers find the current level's layer, reach level 2, make timed jumps,
 * kill the player and check the music. Each test opens a level pack, starts play and then places
 * the player over a known cell (tiles are 64 px) to check walking, jumps, coins, the special
 * blocks and bounces. The tests also check how the level and player states change and how Play
 * rebuilds the special tiles after a death.
 */
package com.peltalia.world.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Play in the game scene: ready screen, walking, jumps, coins, blocks and bounces, driven through TheGame as the phone drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	Phone phone;

	@Before
	public void start() {
		phone = new Phone().start();
	}

	c_MapLayer layer() {
		c_Level t_level = phone.game().m_level;
		// Each level's tiles sit in the layer named by its level number.
		return t_level.m_map.p_GetLayer(String.valueOf(t_level.m_currentLevel));
	}

	void level2() {
		// Level 2 is reached from level 1's ready screen with nextLevel.
		phone.pack(1);
		phone.nextLevel();
		assertEquals(2, phone.game().m_level.m_currentLevel);
	}

	void assertMusic(String t_name) {
		// The track is expected to come from the cached sfx file of that name, and MusicState 1 is
		// what the tests expect while a track plays.
		DataSource t_source = DataSource.toDataSource(new File(phone.game.getCacheDir(), "monkey/sfx/" + t_name + ".mp3").getPath());
		assertEquals(t_source, shadowOf(bb_audio.g_device.music).getDataSource());
		assertEquals(1, bb_audio.g_device.MusicState());
	}

	/** Holds the jump pad t_held frames from standing; returns the peak height once landed. */
	float jump(int t_held) {
		c_Player t_p = phone.player();
		float t_y = t_p.m_y, t_top = t_y;
		// (924,668) is the jump pad on the 1024x768 screen.
		phone.touch(MotionEvent.ACTION_DOWN, 924, 668);
		for (int t_i = 0; t_i < 90; t_i++) {
			if (t_i == t_held) phone.touch(MotionEvent.ACTION_UP, 924, 668);
			phone.frames(1);
			// On the first frame the jump thrust must already be 16.
			if (t_i == 0) assertEquals(16f, t_p.m_jumpVelo, 0f);
			// y grows downward, so the smallest y is the peak, and the start y minus it is the
			// height.
			t_top = Math.min(t_top, t_p.m_y);
			// Stops once the pad is released and the player is back in state 0; the 90 frames
			// bound the wait.
			if (t_i > t_held && t_p.m_state == 0) break;
		}
		assertEquals(0, t_p.m_state);
		return t_y - t_top;
	}

	/** Kills the player below the map and waits for the ready screen. */
	void die() {
		// y 2000 is below the map, and two frames let the death bring back the ready screen (level
		// state 0).
		phone.player().m_y = 2000;
		phone.frames(2);
		assertEquals(0, phone.game().m_level.m_state);
	}

	/** Exit by tap goes to the menu; Play by tap and by O starts the level with its track, releasing the ended jingle's player. */
	@Test
	public void readyScreenPlaysOrExits() {
		phone.pack(1);
		// (600,475) is Exit on the ready screen and (600,325) is Play.
		phone.tap(600, 475);
		phone.frames(30);
		assertEquals("menu", phone.scene());
		phone.pack(1);
		// 150 frames let the ready jingle end, so the music state is 0 before Play.
		phone.frames(150);
		MediaPlayer t_jingle = bb_audio.g_device.music;
		assertEquals(0, bb_audio.g_device.MusicState());
		phone.tap(600, 325);
		// Level state 3 is play.
		assertEquals(3, phone.game().m_level.m_state);
		assertMusic("ingame1");
		// Starting the level track released the jingle's MediaPlayer.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(t_jingle).getState());
		phone.nextLevel();
		assertEquals(0, phone.game().m_level.m_state);
		// The O key starts play from the ready screen like the Play button does, here with level
		// 2's track.
		phone.key("O");
		assertEquals(3, phone.game().m_level.m_state);
		assertMusic("ingame2");
	}

	/** The right pad walks right, DPAD_LEFT walks left and stops at the map's left edge. */
	@Test
	public void walksBothWays() {
		phone.pack(1);
		phone.playLevel();
		c_Player t_p = phone.player();
		float t_x = t_p.m_x;
		// Holding the right pad at (320,668) for 30 frames moves the player more than 100 px, with
		// direction 1 and walking state 1.
		phone.hold(320, 668, 30);
		assertTrue(t_p.m_x > t_x + 100);
		assertEquals(1, t_p.m_direction);
		assertEquals(1, t_p.m_state);
		phone.holdKey("DPAD_LEFT", 60);
		// 60 frames of walking left reach x 0, where the map edge stops the player.
		assertEquals(0f, t_p.m_x, 0f);
		assertEquals(-1, t_p.m_direction);
	}

	/** A jump rises with thrust 16 and lands; a held jump peaks higher than a tap. */
	@Test
	public void heldJumpPeaksHigherThanTap() {
		phone.pack(1);
		phone.playLevel();
		float t_tap = jump(1);
		// One frame of holding still lifts the player more than 20 px, and 40 frames lift it more
		// than twice as high.
		assertTrue(t_tap > 20);
		assertTrue(jump(40) > 2 * t_tap);
	}

	/** Walking over the three coins at (4..6,9) collects them. */
	@Test
	public void collectsCoins() {
		phone.pack(1);
		phone.playLevel();
		// 50 frames walking right, then 40 to settle, carry the player over columns 4 to 6 on row
		// 9.
		phone.hold(320, 668, 50);
		phone.frames(40);
		assertEquals(3, phone.player().m_coins);
		// The coin count shows as three zero-padded digits.
		assertEquals("003", phone.game().m_score.p_GetCoinString());
		// A collected coin's special tile is removed from the layer.
		assertNull(layer().p_GetSpecialTile(4, 9));
	}

	/** Three head hits on the coin block at (8,7) give three coins, then it is tile 7. */
	@Test
	public void coinBlockGivesThreeCoins() {
		phone.pack(1);
		phone.playLevel();
		c_CoinBlock t_block = (c_CoinBlock) layer().p_GetSpecialTile(8, 7);
		// x = 8*64 puts the player under column 8, and one frame lets that position take effect.
		phone.player().m_x = 8 * 64;
		phone.frames(1);
		for (int t_i = 1; t_i <= 3; t_i++) {
			// Each 15-frame jump hits the block once: the player's coins go up by one and the
			// block's count falls from 3.
			jump(15);
			assertEquals(t_i, phone.player().m_coins);
			assertEquals(3 - t_i, t_block.m_coinCount);
		}
		phone.frames(60);
		// 60 frames after the last coin, the block's cell holds tile 7.
		assertEquals(7, layer().p_GetTile(8, 7));
	}

	/** A head hit breaks the block at (11,7); after a death and Play it is back, intact. */
	@Test
	public void destroyableBlockBreaksAndReturns() {
		phone.pack(1);
		phone.playLevel();
		c_DestroyableBlock t_block = (c_DestroyableBlock) layer().p_GetSpecialTile(11, 7);
		phone.player().m_x = 11 * 64;
		phone.frames(1);
		phone.touch(MotionEvent.ACTION_DOWN, 924, 668);
		// Holds jump until the block's state leaves 0, for at most 20 frames.
		for (int t_i = 0; t_i < 20 && t_block.m_state == 0; t_i++) phone.frames(1);
		phone.touch(MotionEvent.ACTION_UP, 924, 668);
		assertEquals(1, t_block.m_state);
		// The rect is cell (11,7) inset by one pixel (704+1, 448+1, 64-2), so no block collider
		// remains there.
		assertNull(phone.game().m_level.m_blockLayer.p_IntersectRect(705, 449, 62, 62));
		phone.frames(120);
		// State 2 follows within 120 frames of breaking.
		assertEquals(2, t_block.m_state);
		die();
		phone.playLevel();
		c_DestroyableBlock t_new = (c_DestroyableBlock) layer().p_GetSpecialTile(11, 7);
		// Play rebuilds the special tiles, so the cell holds a new block that is not broken.
		assertNotSame(t_block, t_new);
		assertEquals(0, t_new.m_state);
	}

	/** Level 2, the drop block at (12,7) falls when hit, lands as solid tile 17 at (12,9). */
	@Test
	public void dropBlockLandsAsTile17() {
		level2();
		phone.playLevel();
		c_Player t_p = phone.player();
		t_p.m_x = 12 * 64;
		phone.frames(1);
		jump(15);
		// Walking right after the hit gives the block time to fall to row 9.
		phone.holdKey("DPAD_RIGHT", 20);
		phone.frames(2);
		assertEquals(17, layer().p_GetTile(12, 9));
		assertNull(layer().p_GetSpecialTile(12, 7));
		phone.holdKey("DPAD_LEFT", 30);
		// Walking left, the landed block stops the player at 13*64-18 = 814 or more, so the block
		// is solid.
		assertTrue(t_p.m_x >= 13 * 64 - 18);
	}

	/** Level 3, the fading block at (14,10) fades under the player, who falls and dies; Play restores it. */
	@Test
	public void fadingBlockDropsThePlayer() {
		// pack(2) opens level 3.
		phone.pack(2);
		phone.playLevel();
		c_Player t_p = phone.player();
		c_FadingBlock t_block = (c_FadingBlock) layer().p_GetSpecialTile(14, 10);
		t_p.m_x = 14 * 64;
		phone.frames(10);
		// After 10 frames the player is still standing (state 0) while the block has begun to
		// fade.
		assertEquals(0, t_p.m_state);
		assertTrue(t_block.m_alpha < 1f);
		for (int t_i = 0; t_i < 60 && t_p.m_state == 0; t_i++) phone.frames(1);
		// The block's alpha is between 0.2 and 0.4 when the player stops standing.
		assertTrue(t_block.m_alpha > 0.2f && t_block.m_alpha <= 0.4f);
		phone.frames(90);
		// State 3 is the player's death, and 120 more frames bring the level back to the ready
		// screen.
		assertEquals(3, t_p.m_state);
		phone.frames(120);
		assertEquals(0, phone.game().m_level.m_state);
		phone.playLevel();
		c_FadingBlock t_new = (c_FadingBlock) layer().p_GetSpecialTile(14, 10);
		assertNotSame(t_block, t_new);
		// Play rebuilds the block at full alpha.
		assertEquals(1f, t_new.m_alpha, 0f);
	}

	/** Landing on the mushroom (level 2) or walking over the spring (level 3) bounces the player. */
	@Test
	public void mushroomAndSpringBounce() {
		level2();
		phone.playLevel();
		c_Mushroom t_mushroom = (c_Mushroom) layer().p_GetSpecialTile(8, 9);
		c_Player t_p = phone.player();
		t_p.m_x = 8 * 64;
		t_p.m_y = 400;
		// Dropped from y 400 onto the mushroom at (8,9), the player is stepped until the mushroom
		// records the bounce.
		for (int t_i = 0; t_i < 60 && t_mushroom.m_jump == 0; t_i++) phone.frames(1);
		assertEquals(4, t_mushroom.m_jump);
		assertBounce(t_p);
		die();
		// Exits to the menu, then opens level 3 with pack(2).
		phone.tap(600, 475);
		phone.pack(2);
		phone.playLevel();
		t_p = phone.player();
		phone.press("DPAD_RIGHT", true);
		// Holds right until the spring sets a jump velocity of 3.7, for at most 120 frames.
		for (int t_i = 0; t_i < 120 && t_p.m_jumpVelo != 3.7f; t_i++) phone.frames(1);
		// (x+32)/64 uses the player's centre, so the bounce happened over column 8.
		assertEquals(8, (int) (t_p.m_x + 32) / 64);
		assertBounce(t_p);
	}

	/**
	 * A bounce is state 2 with jump velocity 3.7 and an upward speed of at least 3, since y falls
	 * while rising.
	 */
	void assertBounce(c_Player t_p) {
		assertEquals(2, t_p.m_state);
		assertEquals(3.7f, t_p.m_jumpVelo, 0f);
		assertTrue(t_p.m_velocityY <= -3f);
	}
}
