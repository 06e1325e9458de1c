// Stand-in for the PlayHaven SDK's setup (com.playhaven.android.PlayHaven): no PlayHaven server is reachable here.
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {

	public static void configure(Context context, String token, String titok) {
	}
}
