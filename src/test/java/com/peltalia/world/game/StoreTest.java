/*
 * Exercises c_AdManager and c_MonkeyStore inside a started app: the ad counting rules read from
 * ini files, and the store's open, busy and owned states driven by the BBMonkeyStore stub, whose
 * results c_MonkeyStore only collects on a later frame. Each test starts a phone and runs two
 * frames. The store test changes the stub's static buyResult, so the @After puts it back to unpaid
 * before the next test in the same JVM.
 */
package com.peltalia.world.game;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ad counting, the store's states and errors, and the purchase record, in the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
	Phone phone;

	@Before
	public void start() {
		phone = new Phone().start();
		phone.frames(2);
	}

	@After
	public void unpaid() {
		BBMonkeyStore.buyResult = -1;
	}

	/** Ads: ads.ini, cooldown, every Nth ad, skipping the first, a provider turned off. */
	@Test
	public void adCounting() throws Exception {
		c_AdManager t_ads = c_Ads.m_adManager;
		// Init with the app's own ini gives back the manager the app already made; another path
		// gives a new one.
		assertSame(t_ads, c_AdManager.m_Init("monkey://data/data/ads.ini"));
		// 300000 ms, five minutes.
		assertEquals(300000, t_ads.m_cooldown);
		assertEquals(0, t_ads.m_adCount);
		// Trace: allowed at first; blocked after a shown ad; still blocked at 299999 ms elapsed;
		// allowed again at exactly 300000.
		assertTrue(t_ads.p_ShowNextAd());
		t_ads.p_ReportAdWasShown();
		assertFalse(t_ads.p_ShowNextAd());
		t_ads.m_lastAdShownAt = bb_app.g_Millisecs() - 300000 + 1;
		assertFalse(t_ads.p_ShowNextAd());
		t_ads.m_lastAdShownAt -= 1;
		assertTrue(t_ads.p_ShowNextAd());
		// No cooldown, every third ad, skip the first ad, and a weight of 0 for intermediaware, so
		// that provider is not created.
		Files.writeString(new File(phone.game.getFilesDir(), "a.ini").toPath(), "[general]\ncooldownInMinutes=0\n"
				+ "onlyShowEveryNThAd=3\ndontShowFirstAdOnAppStart=1\n[intermediaware]\nweight=0\n");
		c_AdManager t_other = c_AdManager.m_Init("monkey://internal/a.ini");
		assertNotSame(t_ads, t_other);
		assertNull(t_other.m_iAd);
		// ShowFullscreen counts an attempt even with no provider, leaving the count at 1.
		t_other.p_ShowFullscreen();
		assertEquals(1, t_other.m_adCount);
		String t_shown = "";
		for (int t_i = 0; t_i < 5; t_i++) {
			t_shown += t_other.p_ShowNextAd() ? "Y" : "n";
		}
		// The five calls take the count from 2 to 6, and an ad is allowed at 3 and 6, the
		// multiples of 3.
		assertEquals("nYnnY", t_shown);
		t_other.m_enabled = false;
		assertFalse(t_other.p_ShowNextAd());
		// When disabled the call refuses without counting, so the count stays 6.
		assertEquals(6, t_other.m_adCount);
	}

	/** Store errors (not open, opened twice, busy), the open/buy/owned states, and the record each buy writes. */
	@Test
	public void storeStatesAndRecord() throws Exception {
		c_MonkeyStore t_store = new c_MonkeyStore().m_MonkeyStore_new();
		c_PaymentProviderMonkeyStore t_pay = new c_PaymentProviderMonkeyStore().m_PaymentProviderMonkeyStore_new();
		// Wired by hand, outside the menu's payment service.
		t_pay.m_store = t_store;
		assertEquals("Store not open", DataTest.err(() -> t_store.p_BuyProductAsync(null, t_pay)));
		assertEquals("Store not open", DataTest.err(() -> t_store.p_GetOwnedProductsAsync(t_pay)));
		// Type 1 and type 2 are accepted; 3 is refused.
		assertEquals("Invalid product type", DataTest.err(() -> t_store.p_AddProducts(new String[] {"x"}, 3)));
		t_store.p_AddProducts(new String[] {"c"}, 1);
		t_store.p_AddProducts(new String[] {"n"}, 2);
		// Opening is only requested here; the store is busy, not open, until a frame polls the
		// result.
		t_store.p_OpenStoreAsync(t_pay);
		assertFalse(t_store.p_IsOpen());
		assertTrue(t_store.p_IsBusy());
		assertEquals("Store already open", DataTest.err(() -> t_store.p_OpenStoreAsync(t_pay)));
		assertEquals("Store already open", DataTest.err(() -> t_store.p_AddProducts(new String[] {"y"}, 1)));
		assertEquals("Store currently busy", DataTest.err(() -> t_store.p_GetOwnedProductsAsync(t_pay)));
		// One frame lets the store pick up the stub's answer.
		phone.frames(1);
		assertTrue(t_store.p_IsOpen());
		assertFalse(t_store.p_IsBusy());
		c_Product t_c = t_store.p_GetProduct("c");
		c_Product t_n = t_store.p_GetProduct("n");
		assertNull(t_store.p_GetProduct("x"));
		// Products are listed by type: c is type 1, n type 2.
		assertArrayEquals(new c_Product[] {t_c}, t_store.p_GetProducts2(1));
		assertArrayEquals(new c_Product[] {t_n}, t_store.p_GetProducts2(2));
		// A buy makes the store busy while it stays open.
		t_pay.p_Purchase2("n");
		assertTrue(t_store.p_IsOpen() && t_store.p_IsBusy());
		assertEquals("Store currently busy", DataTest.err(() -> t_store.p_BuyProductAsync(t_c, t_pay)));
		t_pay.p_Purchase2("c");
		// An unknown id prints a message and raises nothing.
		t_pay.p_Purchase2("x");
		assertTrue(phone.printed.toString().contains("Product x not found!"));
		phone.frames(1);
		// The stub still answers -1, so the buy of n ends unpaid.
		assertFalse(t_n.owned);
		BBMonkeyStore.buyResult = 0;
		// One frame after each buy frees the store for the next.
		for (String t_id : new String[] {"n", "c", "c"}) {
			t_store.p_BuyProductAsync(t_store.p_GetProduct(t_id), t_pay);
			phone.frames(1);
		}
		assertTrue(t_n.owned);
		// c, a type 1 product, is not marked owned after being bought, but its count in the record
		// rises to 2.
		assertFalse(t_c.owned);
		// The record maps each product id to the number of paid buys.
		assertEquals("{\"c\":2,\"n\":1}", Files.readString(new File(phone.game.getFilesDir(), ".purchases").toPath()));
		c_PaymentProviderMonkeyStore t_later = new c_PaymentProviderMonkeyStore().m_PaymentProviderMonkeyStore_new();
		// A new provider reads the same file.
		t_later.p_LoadPurchases();
		assertTrue(t_later.p_IsPurchased2("n"));
		assertEquals(2, t_later.m_purchases.p_GetInt("c", 0));
		assertFalse(t_later.p_IsPurchased2("x"));
		// The owned-products query also keeps the store busy until the next frame.
		t_store.p_GetOwnedProductsAsync(t_pay);
		assertTrue(t_store.p_IsOpen() && t_store.p_IsBusy());
		phone.frames(1);
		assertFalse(t_store.p_IsBusy());
	}
}
