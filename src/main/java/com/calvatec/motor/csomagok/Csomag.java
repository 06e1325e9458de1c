/*
 * Describes one level package loaded from csomagok/<azonosito>/CsomagInfo.xml. Its localized name
 * and description are read, and a Palya is built for each Palya element, in file order. Level
 * order drives progression: finishing a level unlocks the next one, and finishing the last level
 * asks the parent Csomagok to unlock the next package. The shared Adattarolo is passed to every
 * level.
 */
package com.calvatec.motor.csomagok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.Iterator;
import java.util.Vector;

public class Csomag {
	public static final int STATUSZ_NYITOTT = 1;
	public static final int STATUSZ_ZART_ELOZO_TELJESITESE_UTAN_NYILIK = 2;
	public static final int STATUSZ_ZART_BOLTBOL_NYILIK = 3;
	public String nev;
	public String leiras;
	public int statusz;
	public Vector<Palya> palyak;
	public String azonosito;
	public Beallitasok b;
	public Csomagok csomagok;
	public Palya tempPalya;
	public Adattarolo a;
	
	public Csomag(Csomagok parent, Adattarolo storage, String azonosito, int statusz)
	{
		this.a = storage;
		this.csomagok = parent;
		palyak = new Vector<Palya>();
		this.azonosito = azonosito;
		this.statusz = statusz;
		b = Beallitasok.getInstance();
		
		XmlReader xmlPackages = new XmlReader();
		FileHandle packageInfoFile = Gdx.files.internal("csomagok/"+azonosito+"/CsomagInfo.xml");
		
		try 
		{
			XmlReader.Element rootElement = xmlPackages.parse(packageInfoFile);
			// Name and description come from the Info child named after the current language code.
			// If it or Info is absent, nev and leiras stay null.
			XmlReader.Element tempElement = rootElement.getChildByName("Info");
			if (tempElement != null)
				tempElement = tempElement.getChildByName(b.nyelv.nyelvkod);
			if (tempElement != null)
			{
				XmlReader.Element tempElement2 = tempElement.getChildByName("Nev");
				if (tempElement2 != null)
					nev = tempElement2.getText();
				tempElement2 = tempElement.getChildByName("Leiras");
				if (tempElement2 != null)
					leiras = tempElement2.getText();
			}
			
			tempElement = rootElement.getChildByName("Palyak");
			if (tempElement != null)
			{
				// Each Palya child supplies the level's azonosito, statusz, palyanev, and x/y
				// attributes. Its element is also passed in, and the Palya loads its own level
				// file.
				Array<XmlReader.Element> elements = tempElement.getChildrenByName("Palya");
				for (XmlReader.Element e : elements)
				{
					tempPalya = new Palya(this, storage, e.getAttribute("azonosito"), e.getIntAttribute("statusz"), e.getAttribute("palyanev"),
							e.getFloatAttribute("x"), e.getFloatAttribute("y"), e);
					palyak.add(tempPalya);
				}
			}
		}
		catch (Exception e){ System.out.println(e); }
		
	}
	
	public void setStatusz(int statusz)
	{
		this.statusz = statusz;
	}
	
	/**
	 * Returns null for the last level. A level not in the list gives index -1, so with three
	 * levels this returns palyak.get(0).
	 */
	public Palya kovetkezoPalya(Palya level)
	{
		int aktualisPalyaSzam = palyak.indexOf(level);
		if (aktualisPalyaSzam >= palyak.size()-1)
			return null;
		else
		{
			return palyak.get(aktualisPalyaSzam+1);
		}
	}
	
	/**
	 * Completing the last level hands off to the parent package list; any other level opens its
	 * successor, which persists the new status.
	 */
	public void kovetkezoPalyaKiNyitasa(Palya level)
	{
		int aktualisPalyaSzam = palyak.indexOf(level);
		if (aktualisPalyaSzam >= palyak.size()-1)
		{
			csomagok.kovetkezoCsomagKiNyitasa(this);
		}
		else
		{
			palyak.get(aktualisPalyaSzam+1).setStatusz(STATUSZ_NYITOTT);
		}
	}
	
	/**
	 * Linear search by azonosito; returns the first match, or null if there is none.
	 */
	public Palya getPalya(String name)
	{
		Iterator<Palya> iterator = palyak.iterator();
		Palya p = null;
		while (iterator.hasNext())
		{
			p = iterator.next();
			if (p.azonosito.equals(name))
				return p;
		}
		return null;
	}
}
