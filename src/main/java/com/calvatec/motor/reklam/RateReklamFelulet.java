/*
 * Ad surface that shows the rating popup instead of an advertisement. It counts as worth showing
 * only while the rateltMar flag in the "kodolatlan" store is false.
 */
package com.calvatec.motor.reklam;

import com.calvatec.motor.rendszer.Beallitasok;

public class RateReklamFelulet extends ReklamFelulet {

	boolean rateltMar=false;
	
	Beallitasok beallitasok=Beallitasok.getInstance();
	
	public RateReklamFelulet(String azonosito) {
		super(azonosito);
	}

	@Override
	public void bekapcsol()
	{}
	@Override
	public void kikapcsol()
	{}
	@Override
	public void megjelenit()
	{
		beallitasok.ratePopup.megjelenit(null);
	}
	@Override
	public void elrejt()
	{}
	@Override
	public void eloreBetolt()
	{}
	@Override
	public void inicializalas()
	{
		// Caches the flag. megKellMegJeleniteni reads the store again on every call, so it sees a
		// later change.
		rateltMar=beallitasok.ad.getAdattarolo("kodolatlan").getBoolean("rateltMar",false);
	}
	@Override
	public void onResume()
	{}
	@Override
	public void onPause()
	{}
	@Override
	public void onDestroy()
	{}
	@Override
	public void onCreate()
	{}
	@Override
	public boolean megKellMegJeleniteni()
	{
		return !beallitasok.ad.getAdattarolo("kodolatlan").getBoolean("rateltMar",false);
	}
}
