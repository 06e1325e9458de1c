/*
 * Level filtering happens here. Output goes through kiir, which discards the text unless a
 * subclass overrides it.
 */
package com.calvatec.motor.log;

/**
 * A message is printed when its level is at least the set level.
 */
public class Log
{
	/**
	 * With the default 0, every non-negative level passes.
	 */
	int logolasSzintje = 0;
	
	public void setLogolasSzintje(int szint)
	{
		logolasSzintje = szint;
	}
	
	public void log(int szint, String szoveg)
	{
		if (szint >= logolasSzintje)
			kiir(szoveg);
	}
	
	protected void kiir(String szoveg)
	{
	}
}
