/*
 * Robolectric tests that drive the whole program through the Eszkoz tool. They open every screen
 * and popup while watching for missing textures, and check every skeleton's registered animations.
 * They also check the loop order of MrsJumpSpine on the menu, and that music and sounds really
 * play. Private fields are read by reflection through mezo.
 */
package com.calvatec.jatek;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.media.SoundPool;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.calvatec.jatek.jatek.MJ_JatekKepernyo;
import com.calvatec.jatek.jatek.SpineAlapObj;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.jatek.kepernyok.MrsJumpSpine;
import com.calvatec.motor.hang.HangMotor;
import com.calvatec.p8.Eszkoz;
import com.esotericsoftware.spine.AnimationState;

/** The placeholder art, fonts, sounds and skeletons, as the program uses them. */
@RunWith(RobolectricTestRunner.class)
public class EroforrasTest {

	/**
	 * Set by each test; menu() reads the screens through it.
	 */
	Eszkoz e;

	/**
	 * Walks from the object's class up its superclasses to the first declared field with this
	 * name, and reads it despite private access. For a missing name, c becomes null past Object
	 * and the loop throws NullPointerException.
	 */
	static Object mezo(Object o, String nev) throws Exception {
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(nev)) {
					f.setAccessible(true);
					return f.get(o);
				}
	}

	FomenuAblak menu() {
		return (FomenuAblak) e.b().fk.kepernyok.get("fomenu");
	}

	/** Every skeleton's registered animations exist (a missing one is only met when played). */
	static void animaciok(Actor a, List<String> talalt) throws Exception {
		if (a instanceof SpineAlapObj) {
			talalt.add(a.getClass().getSimpleName());
			// Every value in the private animaciok map must be non-null. The message names the
			// skeleton classes found so far and the key.
			for (Map.Entry<?, ?> an : ((Map<?, ?>) mezo(a, "animaciok")).entrySet())
				assertNotNull(talalt + " animation " + an.getKey(), an.getValue());
		}
		// Recurses into every child, so skeletons nested at any depth are found.
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				animaciok(c, talalt);
	}

	@Test
	public void mindenKepernyoEsPopupHianytalanulNyilik() throws Exception {
		e = new Eszkoz();
		assertEquals("betolto", e.kepernyoNev());
		e.menuig();
		FomenuAblak m = menu();
		e.koppint(e.gomb(m.fo, "stat"));
		// The stat panel is in place at y 0 right after the tap.
		assertEquals(0, m.stat.getY(), 0.01f);
		e.vissza();
		e.kepkocka(30);
		// the background of the main panel opens the level list
		e.koppint(900, 360);
		e.kepkocka(30);
		assertEquals(0, m.levelstart.getX(), 0.01f);
		e.koppint(m.levelstartElemek.get(0));
		assertEquals("jatek", e.kepernyoNev());
		assertEquals(Arrays.asList("Help"), e.popupok());
		e.koppint(e.gomb(e.b().helpPopup, "gotit"));
		// Rate is shown with null and Share with the game screen. The assertion below requires
		// Share, opened last, to be listed first.
		e.b().ratePopup.megjelenit(null);
		e.kepkocka(30);
		e.b().sharePopup.megjelenit((MJ_JatekKepernyo) e.b().fk.kepernyok.get("jatek"));
		e.kepkocka(30);
		assertEquals(Arrays.asList("Share", "Rate"), e.popupok());
		List<String> talalt = new ArrayList<String>();
		animaciok(e.b().fk.uiGame.getRoot(), talalt);
		animaciok(m, talalt);
		// containsAll, so extra or repeated classes don't fail the test. The walk covers both the
		// game stage's root and the menu.
		assertTrue(talalt.toString(), talalt.containsAll(Arrays.asList("JumpSpine", "SpineAlapObj", "MrsJumpSpine")));
		e.vissza();
		assertEquals("fomenu", e.kepernyoNev());
		// The state dump must not contain "Nincs ilyen", the start of the message TexturaMenedzser
		// logs for a region it can't find.
		String ki = e.allapot();
		assertFalse(ki, ki.contains("Nincs ilyen"));
	}

	@Test
	public void mrsJumpAFomenunAllUgralSegitsegetKer() {
		e = new Eszkoz();
		e.menuig();
		Group fo = menu().fo;
		MrsJumpSpine mrs = null;
		for (Actor a : fo.getChildren())
			if (a instanceof MrsJumpSpine)
				mrs = (MrsJumpSpine) a;
		// the loops she completes, in order
		final List<String> korok = new ArrayList<String>();
		mrs.addAnimationStateListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry t) {
				korok.add(t.getAnimation().getName());
			}
		});
		// At most 900 single frames, stopping once nine loops have completed.
		for (int i = 0; i < 900 && korok.size() < 9; i++)
			e.kepkocka(1);
		// Three of each loop, then back to standing.
		assertEquals(Arrays.asList("standing", "standing", "standing", "jump", "jump", "jump", "helpMe", "helpMe",
				"standing"), korok);
	}

	@Test
	public void mindenHangBetoltveMegszolal() throws Exception {
		e = new Eszkoz();
		e.menuig();
		HangMotor hm = e.b().hm;
		// Sound 4 is music, already playing once the menu is up.
		assertTrue(((Music) mezo(hm.getHang(4), "music")).isPlaying());
		// the sounds share one SoundPool; each play is recorded there
		List<?> lejatszott = (List<?>) mezo(shadowOf((SoundPool) mezo(mezo(hm.getHang(2), "sound"), "soundPool")),
				"playedSounds");
		// Plays already recorded before the tap; only the increase is checked.
		int n = lejatszott.size();
		e.koppint(e.gomb(menu().fo, "help"));
		// The help button's press adds exactly one play, its style's click sound.
		assertEquals(n + 1, lejatszott.size());
		for (int id : new int[] { 22, 101, 47 }) {
			assertNotNull("sound " + id, mezo(hm.getHang(id), "sound"));
			// -1 would mean no play. Each of the three calls adds one play, hence n + 4 below (1 +
			// 3).
			assertNotEquals(-1, hm.getHang(id).lejatszasIDvel());
		}
		assertEquals(n + 4, lejatszott.size());
	}
}
