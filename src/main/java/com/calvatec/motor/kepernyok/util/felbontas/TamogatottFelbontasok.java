/*
 * Keeps the caller's array itself. Every entry must parse as an integer when KepernyoTulajdonsagok
 * reads it.
 */
package com.calvatec.motor.kepernyok.util.felbontas;

/**
 * Resolutions that have an image folder, named by their shorter side, e.g. "720".
 */
public class TamogatottFelbontasok
{
	public String[] felbontasok;
	
	public TamogatottFelbontasok(String[] felbontasok)
	{
		this.felbontasok = felbontasok;
	}
}
