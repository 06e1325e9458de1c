// Stand-in for the Google Analytics tracker (com.google.android.gms.analytics.Tracker).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Each hit is queued with the screen name set last, under "screenName".
 */
public class Tracker {

	GoogleAnalytics analytics;
	String kepernyo;

	Tracker(GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	public void setScreenName(String kepernyo) {
		this.kepernyo = kepernyo;
	}

	public void send(Map<String, String> talalat) {
		HashMap<String, String> t = new HashMap<String, String>(talalat);
		t.put("screenName", kepernyo);
		analytics.varakozo.add(t);
	}
}
