// Stand-in for the Tapjoy Connect SDK (com.tapjoy.TapjoyConnect): no Tapjoy server is reachable here.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

/**
 * Connecting succeeds at once on the calling thread.
 */
public class TapjoyConnect {

	static TapjoyConnect peldany;

	public static void requestTapjoyConnect(Context context, String appAzonosito, String titok, Hashtable<String, Object> beallitasok, TapjoyConnectNotifier notifier) {
		peldany = new TapjoyConnect();
		// This stub never calls connectFail, which the real SDK calls when connecting fails.
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return peldany;
	}

	public void appPause() {
	}

	public void appResume() {
	}
}
