/*
 * Full-screen popup that slides in from below and asks the player to rate the game. megjelenit
 * moves it one screen height below the view, makes it visible and slides it up. Either button
 * slides it back down and hides it. The rate button also stores a flag and calls megnyitRateAblak
 * first.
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
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.ui.Gomb;

public class Rate extends Group {

	MJ_JatekKepernyo screen;
	Beallitasok settings = Beallitasok.getInstance();

	public Rate() {
		setWidth(settings.kt.KEPERNYOSZELESSEGE);
		setHeight(settings.kt.KEPERNYOMAGASSAGA);

		Image kep = new Image(settings.tm.getTexturaRegio("popupRate"));
		kep.setX((this.getWidth() - kep.getWidth()) / 2);
		kep.setY((this.getHeight() - kep.getHeight()) / 2);
		addActor(kep);

		Gomb close = new Gomb(settings.eroforrasok.gs.get("close"));
		close.setOrigin(Align.center);
		close.setScale(1);
		// The lower-left corner of the close button sits 350*vzoom in from the picture's right
		// edge and 350*vzoom down from its top edge.
		close.setX(kep.getX() + kep.getWidth() - (350 * settings.kt.vzoom));
		close.setY(kep.getY() + kep.getHeight() - (350 * settings.kt.vzoom));
		this.addActor(close);

		close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// moveTo goes to an absolute position, so the slide-out assumes the popup sits at
				// x=0, which is where megjelenit puts it. Returning true marks the touch as
				// handled.
				Rate.this.addAction(Actions.sequence(
						Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA, 0.4f, Interpolation.swing),
						Actions.visible(false), Actions.run(new Runnable() {

							@Override
							public void run() {

							}
						})));
				return true;
			}
		});

		Gomb rate = new Gomb(settings.eroforrasok.gs.get("rate2"));
		rate.setOrigin(Align.center);
		rate.setScale(1);
		rate.setX((settings.kt.KEPERNYOSZELESSEGE - rate.getWidth()) / 2);
		// Centred on the screen width, with its bottom edge 150*vzoom below the picture's bottom
		// edge.
		rate.setY(kep.getY() - 150 * settings.kt.vzoom);
		this.addActor(rate);

		rate.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The flag is written and ment is called on the same store before
				// megnyitRateAblak, so the flag is stored before the rating window is opened.
				settings.ad.getAdattarolo("kodolatlan").putBoolean("rateltMar", true);
				settings.ad.getAdattarolo("kodolatlan").ment();
				settings.kh.megnyitRateAblak();
				Rate.this.addAction(Actions.sequence(
						Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA, 0.4f, Interpolation.swing),
						Actions.visible(false), Actions.run(new Runnable() {

							@Override
							public void run() {

							}
						})));
				return true;
			}
		});

	}

	public void megjelenit(MJ_JatekKepernyo s) {
		screen = s;
		// The first moveTo has no duration, so the popup jumps below the screen before it becomes
		// visible. Each call therefore replays the full 0.4-second slide-in.
		addAction(Actions.sequence(Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA), Actions.visible(true),
				Actions.moveTo(0, 0, 0.4f, Interpolation.swing), Actions.run(new Runnable() {

					@Override
					public void run() {

					}
				})));
	}
	


}
