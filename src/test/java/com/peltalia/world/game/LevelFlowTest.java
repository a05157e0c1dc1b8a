/*
 * Plays whole levels through a Phone helper that starts the app, feeds it touches and keys,
 * advances frames and records what it prints; the tests then read the game's fields, that log, the
 * sound pool and the drawn bitmap. Each test gets a fresh phone from start(), and most begin with
 * play(), which picks a pack in the menu and leaves the first ready screen. Read by these asserts,
 * a level's state is 0 on a ready screen, 1 at game over, 2 on level complete, 3 while playing and
 * 4 when the pack is finished. A player in state 3 is dead.
 */
package com.peltalia.world.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import com.thisisgameszone.zakpirate.R;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The level flow: enemies, lives, checkpoints, score, level and pack end, pause, suspend, back and debug keys, driven through TheGame as the phone drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelFlowTest {
	Phone phone;

	@Before
	public void start() {
		phone = new Phone().start();
	}

	/**
	 * Picks the pack in the menu, which opens the ready screen of its first level, then leaves
	 * that screen so the level is in play.
	 */
	void play(int t_pack) {
		phone.pack(t_pack);
		phone.playLevel();
	}

	void walkRight(int t_n) {
		// (320, 668) is the touch the tests use to walk right; the pause test shows that holding
		// it raises the player's x.
		phone.touch(MotionEvent.ACTION_DOWN, 320, 668);
		// Stops early once the player is dead or the level has left play, so no frames run into
		// the restart or the complete screen.
		for (int t_i = 0; t_i < t_n && phone.player().m_state != 3 && phone.game().m_level.m_state == 3; t_i++) phone.frames(1);
		// The release needs one more frame before the game sees it.
		phone.touch(MotionEvent.ACTION_UP, 320, 668);
		phone.frames(1);
	}

	void die() {
		// A 12-row map of 64-pixel tiles is 768 pixels tall, so y 800 is below it; 120 frames give
		// the fall time to count as a death and reach the ready screen again.
		phone.player().m_y = 800;
		phone.frames(120);
	}

	String text(int t_id) {
		return phone.game.getString(t_id);
	}

	boolean played(String t_name) {
		// Robolectric's sound pool shadow records played paths; the game's sounds are played from
		// mp3 files under the cache dir's monkey/sfx folder.
		return shadowOf(bb_audio.g_device.pool).wasPathPlayed(new File(phone.game.getCacheDir(), "monkey/sfx/" + t_name + ".mp3").getPath());
	}

	Bitmap screen() {
		// Copies the bitmap so that later frames drawing into the device bitmap can't change the
		// picture being compared.
		return bb_graphics.g_device.bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** Walking into the slug in level 1 kills the player. */
	@Test
	public void walkingIntoTheSlugKills() {
		play(1);
		// Column 22 is x 1408, two tiles left of the slug at column 24 that slugBounce reads.
		phone.player().m_x = 22 * 64;
		walkRight(120);
		assertEquals(3, phone.player().m_state);
		assertTrue(played("scream"));
	}

	/** A bounce puts the slug in its house, with no enemy box. */
	@Test
	public void slugBounce() {
		play(1);
		// The slug is the special tile at column 24, row 9 of layer 1.
		c_Slug t_slug = (c_Slug) phone.game().m_level.m_map.p_GetLayer("1").p_GetSpecialTile(24, 9);
		c_Player t_player = phone.player();
		t_player.m_x = t_slug.m_x;
		// Dropping the player from y 300 at the slug's x lands it on the slug; 40 frames cover the
		// fall and the bounce.
		t_player.m_y = 300;
		phone.frames(40);
		assertTrue(t_slug.m_insideSlughouse > 120);
		// An 80 by 60 box at the slug's position finds no enemy box, so a slug in its house can't
		// kill.
		assertNull(phone.game().m_level.m_enemyLayer.p_IntersectRect((int) t_slug.m_x, (int) t_slug.m_y, 80, 60));
		assertNotEquals(3, t_player.m_state);
	}

	/** Walking into the spikes (10,9) of level 4 kills. */
	@Test
	public void spikesKill() {
		phone.pack(2);
		// Pack 2 starts at level 3, so one nextLevel reaches level 4.
		phone.nextLevel();
		assertEquals(4, phone.game().m_level.m_currentLevel);
		phone.playLevel();
		// Column 8 is two tiles left of the spikes; the death must happen before x reaches 640
		// (column 10).
		phone.player().m_x = 8 * 64;
		walkRight(60);
		assertEquals(3, phone.player().m_state);
		assertTrue(phone.player().m_x < 10 * 64);
	}

	/** A death costs a life and restarts at the restart cell; the fourth is game over, then the menu. */
	@Test
	public void livesAndGameOver() {
		play(1);
		die();
		assertEquals(2, phone.player().m_lives);
		assertEquals(0, phone.game().m_level.m_state);
		// The restart cell is (1, 9): x = 1 * 64 = 64 and y = (9 + 1) * 64 - 96 = 544, the same
		// rule checkpoint checks at (18, 10).
		assertEquals(64, phone.player().m_x, 0);
		assertEquals(544, phone.player().m_y, 0);
		// The first death left 2 lives; three more bring them to 0, and that fourth death ends the
		// game.
		for (int t_i = 0; t_i < 3; t_i++) {
			phone.playLevel();
			die();
		}
		assertEquals(1, phone.game().m_level.m_state);
		assertEquals(text(R.string.game_over), phone.game().m_textComponent.m_txt);
		// Read before the tap, because leaving for the menu ends the level.
		String t_board = phone.game().p_CurrentBoard();
		phone.tap(512, 384);
		phone.frames(60);
		assertEquals("menu", phone.scene());
		assertTrue(phone.printed.toString().contains("GameCenter ShowLeaderboard " + t_board));
	}

	/** Walking over the checkpoint (18,10) marks it and a death restarts there. */
	@Test
	public void checkpoint() {
		play(1);
		// One column left of the checkpoint at column 18.
		phone.player().m_x = 17 * 64;
		walkRight(15);
		phone.frames(10);
		// The checkpoint tile reads 34 once it is marked.
		assertEquals(34, phone.game().m_level.m_map.p_GetLayer("1").p_GetTile(18, 10));
		assertEquals(18, phone.player().m_restart.m_x, 0);
		assertEquals(10, phone.player().m_restart.m_y, 0);
		die();
		assertEquals(0, phone.game().m_level.m_state);
		assertEquals(18 * 64, phone.player().m_x, 0);
		// (10 + 1) * 64 - 96 = 608.
		assertEquals(11 * 64 - 96, phone.player().m_y, 0);
	}

	/** Three coins in level 1 are reported to the board, counted down and earn the first star. */
	@Test
	public void scoreStarsAndReport() {
		play(1);
		// Walking right from the spawn point picks up level 1's three coins.
		walkRight(60);
		phone.frames(20);
		assertEquals(3, phone.player().m_coins);
		// N completes the level at once (see debugKeys); 21 frames bring up the complete screen
		// with the score reported and the counter still full.
		phone.key("N");
		phone.frames(21);
		c_SceneGame t_game = phone.game();
		assertTrue(phone.printed.toString().contains("GameCenter ReportScore " + t_game.p_CurrentBoard() + " 3"));
		assertEquals("x 003", t_game.m_coinText.m_txt);
		// 40 more frames count the coins down to 000 and award the first star.
		phone.frames(40);
		assertEquals("x 000", t_game.m_coinText.m_txt);
		assertEquals(1, t_game.m_reached);
		assertTrue(phone.printed.toString().contains("30%"));
		assertFalse(phone.printed.toString().contains("60%"));
		// The jingle is printed 110 frames later.
		phone.frames(110);
		assertTrue(phone.printed.toString().contains("Play Jingle"));
	}

	/** The exit (37,10) of level 1 completes it; a touch leads to level 2's ready screen. */
	@Test
	public void levelCompleteAndNextLevel() {
		play(1);
		// Two columns left of the exit at column 37.
		phone.player().m_x = 35 * 64;
		walkRight(60);
		assertEquals(2, phone.game().m_level.m_state);
		phone.frames(30);
		assertNotNull(phone.game().m_lvlComplete);
		assertTrue(phone.printed.toString().contains("Init Level Complete"));
		phone.tap(512, 384);
		phone.frames(30);
		c_SceneGame t_game = phone.game();
		assertEquals(2, t_game.m_level.m_currentLevel);
		assertEquals(0, t_game.m_level.m_state);
		// The ready text ends with pack and level number within the pack, here 1 - 2.
		assertTrue(t_game.m_textComponent.m_txt.endsWith("1 - 2"));
		// Level 2 swaps in the world 2 background.
		assertSame(t_game.m_world2bg, t_game.m_background);
	}

	/** The pack ends after level 2 of pack 1 and after level 6 of pack 3 (no layer 7); a touch goes to the menu. */
	@Test
	public void worldComplete() {
		for (int t_pack : new int[] {1, 3}) {
			phone.pack(t_pack);
			// The first nextLevel reaches the pack's second level and its ready screen; the second
			// runs past the pack's last level and gives state 4.
			phone.nextLevel();
			assertEquals(0, phone.game().m_level.m_state);
			phone.nextLevel();
			assertEquals(4, phone.game().m_level.m_state);
			assertEquals(text(R.string.world_completed), phone.game().m_textComponent.m_txt);
			phone.tap(512, 384);
			phone.frames(60);
			assertEquals("menu", phone.scene());
		}
	}

	/** P pauses the game, the player stays put, P again resumes. */
	@Test
	public void pause() {
		play(1);
		phone.key("P");
		assertTrue(phone.game().m_paused);
		assertTrue(phone.printed.toString().contains("PAUSE"));
		float t_x = phone.player().m_x;
		// Twenty frames of the walk touch leave x unchanged while paused.
		phone.hold(320, 668, 20);
		assertEquals(t_x, phone.player().m_x, 0);
		phone.key("P");
		assertFalse(phone.game().m_paused);
		phone.hold(320, 668, 20);
		assertTrue(phone.player().m_x > t_x);
	}

	/** Leaving the app suspends the game (no ticks) and coming back resumes it. */
	@Test
	public void suspendAndResume() {
		play(1);
		// Put in the air so the player would fall if any tick ran during the suspension.
		phone.player().m_y = 100;
		// The activity controller sends onPause; the 30 frames after it must not tick the game.
		phone.controller.pause();
		phone.frames(30);
		assertTrue(phone.printed.toString().contains("Suspend"));
		assertEquals(100, phone.player().m_y, 0);
		phone.controller.resume();
		assertTrue(phone.printed.toString().contains("Resume"));
		phone.frames(5);
		assertTrue(phone.player().m_y > 100);
	}

	/** Back while playing asks exit_game; "Yes" leaves the level for the menu. */
	@Test
	public void backAndExitDialog() {
		play(1);
		c_SceneGame t_game = phone.game();
		phone.back();
		AlertDialog t_dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(R.string.exit_game), shadowOf(t_dialog).getTitle().toString());
		// The positive button is the "Yes" answer.
		t_dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.frames(60);
		assertEquals("menu", phone.scene());
		// Leaving for the menu releases the game scene's level.
		assertNull(t_game.m_level);
	}

	/** D held draws the tile numbers; N completes the level. */
	@Test
	public void debugKeys() {
		play(1);
		// Paused first, so nothing else changes the picture between the compared frames.
		phone.key("P");
		Bitmap t_plain = screen();
		phone.press("D", true);
		phone.frames(1);
		assertFalse(t_plain.sameAs(screen()));
		phone.press("D", false);
		phone.frames(1);
		assertTrue(t_plain.sameAs(screen()));
		// N completes the level even while the game is paused.
		phone.key("N");
		phone.frames(25);
		assertTrue(phone.printed.toString().contains("Init Level Complete"));
	}
}
