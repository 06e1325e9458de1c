// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView): no ad server is reachable here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty view: loadAd marks it loaded at once, destroy clears that, and a destroyed view loads
 * nothing more.
 */
public class AdView extends View {

	public boolean betoltve = false;
	boolean megsemmisitve = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize meret) {
	}

	public void setAdUnitId(String egysegAzonosito) {
	}

	/**
	 * No size or unit id is needed here; the SDK's loadAd throws without them.
	 */
	public void loadAd(AdRequest keres) {
		betoltve = !megsemmisitve;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		betoltve = false;
		megsemmisitve = true;
	}
}
