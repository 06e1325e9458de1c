// Stand-in for Google Play Games leaderboards (com.google.android.gms.games.leaderboard.Leaderboards).
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

/**
 * Keeps every submitted score in order in eredmenyek, where a test reads them (the code has one
 * leaderboard).
 */
public class Leaderboards {

	public final ArrayList<Long> eredmenyek = new ArrayList<Long>();

	/**
	 * The service keeps only a player's best score; here every submission is listed.
	 */
	public void submitScore(GoogleApiClient kliens, String tablaAzonosito, long pont) {
		eredmenyek.add(pont);
	}

	// A plain Intent with an action of its own and the leaderboard id as extra "tabla".
	public Intent getLeaderboardIntent(GoogleApiClient kliens, String tablaAzonosito) {
		return new Intent("com.google.android.gms.games.LEADERBOARD").putExtra("tabla", tablaAzonosito);
	}
}
