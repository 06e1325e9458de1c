/*
 * Robolectric tests that follow the program from its start. They cover the loading screen's steps
 * and percent label, the second-start branch, the level list and stat panel slides, help, and the
 * sound toggle across restarts. They also cover quitting with back and which cached remote parts
 * survive their expiry. Each test builds an Eszkoz, usually brought to the main menu by menuig.
 */
package com.calvatec.motor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.jatek.kepernyok.PalyaStatFuggoleges;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.kepernyok.AlapertelmezettBetoltoKepernyo;
import com.calvatec.motor.rendszer.ParameterFrissitesek;
import com.calvatec.motor.util.DatumFunkciok;
import com.calvatec.p8.Eszkoz;

/** The jobs of the program from its start, driven with taps, back and frames. */
@RunWith(RobolectricTestRunner.class)
public class FomenuTest {

	/** Frames a slide of 0.5 s surely ends in. */
	static final int CSUSZAS = 40;

	/**
	 * A fresh tool brought to the main menu.
	 */
	static Eszkoz menuig() {
		Eszkoz e = new Eszkoz();
		e.menuig();
		return e;
	}

	static FomenuAblak fomenu(Eszkoz e) {
		return (FomenuAblak) e.b().fk.getKepernyo("fomenu");
	}

	/**
	 * The menu music as held by the AssetManager.
	 */
	static boolean zeneSzol(Eszkoz e) {
		return e.b().am.get("sound/menuMusic.ogg", Music.class).isPlaying();
	}

	@Test
	public void inditasBetoltoKepernyovelEb1tolEb10igMajdFomenuZenevel() {
		Eszkoz e = new Eszkoz();
		assertEquals("betolto", e.kepernyoNev());
		Label felirat = ((AlapertelmezettBetoltoKepernyo) e.b().fk.getKepernyo("betolto")).felirat;
		List<Integer> lepesek = new ArrayList<Integer>();
		int utolso = 0, eszkozokKozben = 0;
		while (e.b().betoltesAllapota < 10) {
			e.kepkocka(1);
			// Lets 1 ms of real time pass between frames, so loading moves forward.
			LockSupport.parkNanos(1_000_000);
			int allapot = e.b().betoltesAllapota;
			// Records each new state once, skipping 0 and repeats.
			if (allapot > 0 && (lepesek.isEmpty() || lepesek.get(lepesek.size() - 1) != allapot))
				lepesek.add(allapot);
			if (allapot < 10) {
				// Strips every non-digit from the label, so "37%" gives 37. The percent must never
				// fall.
				int szazalek = Integer.parseInt(felirat.getText().toString().replaceAll("\\D", ""));
				assertTrue(szazalek >= utolso);
				utolso = szazalek;
				// Keeps the last percent shown while still at state 0, that is, while the assets
				// load.
				if (allapot == 0)
					eszkozokKozben = szazalek;
			}
		}
		// the label rises while the assets load and with each step
		assertTrue(eszkozokKozben + " " + utolso, eszkozokKozben > 0 && utolso > eszkozokKozben);
		// Every step from 1 to 10 was seen, in order, with none skipped.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), lepesek);
		assertEquals("fomenu", e.kepernyoNev());
		assertTrue(zeneSzol(e));
	}

	@Test
	public void masodikInditasAKesobbiAgon() {
		Eszkoz e = menuig();
		// On the first start the flag is false and the leaderboard is not connected.
		assertFalse(e.b().nemElsoInditas);
		assertFalse(e.b().toplista.isConnected());
		// A new process over the same stored data.
		e.ujFolyamat();
		e.menuig();
		assertTrue(e.b().nemElsoInditas);
		assertTrue(e.b().toplista.isConnected());
		assertTrue(zeneSzol(e));
	}

	@Test
	public void palyalistaBecsuszikVisszaGombbalEsVisszaBillentyuvelKicsuszik() {
		Eszkoz e = menuig();
		FomenuAblak f = fomenu(e);
		// a second tap during the slide moves nothing more
		e.koppint(640, 360);
		e.koppint(640, 360);
		e.kepkocka(CSUSZAS);
		// The list is at x 0 and the main panel is pushed off by one screen width.
		assertEquals(0, f.levelstart.getX(), 0.5f);
		assertEquals(-1280, f.fo.getX(), 0.5f);
		e.koppint(e.gomb(f.levelstart, "back"));
		// The list is out at once, with no frames run.
		assertEquals(1280, f.levelstart.getX(), 0.5f);
		e.koppint(640, 360);
		e.kepkocka(CSUSZAS);
		assertEquals(0, f.levelstart.getX(), 0.5f);
		// The hardware back key slides it out the same way.
		e.vissza();
		e.kepkocka(CSUSZAS);
		assertEquals(1280, f.levelstart.getX(), 0.5f);
		assertEquals(0, f.fo.getX(), 0.5f);
	}

	@Test
	public void facebookEsReklamNelkulIsAFomenuig() {
		// a game given neither: the fields MJ fills from them
		Eszkoz e = new Eszkoz();
		e.b().fb = null;
		e.b().rf = null;
		e.menuig();
		// The more button must neither leave the menu nor fail without those fields.
		e.koppint(e.gomb(fomenu(e).fo, "more"));
		assertEquals("fomenu", e.kepernyoNev());
	}

	@Test
	public void statPanelMutatjaATaroltAdatokat() {
		Eszkoz e = menuig();
		FomenuAblak f = fomenu(e);
		// The same key names the game writes, in the unencrypted store, saved before the panel
		// opens.
		Adattarolo a = e.b().ad.getAdattarolo("kodolatlan");
		a.putLong("L01-ido", 125_000);
		a.putLong("L01-szazalek", 75);
		a.putLong("L01-sikertelen", 4);
		a.putLong("L01-sikeres", 2);
		a.ment();
		e.koppint(e.gomb(f.fo, "stat"));
		assertEquals(0, f.stat.getY(), 0.5f);
		// The stat panel comes in from above, and the main panel is pushed down by one screen
		// height.
		assertEquals(-720, f.fo.getY(), 0.5f);
		List<String> l = new ArrayList<String>();
		// The stat panel's first child's first child holds one PalyaStatFuggoleges per level.
		for (Actor s : ((Group) ((Group) f.stat.getChildren().get(0)).getChildren().get(0)).getChildren())
			Eszkoz.feliratok((PalyaStatFuggoleges) s, l);
		// L01 is open, the others are locked (status 3)
		assertEquals("[L01, 02:05, 75%, 4, 2, L02, -, -, -, -]", l.subList(0, 10).toString());
		// 30 labels: five for each of six levels.
		assertEquals(30, l.size());
		// Beyond an hour the format includes hours: 3,630,000 ms is 1 h 0 min 30 s, and 3,930,000
		// ms is 1 h 5 min 30 s.
		assertEquals("01:00:30 01:05:30", DatumFunkciok.msToIdo2(3_630_000) + " " + DatumFunkciok.msToIdo2(3_930_000));
		e.koppint(e.gomb(f.stat, "back"));
		assertEquals(720, f.stat.getY(), 0.5f);
		assertEquals(0, f.fo.getY(), 0.5f);
	}

	@Test
	public void sugoMegjelenikEsGotItBezarja() {
		Eszkoz e = menuig();
		e.koppint(e.gomb(fomenu(e).fo, "help"));
		assertEquals(Arrays.asList("Help"), e.popupok());
		e.koppint(e.gomb(e.b().helpPopup, "gotit"));
		assertEquals(Arrays.asList(), e.popupok());
	}

	@Test
	public void hangGombKiBeKapcsolZenetEsMegmaradUjrainditasUtan() {
		Eszkoz e = menuig();
		Actor hang = null;
		// The last Image with a listener on the main panel is taken as the sound toggle.
		for (Actor a : fomenu(e).fo.getChildren())
			if (a instanceof Image && a.getListeners().size > 0)
				hang = a;
		e.koppint(hang);
		assertFalse(zeneSzol(e));
		e.koppint(hang);
		assertTrue(zeneSzol(e));
		// A third tap turns sound off again before the restart, so the off state must survive it.
		e.koppint(hang);
		e.ujFolyamat();
		e.menuig();
		assertFalse(zeneSzol(e));
		// a run and the way back stay silent too
		e.koppint(640, 360);
		e.kepkocka(CSUSZAS);
		e.koppint(fomenu(e).levelstartElemek.get(0));
		assertEquals("jatek", e.kepernyoNev());
		assertFalse(e.b().am.get("sound/gameMusic.ogg", Music.class).isPlaying());
		e.vissza();
		assertEquals("fomenu", e.kepernyoNev());
		assertFalse(zeneSzol(e));
	}

	@Test
	public void visszaGombAFoPanelenKilep() {
		Eszkoz e = menuig();
		// Back on the main panel quits; the tool signals this by throwing KilepesKivetel and
		// setting kilepett.
		assertThrows(Eszkoz.KilepesKivetel.class, e::vissza);
		assertTrue(Eszkoz.kilepett);
	}

	@Test
	public void cimNelkulCsakAJovobeliLejaratuReszekMaradnak() {
		// Runs with halozat.cim unset; the old value is put back at the end.
		String cim = System.clearProperty("halozat.cim");
		// Seeds the store: news expiring in the future, a shop part already expired, and ads with
		// no expiry. Only the news must survive.
		RuntimeEnvironment.getApplication().getSharedPreferences("MJ_P8_kodoltXML", Context.MODE_PRIVATE).edit()
				.putString("hirek", "<Hirek/>").putString("hirek_lejarat", "2099-12-31 23:59")
				.putString("bolt", "<Bolt/>").putString("bolt_lejarat", "2000-01-01 00:00")
				.putString("reklam", "<Reklam/>").commit();
		Eszkoz e = new Eszkoz();
		ParameterFrissitesek pf = e.b().parameterFrissitesek;
		assertEquals("Hirek", pf.getHirekXML().getName());
		assertNull(pf.getBoltXML());
		assertNull(pf.getReklamXML());
		if (cim != null)
			System.setProperty("halozat.cim", cim);
	}
}
