/*
 * Puts each platform-service test on a known start: the records kept by Games, WebDialog and
 * GoogleAnalytics are emptied, and a new Eszkoz brings the program to its main menu. The helpers
 * then play level 1 by taps and frames, either to a real end or ended as finished, while korok
 * sums up in one word what each run's end showed.
 */
package com.calvatec.p8;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.calvatec.jatek.jatek.MJ_JatekKepernyo;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.motor.csomagok.Palya;
import com.facebook.widget.WebDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.games.Games;

/**
 * Shared start of the platform-service tests: the stand-ins' records cleared, then the program at its
 * main menu; taps on actors, the level list and whole runs of level 1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SzolgaltatasAlap {

	Eszkoz e;

	@Before
	public void indit() {
		// These lists live in static fields or in the one GoogleAnalytics instance, so without
		// clearing them a test would see what earlier tests in the same process recorded.
		Games.Leaderboards.eredmenyek.clear();
		Games.Achievements.feloldottak.clear();
		WebDialog.posztok.clear();
		GoogleAnalytics ga = GoogleAnalytics.getInstance(null);
		ga.varakozo.clear();
		ga.elkuldott.clear();
		e = new Eszkoz();
		e.menuig();
	}

	FomenuAblak fomenu() {
		return (FomenuAblak) e.b().fk.getKepernyo("fomenu");
	}

	MJ_JatekKepernyo jatek() {
		return (MJ_JatekKepernyo) e.b().fk.getKepernyo("jatek");
	}

	Palya palya(int i) {
		return e.b().csomagok.csomagok.get(0).palyak.get(i);
	}

	/** Taps the main panel's background: the level list slides in. */
	void palyalista() {
		e.koppint(640, 360);
		e.kepkocka(40);
	}

	/**
	 * Starts level 1: from the menu through the level list (past the help popup on the first
	 * run ever), else with the restart button.
	 */
	void indul() {
		if ("fomenu".equals(e.kepernyoNev())) {
			palyalista();
			e.koppint(112, 360);
			e.kepkocka(30);
			if (e.b().helpPopup.isVisible()) {
				e.koppint(e.gomb(e.b().helpPopup, "gotit"));
				e.kepkocka(40);
			}
		} else {
			e.koppint(e.gomb(jatek(), "restart"));
		}
		// Whichever way the level was started, it must now be running, not stopped.
		assertFalse(e.allapot(), jatek().megallitott);
	}

	/** One run of level 1 to its end, as the hero runs into the floor or a spike; popups slide in. */
	void futas() {
		indul();
		// The loop runs at most 1200 frames; the assert below fails if the game has not stopped by
		// then.
		for (int i = 0; i < 1200 && !jatek().megallitott; i++)
			e.kepkocka(1);
		assertTrue(e.allapot(), jatek().megallitott);
		e.kepkocka(30);
	}

	/** Level 1 finished as its finish sign ends it (VegeObj calls sikeresTeljesites). */
	void teljesit() {
		indul();
		jatek().sikeresTeljesites();
		e.kepkocka(30);
	}

	/**
	 * What the ends of n runs in a row showed, one word a run: "admob" (the interstitial), a
	 * PlayHaven placement, "rate" (the popup, closed again) or "-".
	 */
	String korok(int n) {
		AndroidReklamFeluletAdmobInterstitial ai = (AndroidReklamFeluletAdmobInterstitial) e.b().rf.getReklamFelulet("admobinterstital");
		String s = "";
		for (int i = 0; i < n; i++) {
			// InterstitialAd counts its showings in megjelenitesek, so a rise during this run
			// means the interstitial was shown.
			int elotte = ai.interstitial.megjelenitesek;
			futas();
			String k = ai.interstitial.megjelenitesek > elotte ? "admob" : "";
			// Drains every Intent started during the run and adds each one's placement extra;
			// getNextStartedActivity gives null once none are left.
			for (Intent in; (in = inditott()) != null;)
				k += in.getStringExtra("placement");
			if (e.b().ratePopup.isVisible()) {
				k += "rate";
				e.koppint(e.gomb(e.b().ratePopup, "close"));
				e.kepkocka(30);
			}
			// A run that showed nothing adds "-", so three runs where only the second showed the
			// interstitial give "- admob -".
			s += (k.isEmpty() ? "-" : k) + " ";
		}
		return s.trim();
	}

	/** The next Intent the program started, or null. */
	Intent inditott() {
		return shadowOf(e.jatek).getNextStartedActivity();
	}
}
