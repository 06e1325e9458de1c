/*
 * Opens external links on Android. Every link starts an ACTION_VIEW intent from the application
 * activity. The store links first try the market: scheme and, when no activity can handle that,
 * fall back to the matching Google Play web address through megnyitWeboldal. vanNet reports
 * whether the active network is connected.
 */
package com.calvatec.p8;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calvatec.motor.kulsohivatkozasok.KulsoHivatkozasokInterfesz;

public class AndroidKulsoHivatkozasok implements KulsoHivatkozasokInterfesz {

	AndroidApplication application;
	
	public AndroidKulsoHivatkozasok(AndroidApplication application) {
		this.application = application;
	}
	
	@Override
	public void megnyitWeboldal(String cim) {
		// If no activity can handle the URI, startActivity throws ActivityNotFoundException, which
		// this method does not catch.
		Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse(cim));
		application.startActivity(i);
	}

	@Override
	public void megnyitRateAblak() {
		try {
			Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calvatec.p8"));
			application.startActivity(i);
		}catch(ActivityNotFoundException e) {
			megnyitWeboldal("http://play.google.com/store/apps/details?id=com.calvatec.p8");
		}
	}

	@Override
	public void megnyitMoreGames() {
		megnyitWeboldal("https://play.google.com/store/apps/developer?id=Example+Developer");
	}

	@Override
	public void megnyitPlayGames(String csomagnev) {
		try {
			// csomagnev is appended without encoding, so it must be a plain package name.
			Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id="+csomagnev));
			application.startActivity(i);
		}catch(ActivityNotFoundException e) {
			megnyitWeboldal("http://play.google.com/store/apps/details?id="+csomagnev);
		}
	}

	@Override
	public void megnyitFBOldal(String profilNev) {
		megnyitWeboldal("https://www.facebook.com/"+profilNev);
	}


	@Override
	public boolean vanNet() {
		// Returns true only when an active network exists and is connected; a null NetworkInfo
		// gives false.
		ConnectivityManager connectionManager = (ConnectivityManager)application.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectionManager.getActiveNetworkInfo();
		System.out.println("Net :"+(netInfo != null && netInfo.isConnected()));
		return netInfo != null && netInfo.isConnected();		
	}
}
