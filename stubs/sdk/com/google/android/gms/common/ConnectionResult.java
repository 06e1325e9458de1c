// Stand-in for Google Play services' connection result (com.google.android.gms.common.ConnectionResult).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Connecting never fails here, so nothing makes one.
 */
public abstract class ConnectionResult {

	public abstract int getErrorCode();

	public abstract boolean hasResolution();

	public abstract void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
