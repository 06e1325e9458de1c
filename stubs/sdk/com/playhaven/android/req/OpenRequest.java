// Stand-in for the PlayHaven SDK's open request (com.playhaven.android.req.OpenRequest).
package com.playhaven.android.req;

import android.content.Context;

public class OpenRequest {

	/**
	 * Sends nothing, unlike the real request to PlayHaven's server.
	 */
	public void send(Context context) {
	}
}
