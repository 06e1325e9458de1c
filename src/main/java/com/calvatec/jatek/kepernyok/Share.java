/*
 * Full-screen popup that slides in from below and offers to share the finished level. The share
 * button looks up the "jatek" screen to get the level name and posts through settings.fb, either
 * directly or after belepes reports success. It then slides the popup out, and once the popup is
 * hidden it calls helpUtanIndit on the screen passed to megjelenit. The close button only slides
 * the popup out.
 */
package com.calvatec.jatek.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.calvatec.jatek.jatek.MJ_JatekKepernyo;
import com.calvatec.motor.fb.FBCallback;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.ui.Gomb;

public class Share extends Group {

	/**
	 * Set by megjelenit. Until then it is null, and the share path skips helpUtanIndit.
	 */
	MJ_JatekKepernyo screen;
	Beallitasok settings = Beallitasok.getInstance();

	public Share() {
		setWidth(settings.kt.KEPERNYOSZELESSEGE);
		setHeight(settings.kt.KEPERNYOMAGASSAGA);

		Image kep = new Image(settings.tm.getTexturaRegio("popupShare"));
		kep.setX((this.getWidth() - kep.getWidth()) / 2);
		kep.setY((this.getHeight() - kep.getHeight()) / 2);
		addActor(kep);

		Gomb close = new Gomb(settings.eroforrasok.gs.get("close"));
		close.setOrigin(Align.center);
		close.setScale(1);
		// The close button sits 350*vzoom in from the picture's right edge and 350*vzoom down from
		// its top edge.
		close.setX(kep.getX() + kep.getWidth() - (350 * settings.kt.vzoom));
		close.setY(kep.getY() + kep.getHeight() - (350 * settings.kt.vzoom));
		this.addActor(close);

		close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Share.this.addAction(Actions.sequence(
						Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA, 0.4f, Interpolation.swing),
						Actions.visible(false), Actions.run(new Runnable() {

							@Override
							public void run() {

							}
						})));
				return true;
			}
		});

		Gomb share = new Gomb(settings.eroforrasok.gs.get("share"));
		share.setOrigin(Align.center);
		share.setScale(1);
		share.setX((settings.kt.KEPERNYOSZELESSEGE - share.getWidth()) / 2);
		share.setY(kep.getY() - 150 * settings.kt.vzoom);
		this.addActor(share);

		share.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Looked up when the button is touched and made final so the login callback can
				// read the level name. The cast throws ClassCastException if the "jatek" screen is
				// of another type.
				final MJ_JatekKepernyo jk = (MJ_JatekKepernyo) settings.fk.getKepernyo("jatek");
				// There are three cases. When not logged in, it calls belepes with a callback.
				// When logged in, it posts at once. When fb is null, it posts nothing, but the
				// popup still closes.
				if (settings.fb != null && !settings.fb.belepve) {
					settings.fb.belepes(new FBCallback() {

						@Override
						public void onSikeresBelepes() {
							// Checks the login state again inside the callback before logging the
							// event and posting.
							if (settings.fb != null && settings.fb.belepve) {
								settings.analitika.logEsemeny("FB", "POST", "SIKERES_PALYA");
								// ertekek holds the user's name and then the lower-cased level
								// name; both text templates use these as their fill-in values.
								String[] ertekek = new String[2];
								ertekek[0] = settings.fb.felhasznalo.nev;
								ertekek[1] = jk.p.palyaNev.toLowerCase();
								settings.fb.post("https://www.facebook.com/appcenter/YOUR_FACEBOOK_APP_ID",
										settings.nyelv.getSzoveg("FBPalyaVegenCim", ertekek),
										settings.nyelv.getSzoveg("FBPalyaVegen", ertekek),
										"http://p8.game.example/img/fbPost03.png", null);
							}
						}
					});
				} else if (settings.fb != null && settings.fb.belepve) {
					settings.analitika.logEsemeny("FB", "POST", "SIKERES_PALYA");
					String[] ertekek = new String[2];
					ertekek[0] = settings.fb.felhasznalo.nev;
					ertekek[1] = jk.p.palyaNev.toLowerCase();
					settings.fb.post("https://www.facebook.com/appcenter/YOUR_FACEBOOK_APP_ID",
							settings.nyelv.getSzoveg("FBPalyaVegenCim", ertekek),
							settings.nyelv.getSzoveg("FBPalyaVegen", ertekek),
							"http://p8.game.example/img/fbPost03.png", null);

				}				

				// The slide-out starts straight away, whether or not belepes has called back yet.
				Share.this.addAction(Actions.sequence(
						Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA, 0.4f, Interpolation.swing),
						Actions.visible(false), Actions.run(new Runnable() {

							@Override
							public void run() {
								// Runs only after the slide-out and hide have finished, and is
								// skipped when megjelenit was never called.
								if (screen != null) {
									screen.helpUtanIndit();
								}
							}
						})));
				return true;
			}
		});

	}

	public void megjelenit(MJ_JatekKepernyo s) {
		screen = s;
		// The popup jumps below the screen with no duration, becomes visible, then slides up over
		// 0.4 seconds. screen is stored first so the share path can use it later.
		addAction(Actions.sequence(Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA), Actions.visible(true),
				Actions.moveTo(0, 0, 0.4f, Interpolation.swing), Actions.run(new Runnable() {

					@Override
					public void run() {

					}
				})));
	}
	

}
