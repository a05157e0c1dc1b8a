/*
 * Checks the data rules the game relies on, under Robolectric on a 1024x768 landscape screen with
 * native graphics. The ini test writes a file into the game's internal files and reads it back,
 * then reads the shipped settings. The JSON test parses nested values, reads them with defaults,
 * writes a record and parses it again, and feeds malformed input. The language and walk tests pin
 * slice, split and resize edges, and show that sets, int maps and lists can drop entries while
 * they are being enumerated.
 */
package com.peltalia.world.game;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The data rules the game rests on: ini files, JSON, the language runtime and container walks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataTest {
	/**
	 * Returns the message of the RuntimeException the runnable throws, or null when it returns
	 * normally; the JSON checks compare these messages.
	 */
	static String err(Runnable t_r) {
		try {
			t_r.run();
		} catch (RuntimeException t_e) {
			return t_e.getMessage();
		}
		return null;
	}

	/** Ini sections, trimmed names and values, first match, "" and 0 when missing. */
	@Test
	public void iniReader() throws Exception {
		Phone t_phone = new Phone().start();
		Files.writeString(new File(t_phone.game.getFilesDir(), "t.ini").toPath(),
				"k=1\r\n[a]\r\n x = 12 \r\nu=a=b\r\ny=abc\r\n[b]\n[a]\nx=9\nz=7\n");
		c_IniReader t_ini = c_IniReader.m_Load("monkey://internal/t.ini");
		// A key before the first section header is not kept under the empty section name.
		assertEquals("", t_ini.p_GetValue2("", "k"));
		assertEquals(12, t_ini.p_GetValueAsInt("a", "x"));
		assertEquals("a=b", t_ini.p_GetValue2("a", "u"));
		// The second [a] block adds to the first: x stays 12 because the first match wins, while z
		// exists only in the second block.
		assertEquals("7", t_ini.p_GetValue2("a", "z"));
		// Section names are case sensitive.
		assertEquals("", t_ini.p_GetValue2("A", "x"));
		assertEquals("", t_ini.p_GetValue2("b", "x"));
		// Text that is not a number reads as 0, the same as a missing key.
		assertEquals(0, t_ini.p_GetValueAsInt("a", "y"));
		assertEquals(0, t_ini.p_GetValueAsFloat("a", "q"), 0);
		// A missing file gives a reader with no sections, not an error.
		assertFalse(c_IniReader.m_Load("monkey://internal/none.ini").m_sections.p_ObjectEnumerator().p_HasNext());
		c_IniReader t_settings = c_Config.m_Get();
		assertEquals(0.25f, t_settings.p_GetValueAsFloat("playerSprite", "walkAnimSpeed"), 0);
		assertEquals(3, t_settings.p_GetValueAsInt("playerSprite", "livesAtStart"));
		assertEquals("http://localhost/more-games?account=", c_IniReader.m_Load("data/menu.ini").p_GetValue2("links", "googlePlayUrl"));
		assertEquals("", c_IniReader.m_Load("data/payment.ini").p_GetValue2("general", "googlePlayId"));
	}

	/** JSON of the purchase record and the map: nesting, escapes, numbers, defaults, errors and the record's round trip. */
	@Test
	public void json() {
		bb_.bbInit();
		c_JsonObject t_o = new c_JsonObject().m_JsonObject_new2(
				" {\"a\" : {\"b\":[1, -2.5, 3.7e1, true, null, \"q\\\"\\\\\\/\\n\\u00e9\"]}, \"n\":-0.9, \"e\":[]}");
		c_JsonArray t_b = (c_JsonArray) ((c_JsonObject) t_o.p_Get4("a", null)).p_Get4("b", null);
		assertEquals(6, t_b.p_Length2());
		assertEquals(1, t_b.p_Get2(0).p_IntValue());
		// IntValue truncates toward zero: -2.5 gives -2, and 3.7e1 = 37.0 gives 37.
		assertEquals(-2, t_b.p_Get2(1).p_IntValue());
		assertEquals(-2.5f, t_b.p_Get2(1).p_FloatValue(), 0);
		assertEquals(37, t_b.p_Get2(2).p_IntValue());
		// true and null parse to shared singletons, so identity holds.
		assertSame(c_JsonBool.m__true, t_b.p_Get2(3));
		assertSame(c_JsonNull.m__instance, t_b.p_Get2(4));
		assertEquals("q\"\\/\n\u00e9", t_b.p_Get2(5).p_StringValue());
		// A key that is present beats the default even when its value truncates to 0 (-0.9 gives
		// 0).
		assertEquals(0, t_o.p_GetInt("n", 5));
		assertEquals(5, t_o.p_GetInt("z", 5));
		assertEquals(0, ((c_JsonArray) t_o.p_Get4("e", null)).p_Length2());
		// Asking a number for a string fails with this message instead of converting it.
		assertEquals("Unsupported JSON operation", err(() -> t_b.p_Get2(0).p_StringValue()));
		c_JsonObject t_rec = new c_JsonObject().m_JsonObject_new();
		t_rec.p_SetInt("p.b", 1);
		t_rec.p_SetInt("a\"\\\t", 2);
		// Setting an existing key replaces its value, and the dotted key stays one flat key, not a
		// path.
		t_rec.p_SetInt("p.b", 3);
		String t_json = t_rec.p_ToJson();
		// The output has no spaces, escapes quote, backslash and tab, and puts the later-inserted
		// key first, so the order is not insertion order.
		assertEquals("{\"a\\\"\\\\\\t\":2,\"p.b\":3}", t_json);
		c_JsonObject t_back = new c_JsonObject().m_JsonObject_new2(t_json);
		assertEquals(3, t_back.p_GetInt("p.b", 0));
		assertEquals(2, t_back.p_GetInt("a\"\\\t", 0));
		assertEquals("{}", new c_JsonObject().m_JsonObject_new2("{ }").p_ToJson());
		// A missing value, an unclosed object or string, junk after a number, an unknown escape, a
		// lone minus and a top-level array must each fail with the shared prefix.
		for (String t_bad : new String[] {"{\"a\":}", "{\"a\":1", "{\"a\":\"x}", "{\"a\":01x}", "{\"a\":\"\\q\"}", "{\"a\":-}", "[1]"}) {
			assertTrue(t_bad, err(() -> new c_JsonObject().m_JsonObject_new2(t_bad)).startsWith("JSON parse error at "));
		}
	}

	/** Map and font loading, the ini reader, payment ids, menu rows: slice, split and resize edges. */
	@Test
	public void language() {
		// Negative indices count from the end, so slice(1,-1) of "abcdef" covers 1..5 and gives
		// "bcde". Out-of-range ends are clamped, and a reversed range gives "".
		assertEquals("bcde", bb_std_lang.slice("abcdef", 1, -1));
		assertEquals("ef", bb_std_lang.slice("abcdef", -2));
		assertEquals("ab", bb_std_lang.slice("abcdef", -10, 2));
		assertEquals("def", bb_std_lang.slice("abcdef", 3, 99));
		assertEquals("", bb_std_lang.slice("abcdef", 4, 2));
		assertEquals("", bb_std_lang.slice("[]", 1, -1));
		// split keeps a trailing empty field, and an empty string gives one empty field.
		assertArrayEquals(new String[] {"a", "b", ""}, bb_std_lang.split("a;b;", ";"));
		assertArrayEquals(new String[] {""}, bb_std_lang.split("", "\n"));
		// Separators are matched left to right without overlap: "a::::b" holds two "::" and so
		// gives three fields.
		assertArrayEquals(new String[] {"a", "", "b"}, bb_std_lang.split("a::::b", "::"));
		// An empty separator splits the string into single characters.
		assertArrayEquals(new String[] {"a", "b"}, bb_std_lang.split("ab", ""));
		// resize pads strings with "" rather than null and can shrink to length 0. It pads
		// array-of-array rows with empty arrays and object arrays with null.
		assertArrayEquals(new String[] {"a", "", ""}, bb_std_lang.resize(new String[] {"a"}, 3));
		assertEquals(0, bb_std_lang.resize(new String[] {"a"}, 0).length);
		c_MenuEntry[][] t_rows = (c_MenuEntry[][]) bb_std_lang.resize(new c_MenuEntry[0][], 3, c_MenuEntry[].class);
		assertEquals(0, t_rows[2].length);
		c_CollisionObject[] t_boxes = (c_CollisionObject[]) bb_std_lang.resize(new c_CollisionObject[1], 2, c_CollisionObject.class);
		assertNull(t_boxes[1]);
		// sliceArray clamps its ends too, and keeps the element type so that the casts succeed.
		assertEquals(3, ((c_BitMapChar[]) bb_std_lang.sliceArray(new c_BitMapChar[5], 0, 3)).length);
		assertArrayEquals(new int[] {2, 3}, (int[]) bb_std_lang.sliceArray(new int[] {1, 2, 3}, -2, 9));
	}

	/** Walks that remove entries: watched purchases, actor timelines, component removal. */
	@Test
	public void walksThatRemove() {
		c_StringSet t_set = new c_StringSet().m_StringSet_new();
		// "m" is inserted twice, so the set holds nine keys.
		for (String t_k : "m d t a f p x e g m".split(" ")) {
			t_set.p_Insert3(t_k);
		}
		List<String> t_seen = new ArrayList<>();
		c_KeyEnumerator t_keys = t_set.p_ObjectEnumerator();
		while (t_keys.p_HasNext()) {
			String t_k = t_keys.p_NextObject();
			t_seen.add(t_k);
			// Removes every second key just returned (d, f, m and t), and the walk still visits
			// all nine in sorted order.
			if (t_seen.size() % 2 == 0) {
				t_set.p_Remove4(t_k);
			}
		}
		assertEquals(Arrays.asList("a d e f g m p t x".split(" ")), t_seen);
		t_seen.clear();
		t_keys = t_set.p_ObjectEnumerator();
		while (t_keys.p_HasNext()) {
			String t_k = t_keys.p_NextObject();
			t_seen.add(t_k);
			// Removing each key as soon as it is returned keeps the enumerator on track and leaves
			// the set empty.
			t_set.p_Remove4(t_k);
		}
		assertEquals(Arrays.asList("a", "e", "g", "p", "x"), t_seen);
		assertFalse(t_set.p_ObjectEnumerator().p_HasNext());
		c_IntMap3 t_map = new c_IntMap3().m_IntMap_new();
		for (int t_k : new int[] {50, 20, 80, 10, 30, 70, 90, 25, 35}) {
			t_map.p_Set15(t_k, null);
		}
		List<Integer> t_ints = new ArrayList<>();
		c_NodeEnumerator t_nodes = t_map.p_ObjectEnumerator();
		while (t_nodes.p_HasNext()) {
			int t_k = t_nodes.p_NextObject().p_Key();
			t_ints.add(t_k);
			// Every key but 35 is removed right after it is visited, yet the walk must still yield
			// all nine in ascending order.
			if (t_k != 35) {
				t_map.p_Remove14(t_k);
			}
		}
		assertEquals(Arrays.asList(10, 20, 25, 30, 35, 50, 70, 80, 90), t_ints);
		// Only 35 remains, as a root with no children.
		assertEquals(35, t_map.m_root.m_key);
		assertNull(t_map.m_root.m_left);
		assertNull(t_map.m_root.m_right);
		c_List t_list = new c_List().m_List_new2(new Object[] {"a", "b", "c", "d", "e"});
		List<Object> t_objs = new ArrayList<>();
		c_Enumerator3 t_en = t_list.p_ObjectEnumerator();
		while (t_en.p_HasNext()) {
			Object t_o = t_en.p_NextObject();
			t_objs.add(t_o);
			if (t_o.equals("b")) {
				// Removing the current "b" and the next "c" makes the walk go on to "d". Later,
				// removing "a" behind the walk and the current "d" still reaches "e".
				t_list.p_Remove("b");
				t_list.p_Remove("c");
			}
			if (t_o.equals("d")) {
				t_list.p_Remove("a");
				t_list.p_Remove("d");
			}
		}
		assertEquals(Arrays.asList("a", "b", "d", "e"), t_objs);
		// The list is circular around its head node: head, then e, then head again.
		assertEquals("e", t_list.m__head.m__succ.m__data);
		assertSame(t_list.m__head, t_list.m__head.m__succ.m__succ);
	}
}
