// Stand-in for the PlayHaven SDK's placement (com.playhaven.android.Placement).
package com.playhaven.android;

import android.content.Context;

/**
 * preload makes the placement displayable at once.
 */
public class Placement {

	public String azonosito;
	boolean megjelenitheto = false;

	public Placement(String azonosito) {
		this.azonosito = azonosito;
	}

	public void preload(Context context) {
		megjelenitheto = true;
	}

	public boolean isDisplayable() {
		return megjelenitheto;
	}
}
