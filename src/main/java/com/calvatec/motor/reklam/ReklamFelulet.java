/*
 * Base class for one ad surface, identified by azonosito. Every hook is a no-op and every query
 * answers yes, so a subclass overrides only what its provider needs.
 */
package com.calvatec.motor.reklam;

public class ReklamFelulet {
	
	public static final int TIPUS_ADMOB_BANNER=1;
	public static final int TIPUS_PLAYHAVEN_INTERSTITIAL=2;
	public static final int TIPUS_PLAYHAVEN_MORE_GAMES=3;
	public static final int TIPUS_POPUP_RATE=4;
	public static final int TIPUS_POPUP_SHOP=5;
	public static final int TIPUS_TAPJOY=6;
	
	public int tipus;
	public String azonosito;
	public boolean bekapcsolt;
	
	ReklamFelulet fallbackRf=null;
	
	public ReklamFelulet()
	{
	}
	public ReklamFelulet(String azonosito)
	{
		this.azonosito=azonosito;
	}
	public void bekapcsol()
	{
	}
	public void kikapcsol()
	{
	}
	public boolean vanreklam()
	{
		return true;
	}
	public void megjelenit()
	{
	}
	/**
	 * The default calls vanHirdetes synchronously before returning true, so a caller's callback
	 * can run before this method returns.
	 */
	public boolean elerhetoHirdetes(ElerhetoHirdetesCallback callback)
	{
		callback.vanHirdetes();
		return true;
	}
	public boolean elerhetoHirdetes()
	{
		return true;
	}
	public void elrejt()
	{
	}
	public void eloreBetolt()
	{
	}
	public void inicializalas()
	{
	}
	public void onResume()
	{
	}
	public void onPause()
	{
	}
	public void onDestroy()
	{
	}
	public void onCreate()
	{
	}
	public boolean megKellMegJeleniteni()
	{
		return true;
	}
	public void fel()
	{
	}
	public void le()
	{
	}
	/**
	 * The fallback is only stored here; nothing in this class reads it.
	 */
	public void setFallback(ReklamFelulet f)
	{
		this.fallbackRf=f;
	}
}
