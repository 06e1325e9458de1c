/*
 * Passes nev and syncVagyAsync up unchanged and adds a static helper; all storage comes from
 * Adattarolo.
 */
package com.calvatec.motor.adattarolas;

/**
 * Store that keeps names and values as Adattarolo does.
 */
public class EgyszeruKodoltAdattarolo extends Adattarolo
{
	public EgyszeruKodoltAdattarolo(String nev, int syncVagyAsync)
	{
		super(nev, syncVagyAsync);
	}
	
	/**
	 * Hands its argument back unchanged: no decoder is written here.
	 */
	public static String decodeErtekMindenKlienshez(String ertek)
	{
		return ertek;
	}
}
