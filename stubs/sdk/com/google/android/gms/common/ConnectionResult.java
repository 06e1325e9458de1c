// Stand-in for Google Play services' connection result (com.google.android.gms.common.ConnectionResult).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Connecting never fails here, so nothing makes one; it offers no resolution.
 */
public class ConnectionResult {

	int hibaKod;

	public ConnectionResult(int hibaKod) {
		this.hibaKod = hibaKod;
	}

	public int getErrorCode() {
		return hibaKod;
	}

	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
	}
}
