// Stand-in for the Google Analytics hit builders (com.google.android.gms.analytics.HitBuilders).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * A hit is a plain map: "hitType" ("screenview" or "event"), and "category", "action", "label".
 */
public class HitBuilders {

	public static class AppViewBuilder {

		public Map<String, String> build() {
			// The keys here are plain names; the library's maps use parameter keys such as &t and
			// &ec.
			HashMap<String, String> t = new HashMap<String, String>();
			t.put("hitType", "screenview");
			return t;
		}
	}

	public static class EventBuilder {

		HashMap<String, String> t = new HashMap<String, String>();

		public EventBuilder setCategory(String kategoria) {
			t.put("category", kategoria);
			return this;
		}

		public EventBuilder setAction(String akcio) {
			t.put("action", akcio);
			return this;
		}

		public EventBuilder setLabel(String cimke) {
			t.put("label", cimke);
			return this;
		}

		public Map<String, String> build() {
			t.put("hitType", "event");
			return t;
		}
	}
}
