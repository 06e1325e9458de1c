/*
 * Two plain sides. KepernyoTulajdonsagok divides the chosen resolution by one of them to get the
 * zoom.
 */
package com.calvatec.motor.kepernyok.util.felbontas;

/**
 * The layout size the code's numbers are written in. 0 means that side follows the screen's aspect.
 */
public class VirtualisFelbontas
{
	public int szelesseg;
	public int magassag;
	
	public VirtualisFelbontas(int szelesseg, int magassag)
	{
		this.szelesseg = szelesseg;
		this.magassag = magassag;
	}
}
