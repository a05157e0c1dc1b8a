// Stand-in for the phone: runs TheGame under Robolectric (landscape 1024x768 mdpi, native graphics)
// and plays a script, one command a line: frames N, tap X Y, hold X Y N, key NAME, back, shot NAME.
// Tests use its helpers to drive the game the same way.
package com.peltalia.world.game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
	ActivityController<TheGame> controller;
	TheGame game;
	/** Everything printed since start, the game's lines among it. */
	public final StringBuilder printed = new StringBuilder();

	/** Launches the game; every media data source plays as a two-second track. */
	public Phone start() {
		PrintStream t_out = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override public void write(int t_b) {
				t_out.write(t_b);
				printed.append((char) t_b);
			}
		}, true));
		ShadowMediaPlayer.setMediaInfoProvider(t_source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		controller = Robolectric.buildActivity(TheGame.class).setup();
		game = controller.get();
		return this;
	}

	public void frames(int t_n) {
		// Each frame idles 16 ms, because 1000 / 60 truncates in integer division, so frames(60)
		// advances 960 ms, a little less than a second of a 60 Hz phone; a count of about 2^31 /
		// 16 overflows the int product.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t_n * (1000 / 60)));
	}

	public String scene() {
		return c_Application.m_GetInstance().m_sceneManager.m_currentScene.p_GetName();
	}

	public c_SceneGame game() {
		return (c_SceneGame) c_Application.m_GetInstance().m_sceneManager.m_currentScene;
	}

	public c_Player player() {
		return game().m_level.m_player;
	}

	/** From the menu: taps pack 1, 2 or 3 and waits on its ready screen. */
	public void pack(int t_pack) {
		frames(60);
		tap(190 + 322 * (t_pack - 1), 400);
		frames(60);
	}

	/** On the ready screen: taps Play. */
	public void playLevel() {
		tap(600, 325);
		frames(2);
	}

	View view() {
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	void touch(int t_action, float t_x, float t_y) {
		long t_now = SystemClock.uptimeMillis();
		MotionEvent t_event = MotionEvent.obtain(t_now, t_now, t_action, t_x, t_y, 0);
		view().dispatchTouchEvent(t_event);
		t_event.recycle();
	}

	public void tap(float t_x, float t_y) {
		hold(t_x, t_y, 1);
	}

	public void hold(float t_x, float t_y, int t_n) {
		touch(MotionEvent.ACTION_DOWN, t_x, t_y);
		frames(t_n);
		touch(MotionEvent.ACTION_UP, t_x, t_y);
		frames(1);
	}

	/** Presses or releases an Android key named without its KEYCODE_ prefix (DPAD_LEFT, O, BACK). */
	public void press(String t_name, boolean t_down) {
		int t_code = KeyEvent.keyCodeFromString("KEYCODE_" + t_name);
		game.dispatchKeyEvent(new KeyEvent(t_down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, t_code));
	}

	public void holdKey(String t_name, int t_n) {
		press(t_name, true);
		frames(t_n);
		press(t_name, false);
		frames(1);
	}

	public void key(String t_name) {
		holdKey(t_name, 1);
	}

	/** Ends the level with the debug key N and taps through the level-complete screen. */
	public void nextLevel() {
		key("N");
		frames(30);
		tap(512, 384);
		frames(30);
	}

	public void back() {
		key("BACK");
	}

	public void shot(String t_name) throws IOException {
		File t_file = new File("target/device/" + t_name + ".png");
		t_file.getParentFile().mkdirs();
		try (FileOutputStream t_out = new FileOutputStream(t_file)) {
			bb_graphics.g_device.bitmap.compress(Bitmap.CompressFormat.PNG, 100, t_out);
		}
	}

	public void run(String t_line) throws IOException {
		String[] t_a = t_line.trim().split("\\s+");
		switch (t_a[0]) {
			case "frames": frames(Integer.parseInt(t_a[1])); break;
			case "tap": tap(Float.parseFloat(t_a[1]), Float.parseFloat(t_a[2])); break;
			case "hold": hold(Float.parseFloat(t_a[1]), Float.parseFloat(t_a[2]), Integer.parseInt(t_a[3])); break;
			case "key": key(t_a[1]); break;
			case "back": back(); break;
			case "shot": shot(t_a[1]); break;
			default: throw new IllegalArgumentException("unknown command: " + t_line);
		}
	}

	/** Plays the script that -Dscript names (stubs/phone/tour.txt by default). */
	@Test
	public void play() throws IOException {
		start();
		for (String t_line : Files.readAllLines(new File(System.getProperty("script", "stubs/phone/tour.txt")).toPath())) {
			if (t_line.isBlank() || t_line.startsWith("#")) continue;
			System.out.println("> " + t_line);
			run(t_line);
		}
	}
}
