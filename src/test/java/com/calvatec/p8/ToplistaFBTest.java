/*
 * Checks how the program's sign-in, leaderboard, achievement, Facebook share and analytics code
 * calls the platform libraries. Each test drives the program with the shared helpers and then
 * reads what those classes recorded: submitted scores, unlocked ids, posted feed params, and
 * queued or dispatched hits. Session.tesztFelhasznalo decides who logs in to Facebook.
 */
package com.calvatec.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.games.Games;

/** Sign-in and leaderboard, the Facebook share, the analytics hits. */
public class ToplistaFBTest extends SzolgaltatasAlap {

	@Test
	public void toplistaElsoKoppintasraBelepMegnyitEsBekuld() {
		e.koppint(e.gomb(fomenu(), "leaderboard"));
		assertEquals("com.google.android.gms.games.LEADERBOARD", inditott().getAction());
		// The tap already submits one score, 0, before any level is finished.
		assertEquals(Arrays.asList(0L), Games.Leaderboards.eredmenyek);
		// signed in: a finished level submits the new total
		teljesit();
		assertEquals(Arrays.asList(0L, 3L), Games.Leaderboards.eredmenyek);
		// a resolved sign-in error (request code 4) connects again and submits
		e.jatek.onActivityResult(4, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList(0L, 3L, 3L), Games.Leaderboards.eredmenyek);
	}

	@Test
	public void achievementekElsoKoppintasraBelepEsMegnyit() {
		teljesit();
		// The player is not signed in yet, so finishing the level submits nothing.
		assertTrue(Games.Leaderboards.eredmenyek.isEmpty());
		e.vissza();
		e.vissza();
		e.kepkocka(30);
		e.koppint(e.gomb(fomenu(), "achievement"));
		assertEquals("com.google.android.gms.games.ACHIEVEMENTS", inditott().getAction());
		// Signing in from this tap submits 3 and unlocks L01.
		assertEquals(Arrays.asList(3L), Games.Leaderboards.eredmenyek);
		assertEquals(Arrays.asList("L01"), Games.Achievements.feloldottak);
	}

	@Test
	public void palyaMegosztasaBelepesUtanEsAzEsemenyElkuldese() {
		teljesit();
		e.vissza();
		e.kepkocka(30);
		e.koppint(e.gomb(fomenu().levelstartElemek.get(0), "share"));
		e.kepkocka(2);
		assertTrue(WebDialog.posztok.isEmpty());
		// The format is id,first name,name,friend ids: here id 7, first name Anna and one friend
		// with id 8.
		Session.tesztFelhasznalo("7,Anna,Anna Nagy,8");
		e.koppint(e.gomb(fomenu().levelstartElemek.get(0), "share"));
		e.kepkocka(2);
		posztolt();
		// the event waits in the queue; pausing hands it on
		GoogleAnalytics ga = GoogleAnalytics.getInstance(e.jatek);
		assertEquals(Arrays.asList("FB/POST/SIKERES_PALYA"), esemenyek(ga.varakozo));
		e.rajzolasKozben(() -> e.vezerlo.pause());
		assertEquals(Arrays.asList("FB/POST/SIKERES_PALYA"), esemenyek(ga.elkuldott));
	}

	@Test
	public void elutasitottBelepesSikertelenulVegzodik() {
		String[] vege = {"-"};
		new AndroidFBKapcsolat(e.jatek, null) {
			@Override
			public void belepesVege(boolean sikeres, String hiba) {
				// vege is a one-element array because the anonymous class can only capture an
				// effectively final local; "-" would show that belepesVege was never called.
				vege[0] = "" + sikeres;
			}
		}.belepes(null);
		e.kepkocka(1);
		assertEquals("false", vege[0]);
	}

	/**
	 * Keeps only event hits, written as category/action/label: {hitType=event, category=FB,
	 * action=POST, label=SIKERES_PALYA} gives "FB/POST/SIKERES_PALYA", and a missing key shows as
	 * null.
	 */
	static List<String> esemenyek(List<Map<String, String>> talalatok) {
		List<String> l = new ArrayList<String>();
		for (Map<String, String> t : talalatok)
			if ("event".equals(t.get("hitType")))
				l.add(t.get("category") + "/" + t.get("action") + "/" + t.get("label"));
		return l;
	}

	@Test
	public void sharePopupBelepEsPosztol() {
		// The user is set before the level ends, so the share popup's tap logs in as Anna.
		Session.tesztFelhasznalo("7,Anna,Anna Nagy");
		teljesit();
		e.koppint(e.gomb(e.b().sharePopup, "share"));
		e.kepkocka(2);
		posztolt();
	}

	void posztolt() {
		assertEquals(1, WebDialog.posztok.size());
		Bundle p = WebDialog.posztok.get(0);
		assertEquals("Anna finished level 1!", p.getString("name"));
		assertEquals("Anna made it through level 1. Can you do it too?", p.getString("description"));
	}
}
