/*
 * Tests the ad rotation classes on surfaces made here, with no game running. Each Felulet
 * registers itself in rfek, which the rotations look surfaces up in by azonosito. A Felulet
 * answers from its van and kell flags and writes its azonosito to naplo when shown. Tests build a
 * rotation or one element from XML, flip the flags, and compare naplo.
 */
package com.calvatec.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.reklam.ElerhetoHirdetesCallback;
import com.calvatec.motor.reklam.ReklamFelulet;
import com.calvatec.motor.reklam.ReklamFeluletek;
import com.calvatec.motor.reklam.ReklamIsmetles;
import com.calvatec.motor.reklam.ReklamIsmetlesElem;

/** The rules of the ad rotations (ReklamIsmetles, ReklamIsmetlesElem), on surfaces of their own. */
public class ReklamIsmetlesTest {

	final List<String> naplo = new ArrayList<String>();
	final ReklamFeluletek rfek = new ReklamFeluletek();
	/**
	 * These initializers run after naplo and rfek, because the Felulet constructor adds each
	 * surface to rfek.
	 */
	final Felulet a = new Felulet("a"), b = new Felulet("b"), r = new Felulet("r");

	/** Answers as told; writes its name in naplo when shown. */
	class Felulet extends ReklamFelulet {
		boolean van = true, kell = true;

		Felulet(String nev) {
			super(nev);
			rfek.reklamFeluletek.add(this);
		}

		@Override
		public boolean vanreklam() {
			return van;
		}

		@Override
		public boolean elerhetoHirdetes(ElerhetoHirdetesCallback c) {
			// Availability is reported twice, through the callback and through the return value,
			// both from van.
			if (van)
				c.vanHirdetes();
			else
				c.nincsHirdetes();
			return van;
		}

		@Override
		public boolean megKellMegJeleniteni() {
			return kell;
		}

		@Override
		public void megjelenit() {
			naplo.add(azonosito);
		}
	}

	static XmlReader.Element xml(String s) {
		return new XmlReader().parse(s);
	}

	ReklamIsmetlesElem elem(String s) {
		return new ReklamIsmetlesElem(rfek, xml(s));
	}

	List<String> lista(String... nevek) {
		return Arrays.asList(nevek);
	}

	@Test
	public void indulasUtanSorbanMajdKorbeEgyszer() {
		ReklamIsmetles ri = new ReklamIsmetles(rfek, xml("<ReklamokIsmetlodes azonosito=\"p\" indulas=\"1\">"
				+ "<Reklam azonosito=\"a\"/><Kimarad/><Reklam azonosito=\"b\"/></ReklamokIsmetlodes>"));
		// -, a, -, b, then from the start again: a, -, b
		for (int i = 0; i < 7; i++)
			ri.megjelenit();
		// Seven calls give -, a, -, b, a, -, b; the skipped steps leave nothing in naplo.
		assertEquals(lista("a", "b", "a", "b"), naplo);
	}

	@Test
	public void ellenorzesUtanAzUtolsoNemKeszElsoJon() {
		ReklamIsmetles ri = new ReklamIsmetles(rfek, xml("<ReklamokIsmetlodes azonosito=\"p\">"
				+ "<Reklam azonosito=\"a\"/><Reklam azonosito=\"b\"/></ReklamokIsmetlodes>"));
		// Only b lacks an ad: the rotation reports an ad while a is next, and none once it has
		// moved on to b.
		b.van = false;
		assertTrue(ri.vanreklam());
		ri.megjelenitVanReklamEllenorzesUtan();
		assertFalse(ri.vanreklam());
		// Showing after the check while b is not ready shows a, the first element, again.
		ri.megjelenitVanReklamEllenorzesUtan();
		assertEquals(lista("a", "a"), naplo);
	}

	@Test
	public void simaReklamHelyettAFallbackJonHaNincsHirdetese() {
		ReklamIsmetlesElem el = elem("<Reklam azonosito=\"a\" fallback=\"b\"/>");
		// a without an ad shows the fallback b; once a has one again, a itself shows.
		a.van = false;
		el.megjelenit();
		a.van = true;
		el.megjelenit();
		assertEquals(lista("b", "a"), naplo);
	}

	@Test
	public void felvaltvaValtakozik() {
		ReklamIsmetlesElem el = elem("<ReklamValtva azonosito1=\"a\" azonosito2=\"b\"/>");
		// Three calls alternate a, b, a.
		for (int i = 0; i < 3; i++)
			el.megjelenit();
		assertEquals(lista("a", "b", "a"), naplo);
	}

	@Test
	public void ertekelesUtanKimaradVagyMasikJon() {
		ReklamIsmetlesElem kimarad = elem("<Reklam azonosito=\"r\" kimaradhamarvolt=\"true\"/>");
		ReklamIsmetlesElem masik = elem("<Reklam azonosito=\"r\" hamarvolt=\"b\"/>");
		kimarad.megjelenit();
		masik.megjelenit();
		// Before rating, both elements show r, and kimarad still reports an ad.
		assertTrue(kimarad.vanreklam());
		// rated: r needs no more showing
		r.kell = false;
		kimarad.megjelenit();
		masik.megjelenit();
		assertFalse(kimarad.vanreklam());
		assertTrue(masik.vanreklam());
		assertEquals(lista("r", "r", "b"), naplo);
	}
}
