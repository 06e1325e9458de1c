/*
 * Shows an AdMob smart banner centred at the bottom of a RelativeLayout inside the libGDX
 * activity. inicializalas builds the layout rules and reads the screen size class. On the UI
 * thread it creates the AdView, adds it hidden and builds one reusable AdRequest. megjelenit shows
 * the banner and loads an ad, elrejt pauses and hides it, and the lifecycle methods pass resume,
 * pause and destroy on to the view. Only elrejt checks adView for null, so inicializalas and its
 * posted Runnable must complete before the other methods are called.
 */
package com.calvatec.p8;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calvatec.motor.adattarolas.EgyszeruKodoltAdattarolo;
import com.calvatec.motor.reklam.ReklamFelulet;
import com.calvatec.motor.rendszer.Beallitasok;

public class AndroidReklamFeluletAdmob extends ReklamFelulet {

	private AdView adView = null;
	AdRequest adRequest = null;
	private static String AD_UNIT_ID = EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez("7tie;Z_0L]=0dEiE0]2Eve?qy]G,x8RjVj2Yq,wj{F{joYC,OICFt[t4CIU.8ju8+,BAVY/AF,U,g8,4Uk_8tV");
	RelativeLayout.LayoutParams adParamsBottom;
	RelativeLayout.LayoutParams adParamsTop;
	AndroidApplication application;
	RelativeLayout layout;
	boolean bekapcsolt;
	Handler handler;
	public static final int SCREENNORMAL = 1;
	public static final int SCREENLARGE = 2;
	public static final int SCREENXLARGE = 3;
	public int screenLayout = SCREENNORMAL;
	
	
	/**
	 * Sets the banner type and stores azonosito; no view is created until inicializalas.
	 */
	public AndroidReklamFeluletAdmob(String azonosito, AndroidApplication application, RelativeLayout layout, Handler handler) {
		this.application = application;
		tipus = TIPUS_ADMOB_BANNER;
		this.azonosito = azonosito;
		this.layout = layout;
		this.handler = handler;
	}
	
	@Override
	public void inicializalas() {
		adParamsBottom = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
		adParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParamsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adParamsTop = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParamsTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
		screenLayout = SCREENNORMAL;
		// The mask isolates the size bits: XLARGE maps to SCREENXLARGE, LARGE to SCREENLARGE, and
		// every other size stays SCREENNORMAL.
		if((application.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			screenLayout = SCREENXLARGE;
		} else if((application.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			screenLayout = SCREENLARGE;
		}
		bekapcsolt = true;
		// The view is created in a Runnable posted to the UI thread; until it runs, adView is
		// still null.
		application.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView = new AdView(application);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(AD_UNIT_ID);
				adView.setBackgroundColor(Color.TRANSPARENT);
				adView.setId(33);
				layout.addView(adView, adParamsBottom);
				adRequest = new AdRequest.Builder().build();
				// The banner starts GONE, so the GONE check in megjelenit lets the first show load
				// an ad.
				adView.setVisibility(View.GONE);
			}			
		});
	}

	@Override
	public void bekapcsol() {
		System.out.println("bekapcs");
		if(!Beallitasok.getInstance().rf.kikapcsolt)
			bekapcsolt = true;
	}

	@Override
	public void kikapcsol() {
		System.out.println("kikapcs");
		adView.pause();
		adView.setVisibility(View.GONE);
	}

	@Override
	public void megjelenit() {
		System.out.println("megj");
		if(!Beallitasok.getInstance().rf.kikapcsolt) {
			// Only a GONE banner is shown, so calls made while it is visible do not load another
			// ad; visibility is read before the work is posted.
			if(adView.getVisibility() == View.GONE) {
				application.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adView.setVisibility(View.VISIBLE);
						adView.resume();
						adView.loadAd(adRequest);
					}			
				});		
			}
		}
	}

	@Override
	public void elrejt() {
		System.out.println("elrejt");
		if(adView != null) {
			if(adView.getVisibility() == View.VISIBLE) { 
				application.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// adView is checked again when the Runnable finally runs on the UI thread.
						if(adView != null) {
							adView.pause();
							adView.setVisibility(View.GONE);
						}
					}			
				});
			}
		}
	}
	
	@Override
	public void eloreBetolt() {
		
	}

	@Override
	public void onResume() {
		// Besides resuming the banner, asks Beallitasok.fk for the "jatek" screen and discards the
		// result.
		adView.resume();
		Beallitasok.getInstance().fk.getKepernyo("jatek");
	}
	
	@Override
	public void onPause() {
		adView.pause();
	}

	@Override
	public void onCreate() {
		
	}

	@Override
	public void onDestroy() {
		adView.destroy();
	}
}
