/*
 * Adds nothing to PopupAblakStilus except a public b field holding the Beallitasok instance, taken
 * when the style is built.
 */
package com.calvatec.jatek.keprnyostilusok;

import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Plain popup style; its subclasses fill the PopupAblakStilus fields from b.
 */
public class MJ_SimaPopupAblakStilus extends PopupAblakStilus {
	
	public Beallitasok b = Beallitasok.getInstance();
	
	public MJ_SimaPopupAblakStilus()
	{
		super();
	}
	
}
