/*
 * Wraps an Admob interstitial ad as an advertising surface. The constructor builds one ad request,
 * adding the test device when the settings' debug flag is on, and loads it on the UI thread. Each
 * time the ad is closed, a fresh request is built and loaded the same way. Availability is checked
 * on the UI thread through isLoaded. vanreklam turns that asynchronous answer into a blocking one
 * by spinning on two volatile flags. megjelenit shows the ad if one is loaded and then requests
 * the next.
 */
package com.calvatec.p8;

import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvatec.motor.adattarolas.EgyszeruKodoltAdattarolo;
import com.calvatec.motor.reklam.ElerhetoHirdetesCallback;
import com.calvatec.motor.reklam.ReklamFelulet;
import com.calvatec.motor.rendszer.Beallitasok;

public class AndroidReklamFeluletAdmobInterstitial extends ReklamFelulet{

	/**
	 * Stored encoded and decoded once when the class is initialised, so every instance shares the
	 * same ad unit id.
	 */
	private static String AD_UNIT_ID=EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez("2G{e4ZE0_]90-EyEP]5Ede,qI]i,j8MjFjkYa,lj2F3juYU,UIEFo[84SI[.F[]IH:2IijlYS4qFo8.Iy?LxdM");
	InterstitialAd interstitial;
	private AdView adView=null;
	private AdRequest adRequest=null;
	public boolean elerheto=true;
	AndroidApplication activity;
	Handler handler;
	
	public AndroidReklamFeluletAdmobInterstitial(String azonosito,AndroidApplication activity,Handler handler){
		this.activity=activity;
		this.tipus=1;
		this.azonosito=azonosito;
		this.handler=handler;
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(AD_UNIT_ID);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// The reload is posted to the UI thread, where the constructor's first load also
				// runs.
				activity.runOnUiThread(new Runnable(){
					public void run() {
						if (Beallitasok.getInstance().rf.debug){
							// The request is rebuilt rather than reused, with the test device
							// added only while the debug flag is on.
							adRequest=new AdRequest.Builder().addTestDevice(Beallitasok.getInstance().rf.debugHashAdmob).build();
						}else{
							adRequest=new AdRequest.Builder().build();							
						}
						interstitial.loadAd(adRequest);
					}
				});
			}
        });
        	// Built before the load is posted, so adRequest is already set by the time other
        	// methods check it; they treat null as no ad.
        	if (Beallitasok.getInstance().rf.debug){
				adRequest=new AdRequest.Builder().addTestDevice(Beallitasok.getInstance().rf.debugHashAdmob).build();
			}else{
				adRequest=new AdRequest.Builder().build();							
			}
            activity.runOnUiThread(new Runnable(){
                public void run() {
        	if (adRequest!=null)
        	interstitial.loadAd(adRequest);
            }
                });
        }

	@Override
	public boolean elerhetoHirdetes(final ElerhetoHirdetesCallback call){
		this.elerheto=true;
		activity.runOnUiThread(new Runnable(){
            public void run() {
            	// Either a missing request or an ad not yet loaded is reported through the
            	// callback as no ad.
            	if (adRequest==null || !interstitial.isLoaded()){
            		elerheto=false;
            		System.out.println("Hirdtes nincs");
            		call.nincsHirdetes();
            	}else{
            		elerheto=true;
            		System.out.println("Hirdtes van");
            		call.vanHirdetes();
            	}
            }
		});
		// Unless the caller is already on the UI thread, the posted check has not run yet, so this
		// usually returns the true set above; the real answer arrives through the callback.
		return this.elerheto;
	}
	
	@Override
	public void inicializalas(){bekapcsolt=false;}
	@Override
	public void bekapcsol() {bekapcsolt=true;}
	@Override
	public void kikapcsol() {bekapcsolt=false;}	
	@Override
	public void eloreBetolt() {}
	@Override
	public void onResume (){}
	@Override
	public void onPause(){}
	@Override
	public void onDestroy (){}
	@Override
	public void onCreate () {}
	@Override
	public void elrejt() {}

	/**
	 * volatile so the spin loop in vanreklam sees the writes made on the UI thread; kiertekelt
	 * marks that an answer has arrived.
	 */
	volatile boolean vanreklam=false,kiertekelt=false;
	public void inditReklamcsekk() {
		// Both flags are cleared before the check is posted, so an answer from an earlier call
		// cannot end the new wait.
		vanreklam=false;kiertekelt=false;
		elerhetoHirdetes(new ElerhetoHirdetesCallback(){
			@Override
			public void vanHirdetes() {vanreklam=true;kiertekelt=true;}
			@Override
			public void nincsHirdetes() {vanreklam=false;kiertekelt=true;}});
	}
	
	@Override
	public boolean vanreklam() {
		// With no request built, it returns at once without posting a check or waiting.
		if (adRequest==null)return false;
		inditReklamcsekk();
		// Waits until the UI thread has answered the availability check
		while (!kiertekelt){}
		return vanreklam;
	}
	
	@Override
	public void megjelenit() {
		System.out.println("Admob intestiti");
		activity.runOnUiThread(new Runnable(){
            public void run() {
            if (adRequest!=null){
            		// After showing, the next ad is loaded straight away. If none was ready, the
            		// same call simply retries the load.
            		if (interstitial.isLoaded())interstitial.show();
            		interstitial.loadAd(adRequest);
            	}
            }
		});
	}
}
