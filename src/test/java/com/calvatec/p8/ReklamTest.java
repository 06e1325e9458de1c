/*
 * Tests the ad surfaces of the running game e: the More button, the order in which end-of-run ads
 * appear over several runs, the rate popup, the banner, and the lifecycle calls. korok(n) gives
 * the surface shown at the end of each of n runs, with "-" for none. The test classes share the
 * device from SzolgaltatasAlap; network state and paid items are changed on it mid-test.
 */
package com.calvatec.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.view.View;

import com.calvatec.motor.reklam.ReklamFelulet;
import com.google.android.gms.ads.AdView;
import com.iaputil.IabHelper;
import com.playhaven.android.view.FullScreen;

/** The ad surfaces: More, the end-of-run rotation, the rate popup, the banner, the lifecycle. */
public class ReklamTest extends SzolgaltatasAlap {

	@Test
	public void moreAMoregamesHelyetNyitja() {
		e.koppint(e.gomb(fomenu(), "more"));
		Intent i = inditott();
		// More starts the PlayHaven FullScreen activity with the "moregames1" placement.
		assertEquals(FullScreen.class.getName(), i.getComponent().getClassName());
		assertEquals("moregames1", i.getStringExtra("placement"));
	}

	@Test
	public void futasokARotacioSorrendjebenMutatnak() {
		// xml/reklam.xml: one run skipped, then the five elements, then the first again
		assertEquals("- admob - rate interstitial1 rate admob", korok(7));
	}

	@Test
	public void netNelkulEsKikapcsolvaSemmiSemJon() {
		ConnectivityManager cm = (ConnectivityManager) e.jatek.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		// With no active network, three runs show nothing; the network info is put back before the
		// next part.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("- - -", korok(3));
		shadowOf(cm).setActiveNetworkInfo(net);
		// No Ads bought on the main panel
		e.vissza();
		e.vissza();
		e.kepkocka(30);
		IabHelper.tesztbenFizetett("mj_p8_da");
		e.koppint(fomenu().noads);
		// With no-ads bought, runs show nothing even with the network back, and the banner is
		// gone.
		assertEquals("- - -", korok(3));
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void rateAMasodikPalyaUtanABoltotNyitjaEsTobbetNemKer() {
		// The rate button is missing before a level has been completed.
		assertNull(e.gomb(fomenu(), "rate"));
		teljesit();
		// back to the menu, then from the level list to the main panel
		e.vissza();
		e.vissza();
		e.kepkocka(30);
		e.koppint(e.gomb(fomenu(), "rate"));
		e.kepkocka(30);
		e.koppint(e.gomb(e.b().ratePopup, "rate2"));
		// The popup's second button opens the store page of com.calvatec.p8.
		assertEquals("market://details?id=com.calvatec.p8", inditott().getDataString());
		// the rotation's rate steps: the other surface comes instead, or nothing
		e.ujFolyamat();
		e.menuig();
		assertEquals("- admob - interstitial2 interstitial1 -", korok(6));
	}

	@Test
	public void bannerAFutasVegenLatszik() {
		futas();
		// At the end of a run the banner is both visible and loaded.
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertTrue(banner().betoltve);
		// leaving the game screen hides it, and so does a new run
		e.vissza();
		assertEquals(View.GONE, banner().getVisibility());
		e.vissza();
		e.kepkocka(30);
		futas();
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertTrue(banner().betoltve);
		indul();
		// Starting the next run hides the banner again.
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void eletciklusAFeluletekigEsAzEbrentartasig() {
		// hivasok[0] counts onPause calls and hivasok[1] counts onResume calls on a surface added
		// to the game's list.
		int[] hivasok = new int[2];
		e.b().rf.reklamFeluletek.add(new ReklamFelulet("figyelo") {
			@Override
			public void onPause() {
				hivasok[0]++;
			}

			@Override
			public void onResume() {
				hivasok[1]++;
			}
		});
		// The most recent wake lock, held while the game is resumed.
		PowerManager.WakeLock zar = ShadowPowerManager.getLatestWakeLock();
		assertTrue(zar.isHeld());
		// pause waits for a frame, so it runs while the helper thread draws.
		e.rajzolasKozben(() -> e.vezerlo.pause());
		assertFalse(zar.isHeld());
		e.vezerlo.resume();
		assertTrue(zar.isHeld());
		// Each lifecycle call reaches the added surface exactly once.
		assertEquals(1, hivasok[0]);
		assertEquals(1, hivasok[1]);
		e.rajzolasKozben(() -> e.vezerlo.pause().stop().destroy());
		assertFalse(zar.isHeld());
	}

	AdView banner() {
		// The banner is the AdView the game placed in its layout under id 33.
		return e.jatek.layout.findViewById(33);
	}
}
