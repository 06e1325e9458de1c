// Stand-in for the Google Mobile Ads interstitial (com.google.android.gms.ads.InterstitialAd): no ad server is reachable here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * loadAd loads at once. show counts the showing and closes the ad right away, as a user would:
 * the ad is used up and the listener's onAdClosed runs on the calling thread.
 */
public class InterstitialAd {

	public int megjelenitesek = 0;
	AdListener listener;
	boolean betoltve = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String egysegAzonosito) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest keres) {
		betoltve = true;
	}

	public boolean isLoaded() {
		return betoltve;
	}

	public void show() {
		megjelenitesek++;
		betoltve = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
