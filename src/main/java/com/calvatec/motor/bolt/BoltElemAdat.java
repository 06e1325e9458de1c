/*
 * Carries one sale item between its VasarlasiMechanizmus, its store and an optional BoltElemUI
 * view. inicializalas reads the bought count into te, and vasarol hands the item to the mechanism.
 * The outcome arrives as a call to sikeresVasarlas or sikertelenVasarlas. A success saves the new
 * count, refreshes the view and only then calls the callback.
 */
package com.calvatec.motor.bolt;

import com.calvatec.motor.adattarolas.Adattarolo;

/**
 * One item for sale. tipus 1 is bought once, tipus 2 can be bought again. What is bought is
 * counted in the store under "bolt-<azonosito>".
 */
public class BoltElemAdat
{
	public Adattarolo a;
	public int tipus;
	public VasarlasiMechanizmus vm;
	public boolean inappDbLeker;
	public String azonosito;
	public String megnevezes;
	public String arString = "";
	public BoltElemUI be = null;
	public TaroltErtek te = new TaroltErtek();
	public VasarlasCallback callback = null;
	
	/**
	 * The two prices, the description, the flag after it and the last two arguments are for a shop
	 * view that this game does not build; they are not kept.
	 */
	public BoltElemAdat(Adattarolo a, int tipus, VasarlasiMechanizmus vm, boolean inappDbLeker, String azonosito,
			String megnevezes, int ar, int ar2, String leiras, boolean b, Object o1, Object o2)
	{
		this.a = a;
		this.tipus = tipus;
		this.vm = vm;
		this.inappDbLeker = inappDbLeker;
		this.azonosito = azonosito;
		this.megnevezes = megnevezes;
	}
	
	/**
	 * Reads the bought count from the store; the argument is not used.
	 */
	public void inicializalas(boolean elso)
	{
		// A missing key reads as 0, so an item never bought starts at 0.
		te.ertek = a.getInteger("bolt-" + azonosito, 0);
	}
	
	/**
	 * Only one callback is kept; adding another replaces it.
	 */
	public void addVasarlasCallback(VasarlasCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 * Hands the item to its mechanism; the argument is not used.
	 */
	public void vasarol(boolean b)
	{
		vm.vasarol(this);
	}
	
	public void sikeresVasarlas()
	{
		// Example: tipus 1 stays at 1 even when bought twice, while any other tipus counts up, so
		// a count of 3 becomes 4.
		te.ertek = tipus == 1 ? 1 : te.ertek + 1;
		a.putInteger("bolt-" + azonosito, te.ertek);
		// Saved at once, so the purchase survives a restart that comes before any other save.
		a.ment();
		frissit();
		if (callback != null)
			callback.sikeresVasarlas();
	}
	
	public void sikertelenVasarlas()
	{
		if (callback != null)
			callback.sikertelenVasarlas();
	}
	
	public void frissit()
	{
		if (be != null)
			be.frissit();
	}
}
