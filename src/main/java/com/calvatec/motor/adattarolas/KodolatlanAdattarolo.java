/*
 * Passes nev and syncVagyAsync to Adattarolo; all behaviour is inherited.
 */
package com.calvatec.motor.adattarolas;

/**
 * Store that keeps names and values as they are given.
 */
public class KodolatlanAdattarolo extends Adattarolo
{
	public KodolatlanAdattarolo(String nev, int syncVagyAsync)
	{
		super(nev, syncVagyAsync);
	}
}
