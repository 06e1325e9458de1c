// Stand-in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics): no analytics server is reachable here.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

/**
 * One instance per process. Trackers queue their hits in varakozo; dispatchLocalHits moves them to
 * elkuldott, where a test reads them.
 */
public class GoogleAnalytics {

	static GoogleAnalytics peldany;

	public final ArrayList<Map<String, String>> varakozo = new ArrayList<Map<String, String>>();
	public final ArrayList<Map<String, String>> elkuldott = new ArrayList<Map<String, String>>();

	public static GoogleAnalytics getInstance(Context context) {
		if (peldany == null)
			peldany = new GoogleAnalytics();
		return peldany;
	}

	/**
	 * beallitasok is ignored here, so every tracker shares this instance's queue.
	 */
	public Tracker newTracker(int beallitasok) {
		return new Tracker(this);
	}

	public void dispatchLocalHits() {
		elkuldott.addAll(varakozo);
		varakozo.clear();
	}
}
