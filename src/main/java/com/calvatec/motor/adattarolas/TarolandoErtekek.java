/*
 * Walks every Adattarolo in Beallitasok.getInstance().ad.adattarolok and calls ment on each, in
 * the map's order.
 */
package com.calvatec.motor.adattarolas;

import com.calvatec.motor.rendszer.Beallitasok;

public class TarolandoErtekek
{
	/**
	 * Saves every store, so values put without ment() are written now.
	 */
	public void mentes()
	{
		for (Adattarolo a : Beallitasok.getInstance().ad.adattarolok.values())
			a.ment();
	}
}
