// Stand-in for the PlayHaven SDK's full-screen view (com.playhaven.android.view.FullScreen).
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.playhaven.android.Placement;

/**
 * The Intent names this activity and carries the placement's id as extra "placement"; nothing
 * draws it.
 */
public class FullScreen extends Activity {

	public static Intent createIntent(Context context, Placement placement) {
		return new Intent(context, FullScreen.class).putExtra("placement", placement.azonosito);
	}
}
