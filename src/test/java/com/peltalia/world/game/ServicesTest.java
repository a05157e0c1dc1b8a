/*
 * Checks the payment provider, the unlimited-lives purchase and the ad manager through the running
 * game. The phone is built but not started, so a test can write the .purchases record into the
 * app's files dir before start() loads it. The store here answers every purchase unpaid. Checks
 * read the printed log, counting lines with count and checking their order with assertInOrder.
 */
package com.peltalia.world.game;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The outside services: store, unlimited lives and ads, through TheGame. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {
	/**
	 * The five product ids the menu's payment service is asked for.
	 */
	static final String[] PRODUCTS = {"levelpack1", "levelpack2", "unlimitedLives", "removeAds", "unlockAll"};
	final Phone phone = new Phone();

	File purchases() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), ".purchases");
	}

	int count(String t_line) {
		// With limit -1 trailing empty pieces are kept, so pieces minus one is the number of
		// occurrences even at the text's end: "ab ab" split on "ab" gives three pieces, two
		// occurrences. quote makes the line match literally.
		return phone.printed.toString().split(java.util.regex.Pattern.quote(t_line), -1).length - 1;
	}

	void assertInOrder(String t_text, String... t_lines) {
		int t_at = 0;
		for (String t_line : t_lines) {
			// Each line must occur at or after the place where the previous one was found.
			t_at = t_text.indexOf(t_line, t_at);
			assertTrue(t_line, t_at >= 0);
		}
	}

	/** Plays the current level and drops the player below the map until the life is counted. */
	int loseLife() {
		phone.playLevel();
		c_Level t_level = phone.game().m_level;
		// One pixel below the map's bottom edge: 12 * 64 + 1 = 769 in level 1.
		phone.player().m_y = t_level.m_map.m_height * t_level.m_map.m_tileHeight + 1;
		phone.frames(120);
		// Back on the ready screen, with the life counted.
		assertEquals(0, t_level.m_state);
		return phone.player().m_lives;
	}

	/** The store opens at menu entry, finds the five products and owns none. */
	@Test
	public void storeOpensUnpaid() {
		phone.start().frames(2);
		assertInOrder(phone.printed.toString(), "Init PaymentProvider", "LoadPurchases()", "Init store!",
				"Store initialized", "OnOpenStoreComplete: 0");
		// Exactly five, once per product.
		assertEquals(5, count("Product found: "));
		for (String t_id : PRODUCTS) {
			c_PaymentProduct t_product = c_SceneMenu.m_paymentService.p_GetProduct(t_id);
			// The log uses the product's native id, not the id used for lookup.
			assertTrue(phone.printed.toString().contains("Product found: " + t_product.m_nativeId));
			assertFalse(t_product.p_IsPurchased());
		}
		// Nothing is bought, so nothing is saved and no record file appears.
		assertEquals(0, count("SavePurchases()"));
		assertFalse(purchases().exists());
	}

	/** A purchase is answered unpaid, leaves no record and is reported to the menu. */
	@Test
	public void purchaseEndsUnpaid() {
		phone.start().frames(2);
		// Only output after this point is checked.
		int t_from = phone.printed.length();
		c_SceneMenu.m_paymentService.p_GetProduct("unlimitedLives").p_Purchase();
		phone.frames(3);
		assertInOrder(phone.printed.substring(t_from), "Purchase placeholder.unlimitedlives initiated",
				"Purchase() done", "Update Buttons...");
		assertFalse(c_SceneMenu.m_paymentService.p_GetProduct("unlimitedLives").p_IsPurchased());
		assertEquals(0, count("SavePurchases()"));
		assertFalse(purchases().exists());
	}

	/** Without the purchase each lost life counts. */
	@Test
	public void livesDropWithoutUnlimitedLives() {
		phone.start().pack(1);
		// Three lives at start: 3, then 2, then 1.
		assertEquals(2, loseLife());
		assertEquals(1, loseLife());
	}

	/** With unlimited lives recorded before start, a loss leaves three lives. */
	@Test
	public void unlimitedLivesKeepThree() throws Exception {
		// Keyed by the product's native id, with a purchase count of 1.
		Files.writeString(purchases().toPath(), "{\"placeholder.unlimitedlives\":1}");
		phone.start().pack(1);
		assertEquals(3, loseLife());
		assertEquals(3, loseLife());
	}

	/** Each playable level makes one ad attempt before its ready screen, none at the pack's end. */
	@Test
	public void adAttemptBeforeEachLevel() {
		phone.start().frames(60);
		c_AdManager t_ads = c_Ads.m_adManager;
		// Baselines, since getting to the menu may already have counted.
		int t_count = t_ads.m_adCount;
		int t_last = t_ads.m_lastAdShownAt;
		phone.pack(1);
		// Exactly one attempt, made as pack 1's first level opens.
		assertEquals(1, count("AdManager.ShowFullscreen()"));
		assertEquals(t_count + 1, t_ads.m_adCount);
		phone.nextLevel();
		assertEquals(2, phone.game().m_level.m_currentLevel);
		assertEquals(0, phone.game().m_level.m_state);
		// The attempt comes after the complete screen of level 1 is set up.
		assertInOrder(phone.printed.toString(), "Init Level Complete", "AdManager.ShowFullscreen()");
		assertEquals(t_count + 2, t_ads.m_adCount);
		phone.nextLevel();
		assertEquals(4, phone.game().m_level.m_state);
		assertEquals(2, count("AdManager.ShowFullscreen()"));
		// Past the pack's last level there is no attempt: neither the count nor the time of the
		// last shown ad changes.
		assertEquals(t_count + 2, t_ads.m_adCount);
		assertEquals(t_last, t_ads.m_lastAdShownAt);
	}
}
