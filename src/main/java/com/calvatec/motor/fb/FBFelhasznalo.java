/*
 * Pairs a user's uid with their name, both kept as given.
 */
package com.calvatec.motor.fb;

public class FBFelhasznalo
{
	public String uid;
	public String nev;
	
	public FBFelhasznalo(String uid, String nev)
	{
		this.uid = uid;
		this.nev = nev;
	}
}
