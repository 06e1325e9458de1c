/*
 * Reads the package list once and unlocks packages in file order. Each Csomag gets this object and
 * the shared store. kovetkezoCsomagKiNyitasa finds the next package by its position in csomagok,
 * so betoltSync must run before it.
 */
package com.calvatec.motor.csomagok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.adattarolas.Adattarolo;

import java.util.Vector;

/**
 * The level packages, listed in csomagok/csomagok.xml as <Csomagok><Csomag azonosito="..."
 * statusz="..."/>...</Csomagok>, in the order they open in.
 */
public class Csomagok
{
	public Vector<Csomag> csomagok = new Vector<Csomag>();
	Adattarolo a;
	
	public Csomagok(Adattarolo a)
	{
		this.a = a;
	}
	
	public void betoltSync()
	{
		XmlReader.Element gyoker = new XmlReader().parse(Gdx.files.internal("csomagok/csomagok.xml"));
		for (XmlReader.Element e : gyoker.getChildrenByName("Csomag"))
			csomagok.add(new Csomag(this, a, e.getAttribute("azonosito"), e.getIntAttribute("statusz")));
	}
	
	/**
	 * Opens the package after cs and its first level, if it is still locked. After the last package
	 * nothing happens.
	 */
	public void kovetkezoCsomagKiNyitasa(Csomag cs)
	{
		// Example: with 3 packages and cs at index 2, i+1 is 3, so nothing opens. A package not in
		// the list gives -1 and is ignored too.
		int i = csomagok.indexOf(cs);
		if (i < 0 || i + 1 >= csomagok.size())
			return;
		Csomag kovetkezo = csomagok.get(i + 1);
		// The package is set open every time, even if it already was; only its first level is
		// checked and unlocked.
		kovetkezo.setStatusz(Csomag.STATUSZ_NYITOTT);
		if (kovetkezo.palyak.size() > 0 && kovetkezo.palyak.get(0).statusz == Palya.STATUSZ_ZART)
			kovetkezo.palyak.get(0).setStatusz(Palya.STATUSZ_NYITOTT);
	}
}
