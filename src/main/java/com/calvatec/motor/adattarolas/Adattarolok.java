/*
 * Keeps each Adattarolo in a HashMap under its name; a name never added gives null, and
 * TarolandoErtekek walks the map directly.
 */
package com.calvatec.motor.adattarolas;

import java.util.HashMap;

/**
 * Named stores. A name added twice keeps the later store.
 */
public class Adattarolok
{
	public HashMap<String, Adattarolo> adattarolok = new HashMap<String, Adattarolo>();
	
	public void addAdattarolo(String nev, Adattarolo a)
	{
		adattarolok.put(nev, a);
	}
	
	public Adattarolo getAdattarolo(String nev)
	{
		return adattarolok.get(nev);
	}
}
