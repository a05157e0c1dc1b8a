/*
 * Drives the menu scene that the app reaches after start: the three pack buttons and their level
 * ranges, DPAD and O key selection, the sound toggle saved in the "monkey" shared preferences, the
 * more-games link, back and suspend. Each test builds a fresh phone, and 60 frames are enough to
 * reach the menu. menu() reads the current scene from the application singleton on every call, so
 * it sees the live menu but throws ClassCastException if another scene is current.
 */
package com.peltalia.world.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The menu, driven through TheGame as the phone drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	/**
	 * Compared exactly with the data of the intent the MORE button starts.
	 */
	static final String MORE_URL = "http://localhost/more-games?account=placeholder";
	Phone phone;

	@Before
	public void start() {
		phone = new Phone().start();
	}

	c_SceneMenu menu() {
		return (c_SceneMenu) c_Application.m_GetInstance().m_sceneManager.m_currentScene;
	}

	/** The menu opens with three packs and the title music. */
	@Test
	public void entersTheMenuWithThreePacks() {
		phone.frames(60);
		assertEquals("menu", phone.scene());
		// Pack i (counting from 0) covers levels 2i + 1 and 2i + 2.
		int[][] t_levels = {{1, 2}, {3, 4}, {5, 6}};
		for (int t_i = 0; t_i < 3; t_i++) {
			assertEquals(t_levels[t_i][0], menu().m_levelButtons[t_i].m_startLevel);
			assertEquals(t_levels[t_i][1], menu().m_levelButtons[t_i].m_endLevel);
		}
		assertTrue(phone.printed.toString().contains("ENTERING APP"));
		// MusicState reads 1 while the title music plays and 0 after it stops, as the sound tests
		// show.
		assertEquals(1, bb_audio.g_device.MusicState());
	}

	/** A tap on pack 2 opens the ready screen of its first level; going to the game scene again re-enters it. */
	@Test
	public void tapOnAPackStartsItsFirstLevel() {
		// The pack helper taps pack 2 and ends in the game scene on the ready screen.
		phone.pack(2);
		assertEquals("game", phone.scene());
		assertEquals(2, c_SceneGame.m_levelPack);
		assertEquals(3, c_SceneGame.m_startLevel);
		assertEquals(4, c_SceneGame.m_endLevel);
		assertEquals(3, phone.game().m_level.m_currentLevel);
		assertEquals(0, phone.game().m_level.m_state);
		// Level 3 is the first level of pack 2, so the text reads 2 - 1.
		assertEquals("Get ready 2 - 1", phone.game().m_textComponent.m_txt);
		c_Level t_level = phone.game().m_level;
		// Setting the game scene again builds a new c_Level rather than keeping the old one.
		c_Application.m_GetInstance().p_SetNextScene("game");
		phone.frames(60);
		assertNotSame(t_level, phone.game().m_level);
	}

	/** The DPAD keys move the selection between packs and rows; O activates it. */
	@Test
	public void keysMoveTheSelection() {
		phone.frames(60);
		assertEquals(0, menu().m_selectionId);
		assertTrue(menu().m_levelButtons[0].m_image.m_selected);
		phone.key("DPAD_RIGHT");
		assertTrue(menu().m_levelButtons[1].m_image.m_selected);
		assertFalse(menu().m_levelButtons[0].m_image.m_selected);
		// Down from any pack goes to MORE.
		phone.key("DPAD_DOWN");
		assertTrue(menu().m_more.m_selected);
		phone.key("O");
		assertEquals(MORE_URL, shadowOf(phone.game).getNextStartedActivity().getDataString());
		// Up from MORE returns to pack 0, not to pack 1 where down started.
		phone.key("DPAD_UP");
		assertTrue(menu().m_levelButtons[0].m_image.m_selected);
		// Left from pack 0 wraps to MORE.
		phone.key("DPAD_LEFT");
		assertTrue(menu().m_more.m_selected);
		// From MORE, three rights go to pack 0, pack 1 and then pack 2, so O starts level pack 3.
		phone.key("DPAD_RIGHT");
		phone.key("DPAD_RIGHT");
		phone.key("DPAD_RIGHT");
		phone.key("O");
		phone.frames(60);
		assertEquals("game", phone.scene());
		assertEquals(3, c_SceneGame.m_levelPack);
	}

	/** The sound toggle turns the music off and on, and the choice survives a restart. */
	@Test
	public void soundChoiceIsSavedAcrossStarts() {
		phone.frames(60);
		// (955, 65) is the sound toggle in the top right corner.
		phone.tap(955, 65);
		assertEquals(0, c_SSoundManager.m_playMusic);
		// The choice is saved as "0" or "1" under "state".
		assertEquals("0", phone.game.getSharedPreferences("monkey", 0).getString("state", null));
		assertEquals(1, menu().m_soundOnOff.m_frame);
		assertEquals(0, bb_audio.g_device.MusicState());
		// Tears down the whole activity so the new phone has to read the saved choice.
		phone.controller.pause().stop().destroy();
		phone = new Phone().start();
		phone.frames(60);
		assertEquals(0, c_SSoundManager.m_playMusic);
		assertEquals(1, menu().m_soundOnOff.m_frame);
		assertEquals(0, bb_audio.g_device.MusicState());
		// The Y key works the toggle as the tap does.
		phone.key("Y");
		assertEquals(1, c_SSoundManager.m_playMusic);
		assertEquals("1", phone.game.getSharedPreferences("monkey", 0).getString("state", null));
		assertEquals(0, menu().m_soundOnOff.m_frame);
		assertEquals(1, bb_audio.g_device.MusicState());
	}

	/** A tap on MORE opens the more-games page. */
	@Test
	public void moreOpensTheLink() {
		phone.frames(60);
		// (940, 680) is the MORE button.
		phone.tap(940, 680);
		Intent t_intent = shadowOf(phone.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, t_intent.getAction());
		assertEquals(MORE_URL, t_intent.getDataString());
	}

	/** Back in the menu finishes the activity and stops the frames. */
	@Test
	public void backInTheMenuEndsTheApp() {
		phone.frames(10);
		phone.back();
		assertTrue(phone.game.isFinishing());
		// The MORE button's x changes from frame to frame, so an unchanged x shows that no frames
		// ran.
		float t_x = menu().m_more.m_x;
		phone.frames(30);
		assertEquals(t_x, menu().m_more.m_x, 0);
	}

	/** Suspending stops the music and the frames; resuming plays the title again. */
	@Test
	public void suspendAndResumeInTheMenu() {
		phone.frames(10);
		phone.controller.pause();
		assertEquals(0, bb_audio.g_device.MusicState());
		float t_x = menu().m_more.m_x;
		phone.frames(30);
		assertEquals(t_x, menu().m_more.m_x, 0);
		phone.controller.resume();
		assertEquals(1, bb_audio.g_device.MusicState());
		phone.frames(2);
		// Two frames after resuming, the button moves again.
		assertNotEquals(t_x, menu().m_more.m_x, 0);
	}
}
