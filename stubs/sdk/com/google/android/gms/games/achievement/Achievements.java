// Stand-in for Google Play Games achievements (com.google.android.gms.games.achievement.Achievements).
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

/**
 * Keeps the unlocked ids in order in feloldottak, where a test reads them.
 */
public class Achievements {

	public final ArrayList<String> feloldottak = new ArrayList<String>();

	public void unlock(GoogleApiClient kliens, String azonosito) {
		// Repeat calls add the id again; the service unlocks each achievement only once.
		feloldottak.add(azonosito);
	}

	// A plain Intent with an action of its own; nothing answers it here.
	public Intent getAchievementsIntent(GoogleApiClient kliens) {
		return new Intent("com.google.android.gms.games.ACHIEVEMENTS");
	}
}
