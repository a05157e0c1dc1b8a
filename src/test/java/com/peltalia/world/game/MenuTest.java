package com.peltalia.world.game;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The menu's jobs (JOBS.md M1-M7), driven through TheGame as the phone drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	Phone phone;

	@Before
	public void start() {
		phone = new Phone().start();
	}

	@Test
	public void entersTheMenuWithThreePacks() {
		phone.frames(60);
		assertEquals("menu", phone.scene());
		c_SceneMenu t_menu = (c_SceneMenu) c_Application.m_GetInstance().m_sceneManager.m_currentScene;
		int[][] t_levels = {{1, 2}, {3, 4}, {5, 6}};
		for (int t_i = 0; t_i < 3; t_i++) {
			assertEquals(t_levels[t_i][0], t_menu.m_levelButtons[t_i].m_startLevel);
			assertEquals(t_levels[t_i][1], t_menu.m_levelButtons[t_i].m_endLevel);
		}
		assertTrue(phone.printed.toString().contains("ENTERING APP"));
		assertEquals(1, bb_audio.g_device.MusicState());
	}
}
