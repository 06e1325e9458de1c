/*
 * Keeps one callback per kind of request. A new request of a kind replaces the earlier callback,
 * and each *Vege call answers the one stored for its kind. A failed result, or a missing callback,
 * calls nothing. inicializalas clears the login state and friend list, but not jovairas or the
 * stored callbacks.
 */
package com.calvatec.motor.fb;

import com.calvatec.motor.rendszer.Beallitasok;

/**
 * The Facebook link's state. The platform subclass does the work and reports back through the
 * *Vege methods, which answer the callback given to the matching call when it succeeded. Once a
 * login has succeeded, "fbBelepes" in the store lets later starts log in by themselves.
 */
public class FBKapcsolat
{
	public boolean belepve = false;
	public FBFelhasznalo felhasznalo = null;
	public String baratok = "";
	public int jovairas = 0;
	
	FBCallback belepesCallback, adatokCallback, postCallback;
	
	public void inicializalas()
	{
		belepve = false;
		felhasznalo = null;
		baratok = "";
	}
	
	/**
	 * A store without the flag answers false.
	 */
	public boolean vanBelepesEngedelyezve()
	{
		Beallitasok b = Beallitasok.getInstance();
		return b.ad.getAdattarolo(b.adattarolNev).getBoolean("fbBelepes", false);
	}
	
	public void belepes(FBCallback call)
	{
		belepesCallback = call;
	}
	
	public void belepesVege(boolean sikeres, String hiba)
	{
		if (sikeres)
		{
			Beallitasok b = Beallitasok.getInstance();
			// Saved at once, so the flag survives an immediate restart; nothing in this class sets
			// it back to false.
			b.ad.getAdattarolo(b.adattarolNev).putBoolean("fbBelepes", true);
			b.ad.getAdattarolo(b.adattarolNev).ment();
		}
		valasz(belepesCallback, sikeres);
	}
	
	public void felhasznaloiAdatokBetoltese(FBCallback call)
	{
		adatokCallback = call;
	}
	
	public void felhasznaloiAdatokBetolteseVege(boolean sikeres, String hiba)
	{
		valasz(adatokCallback, sikeres);
	}
	
	public void post(String link, String cim, String leiras, String kepUrl, FBCallback call)
	{
		postCallback = call;
	}
	
	public void postVege(boolean sikeres, String hiba)
	{
		valasz(postCallback, sikeres);
	}
	
	public String getBaratok()
	{
		return baratok;
	}
	
	/**
	 * onSikeresBelepes is the only hook, so it also answers data loading and posting.
	 */
	void valasz(FBCallback call, boolean sikeres)
	{
		if (sikeres && call != null)
			call.onSikeresBelepes();
	}
}
