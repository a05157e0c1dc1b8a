/*
 * Checks the rules the game is built on inside a running app: the tiled map of level 1 and its
 * tileset properties, reloading a level, the collision layer's hit order and growth, and the boxes
 * a level builds from its tiles. The last test clears the current scene so that the frame loop
 * throws. Error texts are read through DataTest.err.
 */
package com.peltalia.world.game;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The map, collision and frame-loop rules the game rests on, in the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
	Phone phone;

	@Before
	public void start() {
		phone = new Phone().start();
	}

	/** level1.json through c_Level: layers, tile properties, a fresh layer on reload. */
	@Test
	public void mapLoading() {
		phone.pack(1);
		c_Level t_level = phone.game().m_level;
		c_TiledMap t_map = t_level.m_map;
		// Level 1 has layers "1" to "6", each 40 by 12 tiles.
		for (int t_i = 1; t_i <= 6; t_i++) {
			assertEquals(40, t_map.p_GetLayer("" + t_i).m_width);
			assertEquals(12, t_map.p_GetLayer("" + t_i).m_height);
		}
		assertNull(t_map.p_GetLayer("7"));
		assertEquals(64, t_map.m_tileWidth);
		// Ids 1 to 196 belong to the one tileset, whose first GID is 1; 197 is past it and raises
		// the error.
		c_Tileset t_tiles = t_map.p_GetTilesetForTileId(196);
		assertEquals(1, t_tiles.m_firstGID);
		assertEquals("Tile 197 not found in tilesets!", DataTest.err(() -> t_map.p_GetTilesetForTileId(197)));
		// Each row is tile id, property name and expected value; a property the tile lacks reads
		// as "" (tile 1 "none", tile 150 "block"), and tile 24 is ground but not block.
		String[][] t_props = {{"1", "block", "1"}, {"2", "ground", "1"}, {"3", "ground", "2"}, {"4", "jump", "1"},
				{"5", "enemy", "1"}, {"24", "ground", "1"}, {"24", "block", "0"}, {"1", "none", ""}, {"150", "block", ""}};
		for (String[] t_p : t_props) {
			assertEquals(t_p[0] + t_p[1], t_p[2], t_tiles.p_GetProperty(Integer.parseInt(t_p[0]), t_p[1]));
		}
		c_MapLayer t_old = t_map.p_GetLayer("1");
		assertEquals(11, t_old.p_GetTile(37, 10));
		assertEquals(6, t_old.p_GetTile(8, 7));
		assertEquals(0, t_old.p_GetTile(4, 9));
		// The exit tile is cleared; p_Init builds a fresh layer, so the layer read afterwards
		// shows 11 again.
		t_old.p_SetTile(37, 10, 0);
		int[][] t_grid = t_level.p_Init();
		assertEquals(16, t_grid[4][9]);
		assertNotSame(t_old, t_map.p_GetLayer("1"));
		assertEquals(11, t_map.p_GetLayer("1").p_GetTile(37, 10));
		t_level.m_currentLevel = 7;
		assertEquals("Level 7 not loaded!", DataTest.err(() -> t_level.p_Init()));
	}

	/** Collision layers: first hit in order, touching edges, dropped boxes, growth, reset, and the boxes a level builds. */
	@Test
	public void collisionLayers() {
		c_CollisionLayer t_layer = new c_CollisionLayer().m_CollisionLayer_new();
		t_layer.p_AddBox(0, 0, 10, 10, "a");
		t_layer.p_AddBox(5, 5, 10, 10, "b");
		// A box of zero width is never hit; the rectangle at 99 with width 5 overlaps its x and
		// still misses.
		t_layer.p_AddBox(100, 0, 0, 10, "z");
		// (8, 8) lies in both a and b; a was added first and is returned.
		assertEquals("a", t_layer.p_IntersectRect(8, 8, 1, 1).m_object);
		// b spans 5 to 15, so a rectangle starting at 15 hits it: touching edges count.
		assertEquals("b", t_layer.p_IntersectRect(15, 15, 4, 4).m_object);
		assertNull(t_layer.p_IntersectRect(11, 20, 1, 1));
		assertNull(t_layer.p_IntersectRect(99, 0, 5, 5));
		c_List26 t_all = t_layer.p_IntersectAllRects(8, 8, 1, 1);
		assertEquals(2, t_all.p_Count());
		// The head's predecessor is the last hit, b, so the list keeps the boxes in the order they
		// were added.
		assertEquals("b", t_all.m__head.m__pred.m__data.m_object);
		t_layer.p_Reset();
		assertNull(t_layer.p_IntersectRect(8, 8, 1, 1));
		for (int t_i = 0; t_i < 250; t_i++) {
			// 250 boxes; the last covers x 249 * 20 = 4980 to 4990, so the point at 4985 must find
			// it.
			t_layer.p_AddBox(t_i * 20, 0, 10, 10, t_i);
		}
		assertEquals(249, t_layer.p_IntersectRect(4985, 5, 1, 1).m_object);
		phone.pack(1);
		phone.playLevel();
		c_Level t_level = phone.game().m_level;
		assertNotNull(t_level.m_blockLayer.p_IntersectRect(100, 680, 1, 1));
		// Ground boxes sit at a row's top edge: y 640 (top of row 10) hits, 660 misses, and 449 is
		// one pixel below row 7's top at 448.
		assertNotNull(t_level.m_groundLayer.p_IntersectRect(100, 640, 1, 1));
		assertNull(t_level.m_groundLayer.p_IntersectRect(100, 660, 1, 1));
		assertNotNull(t_level.m_groundLayer.p_IntersectRect(900, 449, 1, 1));
		assertNull(t_level.m_blockLayer.p_IntersectRect(900, 460, 1, 1));
		// The rectangle covers the whole map height and its first 16 columns.
		assertNull(t_level.m_trampolineLayer.p_IntersectRect(0, 0, 1024, 768));
	}

	/** Frame loop: an error other than error("") propagates from the tick and stops the loop. */
	@Test
	public void errorPropagates() {
		phone.frames(2);
		c_Application.m_GetInstance().m_sceneManager.m_currentScene = null;
		// With no current scene the next tick raises this text out of frames().
		assertEquals("No active scene found!", DataTest.err(() -> phone.frames(1)));
		// The loop has stopped: five more frames raise nothing, and the activity is not finishing.
		phone.frames(5);
		assertFalse(phone.game.isFinishing());
	}
}
