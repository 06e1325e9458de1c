/*
 * Robolectric tests of the game screen. Each test starts a fresh Eszkoz at the slid-in level list
 * and starts levels by tapping their panels. fut then plays them, tapping at planned distances
 * between frames. Outcomes are read from the screen's fields and from the Adattarolo store under
 * keys such as L01-szazalek and p-L01-csillagok. Later tests call the scoring, speed and object
 * methods directly instead of playing.
 */
package com.calvatec.jatek.jatek;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.p8.Eszkoz;
import com.iaputil.IabHelper;

/** The game screen's jobs from the level list, driven with taps; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JatekKepernyoTest {

	/** L01's tap plan (tavolsag): the gap, the spike, the gap; the finish is at 2841. */
	static final float[] L01 = { 965, 1486, 1959 };

	/**
	 * A new tool for each test, built in indit.
	 */
	Eszkoz e;
	/**
	 * The same game screen object for the whole tool; tests read and set its fields directly.
	 */
	MJ_JatekKepernyo jk;

	@Before
	public void indit() {
		e = new Eszkoz();
		listaig();
	}

	/** The main menu, then the level list slid in. */
	void listaig() {
		e.menuig();
		jk = (MJ_JatekKepernyo) e.b().fk.getKepernyo("jatek");
		// The middle of the main panel slides the list in; 30 frames let the slide finish.
		e.koppint(640, 360);
		e.kepkocka(30);
	}

	FomenuAblak fomenu() {
		return (FomenuAblak) e.b().fk.getKepernyo("fomenu");
	}

	Palya palya(int n) {
		// n counts from 1: level 1 is index 0 of the first package.
		return e.b().csomagok.csomagok.get(0).palyak.get(n - 1);
	}

	Adattarolo tar() {
		// The store under the game's own store name.
		return e.b().ad.getAdattarolo(e.b().adattarolNev);
	}

	/** Taps level n's panel in the list; past the help popup's Got it if it shows. */
	void palyat(int n) {
		// The panels are indexed from 0 like the levels.
		e.koppint(fomenu().levelstartElemek.get(n - 1));
		if (e.popupok().contains("Help"))
			e.koppint(e.gomb(e.b().helpPopup, "gotit"));
	}

	/** Frames, a tap as tavolsag reaches each of ugrasok, until the run ends or tavolsag reaches meddig. */
	void fut(float meddig, float... ugrasok) {
		int i = 0;
		// Each step either taps or runs one frame, never both. The 2000 cap ends a run that
		// neither stops nor reaches meddig. Example with L01: on the first step where tavolsag is
		// at least 965, a tap at (640, 600) is sent instead of a frame, and frames then continue
		// until 1486.
		for (int k = 0; k < 2000 && !jk.megallitott && jk.tavolsag < meddig; k++)
			if (i < ugrasok.length && jk.tavolsag >= ugrasok[i]) {
				e.koppint(640, 600);
				i++;
			} else
				e.kepkocka(1);
	}

	/** The first object the signs act on with this id. */
	Actor fuggo(int id) {
		// Returns null when no object has the id, so the callers' getColor or getY would then
		// throw.
		for (Tereptargy t : jk.fuggoObjektumok)
			if (t.getSpeckoId() == id)
				return (Actor) t;
		return null;
	}

	@Test
	public void nyitottPalyaKoppintasraIndulElsoreASugoUtan() {
		e.koppint(fomenu().levelstartElemek.get(0));
		assertEquals("jatek", e.kepernyoNev());
		assertEquals(Arrays.asList("Help"), e.popupok());
		// The help popup holds the run paused at distance 0 until Got it is tapped.
		assertTrue(jk.megallitott);
		assertEquals(0, jk.tavolsag, 0);
		e.koppint(e.gomb(e.b().helpPopup, "gotit"));
		assertFalse(jk.megallitott);
		assertTrue(jk.tavolsag > 0);
		// the help came once ever: not after a new start
		e.ujFolyamat();
		listaig();
		e.koppint(fomenu().levelstartElemek.get(0));
		// The state dump is the failure message.
		assertEquals(e.allapot(), Arrays.asList(), e.popupok());
		assertFalse(jk.megallitott);
	}

	@Test
	public void aFutasAlattAJatekZeneSzolAMenubenAMenuZene() {
		Music jatekZene = e.b().am.get("sound/gameMusic.ogg", Music.class), menuZene = e.b().am.get("sound/menuMusic.ogg", Music.class);
		assertTrue(menuZene.isPlaying());
		palyat(1);
		// No taps are planned and 9999 is beyond any finish, so only the end of the run stops fut.
		fut(9999);
		assertTrue(jk.megallitott);
		assertTrue(jatekZene.isPlaying() && jatekZene.isLooping());
		assertFalse(menuZene.isPlaying());
		e.vissza();
		assertTrue(menuZene.isPlaying());
		assertFalse(jatekZene.isPlaying());
	}

	@Test
	public void koppintasAtugrikTuskeAtJelzoEmelElotunteti() {
		palyat(1);
		// Stops at 1800, past the gap at 965 and the spike at 1486, so exactly two taps were made.
		fut(1800, L01);
		assertFalse(jk.megallitott);
		assertEquals(2, jk.ugrasok);
		// L03: sign 1 fades in the bridge, not sign 3's floating bridge
		palya(3).setStatusz(Palya.STATUSZ_NYITOTT);
		palya(4).setStatusz(Palya.STATUSZ_NYITOTT);
		e.vissza();
		palyat(3);
		fut(1700);
		assertFalse(jk.megallitott);
		// Full alpha for the faded-in object, while sign 3's is still at 0.3.
		assertEquals(1, fuggo(1).getColor().a, 0.01f);
		assertEquals(0.3f, fuggo(3).getColor().a, 0.01f);
		// L04: sign 1 lifts the floating blocker, not sign 2's platform
		e.vissza();
		palyat(4);
		fut(1200);
		assertFalse(jk.megallitott);
		assertTrue(fuggo(1).getY() > 300);
		// Sign 2's platform stays at its starting height of 100.
		assertEquals(100, fuggo(2).getY(), 0);
		// started again: the blocker is back down (y 225), and the sign lifts it again
		e.vissza();
		palyat(4);
		// Checked before any frame of the new start.
		assertTrue(fuggo(1).getY() < 300);
		fut(1200);
		assertFalse(jk.megallitott);
		assertTrue(fuggo(1).getY() > 300);
	}

	@Test
	public void kudarcSzamolodikALegjobbReszMaradUjraIndul() {
		palyat(1);
		fut(9999, 965);
		assertTrue(jk.megallitott);
		// The best part is tavolsag * 100 / palyaVegeX, truncated. For example, dying at 1300 of
		// 2841 stores 45.
		long resz = tar().getLong("L01-szazalek", 0);
		assertEquals((long) (jk.tavolsag * 100 / jk.p.palyaVegeX), resz);
		assertTrue(resz > 40);
		assertEquals(1, tar().getLong("L01-sikertelen", 0));
		e.koppint(e.gomb(jk, "restart"));
		assertFalse(jk.megallitott);
		assertTrue(jk.tavolsag < 500);
		// Once the run goes on, no restart button can be found on the screen.
		assertNull(e.gomb(jk, "restart"));
		// falls into the first gap, earlier than the spike
		fut(9999);
		assertEquals(2, tar().getLong("L01-sikertelen", 0));
		// The shorter second run doesn't lower the stored best part, and no finish was counted.
		assertEquals(resz, tar().getLong("L01-szazalek", 0));
		assertEquals(0, tar().getLong("L01-sikeres", 0));
		assertEquals(Arrays.asList(), e.popupok());
	}

	@Test
	public void celbaEresTaroljaAzEredmenytKovetkezoNyilikEsIndul() {
		palyat(1);
		fut(9999, L01);
		// Gives the finish handling and the share popup 30 frames to appear.
		e.kepkocka(30);
		// 3 jumps: 1000 - 3 * 25 points, 3 stars; about 5 s
		assertEquals(925, tar().getInteger("p-L01-legnagyobbPont", 0));
		assertEquals(3, tar().getInteger("p-L01-csillagok", 0));
		assertEquals(3, tar().getInteger("osszescsillag", 0));
		long ido = tar().getLong("L01-ido", 0);
		// The time is stored in ms, and is allowed 300 ms around five seconds.
		assertTrue("" + ido, ido > 4900 && ido < 5200);
		assertEquals(Palya.STATUSZ_NYITOTT, palya(2).statusz);
		assertEquals(Arrays.asList("Share"), e.popupok());
		e.koppint(e.gomb(e.b().sharePopup, "close"));
		// next starts level 2 straight away on the same screen.
		e.koppint(e.gomb(jk, "next"));
		assertSame(palya(2), jk.p);
		assertFalse(jk.megallitott);
		// and in the level list
		e.vissza();
		assertEquals("fomenu", e.kepernyoNev());
		e.koppint(fomenu().levelstartElemek.get(1));
		assertEquals("jatek", e.kepernyoNev());
		assertFalse(jk.megallitott);
	}

	@Test
	public void statPanelAFutasokAdataitMutatja() {
		palyat(1);
		// First a failed run, then a restart and a full run, so L01 has one failure and one
		// finish.
		fut(9999);
		e.koppint(e.gomb(jk, "restart"));
		fut(9999, L01);
		// back at once: the share popup on its way in stays away too
		e.vissza();
		e.kepkocka(30);
		e.vissza();
		e.kepkocka(30);
		e.koppint(e.gomb(fomenu().fo, "stat"));
		List<String> l = new ArrayList<String>();
		Eszkoz.feliratok(fomenu().stat, l);
		// Five labels per level: name, time, best part, failures, finishes.
		assertEquals("[L01, 00:05, 100%, 1, 1, L02, 00:00, 0%, 0, 0]", l.subList(0, 10).toString());
	}

	@Test
	public void zartPalyaNemIndul() {
		e.koppint(fomenu().levelstartElemek.get(1));
		assertEquals("fomenu", e.kepernyoNev());
		// jk.p stays null because no level was started.
		assertNull(jk.p);
		// bought: the same tap starts it
		IabHelper.tesztbenFizetett("mj_p8_l02");
		e.koppint(e.gomb(fomenu().levelstartElemek.get(1), "unlock"));
		e.koppint(fomenu().levelstartElemek.get(1));
		assertSame(palya(2), jk.p);
	}

	@Test
	public void csillagAPontbolCsakJavulasTarolodik() {
		palyat(1);
		// jumps: 17 -> 575 points, 1 star; 16 -> 600, 2; 9 -> 775, 2; 8 -> 800, 3; 17 stores nothing
		String s = "";
		for (int u : new int[] { 17, 16, 9, 8, 17 }) {
			// Sets the jump count directly and calls the finish handler without playing a run.
			jk.ugrasok = u;
			jk.sikeresTeljesites();
			s += tar().getInteger("p-L01-csillagok", 0) + "/" + tar().getInteger("p-L01-legnagyobbPont", 0) + "/"
					+ tar().getInteger("osszescsillag", 0) + " ";
		}
		// Each stored value only rises. The last 17 jumps would score 575, below 800, so none of
		// the three changes.
		assertEquals("1/575/1 2/600/2 2/775/2 3/800/3 3/800/3 ", s);
	}

	@Test
	public void palyaSebessegekEsTaroltAllapot() {
		// every SpeedN times 10 like DefaultSpeed; the last reached set speed counts
		jk.p = palya(5);
		// Unused slots stay 0.
		assertArrayEquals(new float[] { 675, 720, 765, 810, 0, 0 }, jk.p.sebessegek, 0.01f);
		assertArrayEquals(new float[] { 0, 1800, 3375, 4500, 0, 0 }, jk.p.sebessegHonnantol, 0.01f);
		jk.tavolsag = 4000;
		// At 4000 the last start passed is 3375, so the third speed, 765, applies.
		assertEquals(765, jk.palyaSebesseg(), 0.01f);
		jk.tavolsag = 6000;
		// Beyond the last start, 4500, the fourth speed holds.
		assertEquals(810, jk.palyaSebesseg(), 0.01f);
		// stored status wins over the file's; an open level with points loads completed
		palya(3).setStatusz(Palya.STATUSZ_NYITOTT);
		tar().putInteger("p-L03-legnagyobbPont", 500);
		// Saved, so that the new process reads it on its start.
		tar().ment();
		e.ujFolyamat();
		e.menuig();
		assertEquals(Palya.STATUSZ_NYITOTT_TELJESITETT, palya(3).statusz);
	}

	@Test
	public void eltalaltElemEltunikUjrainditasraVisszajon() {
		// L05: sign 1 fades the floating platform out, sign 3 the obstacle; the world acts, no run
		jk.inditPalya(palya(5));
		jk.tavolsag = 3000;
		e.b().fk.uiGame.all = false;
		Tereptargy lp = (Tereptargy) fuggo(1), ip = (Tereptargy) fuggo(3);
		lp.speckotEltalalt();
		ip.speckotEltalalt();
		// A faded-out platform offers no walking surface.
		assertEquals(0, lp.getGyalogloFelulet().width, 0);
		// started again while the obstacle still fades: it comes back whole
		e.kepkocka(10);
		// Restarted after only 10 frames, while the obstacle is still fading.
		jk.inditPalya(jk.p);
		jk.tavolsag = 3000;
		e.kepkocka(40);
		// Alpha times scale equals 1 only when both are back to full.
		assertEquals(1, fuggo(3).getColor().a * fuggo(3).getScaleX(), 0);
	}

	@Test
	public void spineVazKozosAtlasszalACsoporttalMozog() {
		// Counted before the skeleton is built: one sharing its atlas must add no managed texture.
		int texturak = Texture.getNumManagedTextures();
		SpineAlapObj s = new SpineAlapObj("spine/jumpHero.atlas", "spine/jumpHero.json", "standing", "default", .6f, false);
		assertEquals(texturak, Texture.getNumManagedTextures());
		s.setPosition(100, 200);
		egyutt(s);
		s.moveBy(10, 20);
		egyutt(s);
		s.setPosition(300, 400, Align.center);
		egyutt(s);
	}

	/** The skeleton's root stands where the group is. */
	static void egyutt(SpineAlapObj s) {
		// eltolasX and eltolasY are the constant offset between the group's corner and the
		// skeleton's root.
		assertEquals(s.getX() + s.eltolasX, s.skeleton.getX(), 0.01f);
		assertEquals(s.getY() + s.eltolasY, s.skeleton.getY(), 0.01f);
	}
}
