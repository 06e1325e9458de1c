/*
 * Declares the contract for a string-backed key-value store. It has typed put/get pairs, with
 * Async puts that are written later by ment(), plus clearing, a contains check, and name/value
 * encode hooks. SYNC and ASYNC are the mode codes that Adattarolo's constructor accepts.
 */
package com.calvatec.motor.adattarolas;

public interface AdattaroloInterfesz {
	public static final int SYNC = 1;
	public static final int ASYNC = 2;
	
	public void putBoolean(String nev, boolean ertek);
	public void putBooleanAsync(String nev, boolean ertek);
	/**
	 * Getters return alapErtek when the key is absent.
	 */
	public boolean getBoolean(String nev, boolean alapErtek);
	
	public void putInteger(String nev, int ertek);
	public void putIntegerAsync(String nev, int ertek);
	public int getInteger(String nev, int alapErtek);
	
	public void putLong(String nev, long ertek);
	public long getLong(String nev, long alapErtek);
	
	public void putString(String nev, String ertek);
	public void putStringAsync(String nev, String ertek);
	public String getString(String nev, String alapErtek);
	
	public void urit();
	
	public void ment();
	
	public boolean tartalmaz(String nev);
	
	public String encodeErtek(String ertek);
	public String decodeErtek(String ertek);
	public String encodeNev(String nev);
	public String decodeNev(String nev);
}
