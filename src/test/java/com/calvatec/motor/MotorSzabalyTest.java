/*
 * Checks engine rules under Robolectric, each test on a freshly started game where it needs one: a
 * store's values reach other instances only after ment, a failed async put leaves the store
 * usable, a sound group switched off stays off and is saved, and a popup returns to the menu once.
 * Further tests cover the sizes KepernyoTulajdonsagok derives from a surface, null results from
 * HalozatKezelo on a missing server and on broken XML, and the unlocking of the next package.
 * Tests that replace the static Gdx.graphics put it back themselves.
 */
package com.calvatec.motor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Csomagok;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.halozat.HalozatKezelo;
import com.calvatec.motor.hang.HangMotor;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.KepernyoInterfesz;
import com.calvatec.motor.kepernyok.util.KepernyoTulajdonsagok;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakCallback;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;
import com.calvatec.p8.Eszkoz;

/** The engine's rules the menu jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MotorSzabalyTest {

	@Test
	public void ertekCsakMentesUtanLathato() {
		// The game is started before any Adattarolo is built, as in every test here that touches
		// storage.
		new Eszkoz();
		Adattarolo s = new Adattarolo("proba", 0);
		s.putLong("ido", 5);
		// A second instance of the same store still reads the default 0, so putLong alone is not
		// visible outside the instance that holds it.
		assertEquals(0, new Adattarolo("proba", 0).getLong("ido", 0));
		s.ment();
		// After ment the same key reads 5 from a brand-new instance.
		assertEquals(5, new Adattarolo("proba", 0).getLong("ido", 0));
	}

	@Test
	public void hibasSorbaTettErtekUtanSemAkadElAMentes() throws InterruptedException {
		new Eszkoz();
		Adattarolo s = new Adattarolo("proba", 0);
		// The null value fails at once, on the caller's thread, and the rest of the test checks
		// that this failure has not left the store stuck.
		assertThrows(NullPointerException.class, () -> s.putStringAsync("nev", null));
		s.ment();
		// The read runs on its own daemon thread and is joined for at most 5 s, so a read that
		// hangs fails the assertion instead of blocking the test run.
		Thread t = new Thread(() -> s.getString("nev", ""));
		t.setDaemon(true);
		t.start();
		t.join(5000);
		assertFalse(t.isAlive());
	}

	@Test
	public void kikapcsoltCsoportNemaMaradEsTarolva() {
		Eszkoz e = new Eszkoz();
		e.menuig();
		HangMotor hm = e.b().hm;
		// Sound 2 plays with a real id while every group is on; once group 1 is off it answers -1,
		// so sound 2 is in group 1.
		assertNotEquals(-1, hm.getHang(2).lejatszasIDvel());
		hm.hangcsoportKikapcsolasa(1);
		assertEquals(-1, hm.getHang(2).lejatszasIDvel());
		// A new HangMotor reading the same "kodolatlan" store sees group 1 off, which shows the
		// switch was saved, not only held in memory.
		assertFalse(new HangMotor(e.b().am, new Adattarolo("kodolatlan", 0)).csoportBekapcsolva(1));
		// and so is vibration off
		e.b().vibralas = false;
		e.b().vibralasAllapotMent();
		// The default passed is true, so false can only come from the saved value.
		assertFalse(new Adattarolo("kodolatlan", 0).getBoolean("vibralas", true));
	}

	/** A popup whose callback leaves the press to it switches back once, by its button and by back. */
	@Test
	public void popupEgyszerValtVissza() {
		Eszkoz e = new Eszkoz();
		e.menuig();
		FizikaiKepernyo fk = e.b().fk;
		KepernyoInterfesz menu = fk.aktualisKepernyo;
		PopupAblak p = new PopupAblak(fk);
		p.setPopupAblakCallback(new PopupAblakCallback() {
			public boolean jobbFelsoGombraKlikk() {
				return false;
			}

			public boolean HWVisszaGomb() {
				return false;
			}
		});
		// The same popup is shown twice, once closed by its top-right button and once by back;
		// both times the menu screen object must come back.
		fk.kepernyoValtasa(p, new SimaValtasEffekt());
		p.jobbFelsoGombraKlikk();
		assertSame(menu, fk.aktualisKepernyo);
		fk.kepernyoValtasa(p, new SimaValtasEffekt());
		e.vissza();
		assertSame(menu, fk.aktualisKepernyo);
	}

	/** The sizes KepernyoTulajdonsagok gives for a surface of sz x m. */
	static String meretek(int sz, int m, String[] felbontasok, int kenyszeritett) {
		// The proxy answers getWidth with sz and every other call with m, so getHeight gives m.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(p, metodus, arg) -> metodus.getName().equals("getWidth") ? sz : m);
		KepernyoTulajdonsagok k = new KepernyoTulajdonsagok(new VirtualisFelbontas(0, 3200),
				new TamogatottFelbontasok(felbontasok), false, kenyszeritett);
		// The result has the form "WIDTHxHEIGHT vzoom imagefolder", one string that a single
		// assertEquals can compare.
		return k.KEPERNYOSZELESSEGE + "x" + k.KEPERNYOMAGASSAGA + " " + k.vzoom + " " + k.kepKonyvtarUtvonal;
	}

	@Test
	public void kepernyoMeretekAzArannyalEsAFelbontassal() {
		// The running Graphics is kept so that it can be put back after meretek has replaced it.
		Graphics eredeti = Gdx.graphics;
		// A 2400x1080 surface with 720 forced: the expected 1600x720 keeps the surface's ratio
		// (2400/1080 = 1600/720) at height 720, and images come from the "720/" folder.
		assertEquals("1600x720 0.225 720/", meretek(2400, 1080, new String[] { "1080", "720" }, 720));
		Gdx.graphics = eredeti;
	}

	@Test
	public void halozatHianyzoFajlraEsHibasXMLreNull() {
		// The base URI points to a path that does not exist, so every resource fetch fails and
		// getEroforrasXML answers null; the unclosed "<Hirek" cannot be parsed and also gives
		// null.
		HalozatKezelo h = new HalozatKezelo(new File("nincs").toURI().toString());
		assertNull(h.getEroforrasXML("frissitesek/frissitesek.xml", ""));
		assertNull(h.stringToXML("<Hirek"));
	}

	@Test
	public void utolsoPalyaUtanAKovetkezoCsomagEsElsoPalyajaNyilik() {
		Eszkoz e = new Eszkoz();
		e.menuig();
		Csomagok cs = e.b().csomagok;
		Palya utolso = cs.csomagok.get(0).palyak.lastElement();
		// A further package is built on the same "kodolatlan" store and added after the existing
		// ones, with its first level forced to STATUSZ_ZART so the opening can be seen.
		Csomag kovetkezo = new Csomag(cs, e.b().ad.getAdattarolo("kodolatlan"), "0", Csomag.STATUSZ_ZART_BOLTBOL_NYILIK);
		cs.csomagok.add(kovetkezo);
		kovetkezo.palyak.get(0).statusz = Palya.STATUSZ_ZART;
		// Marking the first package's last level completed through setStatusz alone must open the
		// next package and its first level.
		utolso.setStatusz(Palya.STATUSZ_NYITOTT_TELJESITETT);
		assertEquals(Csomag.STATUSZ_NYITOTT, kovetkezo.statusz);
		assertEquals(Palya.STATUSZ_NYITOTT, kovetkezo.palyak.get(0).statusz);
	}
}
