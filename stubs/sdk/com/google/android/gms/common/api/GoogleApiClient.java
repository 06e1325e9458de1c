// Stand-in for Google Play services' API client (com.google.android.gms.common.api.GoogleApiClient): no sign-in service is reachable here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * connect succeeds at once: onConnected runs on the calling thread.
 */
public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	ConnectionCallbacks callbacks;

	public void connect() {
		if (callbacks != null)
			callbacks.onConnected(null);
	}

	public static class Builder {

		GoogleApiClient kliens = new GoogleApiClient();

		public Builder(Context context) {
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			kliens.callbacks = callbacks;
			return this;
		}

		/**
		 * The listener is not kept, so it is never called; the library calls it when connecting
		 * fails.
		 */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public GoogleApiClient build() {
			return kliens;
		}
	}
}
