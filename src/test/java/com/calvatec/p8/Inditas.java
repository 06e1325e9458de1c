/*
 * Manual start: one Eszkoz is run to the main menu, then the steps from the koppintasok property
 * are replayed, and the state is printed after each. State goes to the console stream KI, because
 * System.out is captured by Eszkoz. An exit by the game ends the loop and prints the final state.
 */
package com.calvatec.p8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not part of `mvn test`): runs the game to the main menu, then the taps of
 * -Dkoppintasok="x,y;wN;..." (screen pixels from the top left; wN waits N frames), and prints the
 * state after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Inditas {

	@Test
	public void indit() {
		Eszkoz e = new Eszkoz();
		try {
			e.menuig();
			Eszkoz.KI.println("menu: " + e.allapot());
			// With no property the split yields one empty step, which is skipped; "640,360;w30"
			// taps at (640, 360) and then runs 30 frames.
			for (String lepes : System.getProperty("koppintasok", "").split(";")) {
				lepes = lepes.trim();
				if (lepes.isEmpty())
					continue;
				// A step starting with "w" is a frame count; any other step must be "x,y", or the
				// parse throws and the test fails.
				if (lepes.startsWith("w")) {
					e.kepkocka(Integer.parseInt(lepes.substring(1)));
				} else {
					String[] xy = lepes.split(",");
					e.koppint(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
				}
				Eszkoz.KI.println(lepes + ": " + e.allapot());
			}
		} catch (Eszkoz.KilepesKivetel k) {
			Eszkoz.KI.println("kilepes: " + e.allapot());
		}
	}
}
