/*
 * Builds one level card for the level-select list: a dimmed backdrop, the level name, a lock icon,
 * a themed platform with an animated hero, an unlock button and a share button, all in
 * vzoom-scaled units on a 1000-unit wide, screen-high panel. Tapping the card opens the game
 * screen on this level, the unlock button starts a purchase of the level's shop item, and the
 * share button posts a message, logging in first when needed. frissit has to be called to make the
 * visible parts match palya.statusz; until then everything except the share button is shown.
 */
package com.calvatec.jatek.kepernyok;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.calvatec.jatek.jatek.MJ_JatekKepernyo;
import com.calvatec.jatek.jatek.SpineAlapObj;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.fb.FBCallback;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.ui.Gomb;

/**
 * Egy pálya választópanelje.
 *
 */
public class LevelFuggoleges extends Group
{
	Palya palya;
	Beallitasok settings;
	Image k;
	Image lakat, fp;
	Gomb unlock, gShare;

	SpineAlapObj spa;

	public LevelFuggoleges(final Palya palya)
	{
		this.palya = palya;
		settings = Beallitasok.getInstance();
		setWidth(1000 * settings.kt.vzoom);
		setHeight(settings.kt.KEPERNYOMAGASSAGA);
		k = new Image(settings.tm.getTexturaRegio("blackBg"));
		// Backdrop opacity encodes state: 0.2 for playable levels, 0.5 once frissit finds the
		// level locked.
		k.addAction(Actions.alpha(.2f));
		k.setWidth(getWidth());
		k.setHeight(getHeight());
		addActor(k);

		Label levelNev = new Label(palya.palyaNev, new Label.LabelStyle(settings.bm.getBetu("ad_white_72").betu, null));
		levelNev.setWidth(getWidth());
		levelNev.setHeight(500 * settings.kt.vzoom);
		levelNev.setAlignment(Align.center);
		levelNev.setY(1900 * settings.kt.vzoom);
		levelNev.setX(0);
		addActor(levelNev);

		lakat = new Image(settings.tm.getTexturaRegio("locker"));
		lakat.setX((getWidth() - lakat.getWidth()) / 2);
		lakat.setY(800 * settings.kt.vzoom);
		addActor(lakat);

		// The platform texture name is built from the level's background type plus a fixed suffix.
		fp = new Image(settings.tm.getTexturaRegio(palya.backgroundType + "_levelSelectPlatform"));
		fp.setX(0 * settings.kt.vzoom);
		fp.setY(120 * settings.kt.vzoom);
		addActor(fp);

		fp.setOrigin(Align.center);
		fp.setScale(.8f);

		spa = new SpineAlapObj("spine/jumpHero.atlas", "spine/jumpHero.json", "standing", "default", .6f, false, true);
		spa.setPosition(270 * settings.kt.vzoom, 1120 * settings.kt.vzoom);
		addActor(spa);

		// Transparent tap area covering the whole card; added after the name, lock, platform and
		// hero so it receives taps over them, while the unlock and share buttons added later lie
		// above it.
		Group klikkfelulet = new Group();
		klikkfelulet.setWidth(getWidth());
		klikkfelulet.setHeight(getHeight());
		klikkfelulet.addListener(new ActorGestureListener()
		{
			@Override
			public void tap(InputEvent event, float x, float y, int pointer, int button)
			{
				// Lezárt pálya nem indítható
				if (palya.statusz != Palya.STATUSZ_ZART)
				{
					((MJ_JatekKepernyo) settings.fk.kepernyok.get("jatek")).inditPalya(palya);
					settings.fk.kepernyoValtasa(settings.fk.kepernyok.get("jatek"), new SimaValtasEffekt());
				}
			}
		});
		addActor(klikkfelulet);

		unlock = new Gomb(settings.eroforrasok.gs.get("unlock"));
		unlock.setY(100 * settings.kt.vzoom);
		unlock.setX((getWidth() - unlock.getWidth()) / 2);
		unlock.setOrigin(Align.center);
		unlock.setScale(.6f);
		addActor(unlock);

		unlock.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button)
			{
				// Shop items are looked up by the level's identifier; with no matching item the
				// tap does nothing but is still consumed by returning true.
				BoltElemAdat bea = settings.beaPalyak.get(palya.azonosito);
				if (bea != null)
				{
					System.out.println(bea.azonosito + " " + bea.megnevezes);
					bea.vasarol(true);
				}
				return true;
			}
		});

		gShare = new Gomb(settings.eroforrasok.gs.get("share"));
		gShare.setOrigin(Align.center);
		gShare.setScale(.45f);
		gShare.setX((getWidth() - gShare.getWidth()) / 2);
		gShare.setY(-130 * settings.kt.vzoom);
		addActor(gShare);

		gShare.addListener(new ActorGestureListener()
		{
			@Override
			public void tap(InputEvent event, float x, float y, int pointer, int button)
			{
				// Three cases: not logged in starts a login and posts from its success callback,
				// already logged in posts at once, and with no fb object the tap does nothing.
				if (settings.fb != null && !settings.fb.belepve)
				{
					settings.fb.belepes(new FBCallback()
					{

						@Override
						public void onSikeresBelepes()
						{
							// Login state is checked again inside the callback before posting.
							if (settings.fb != null && settings.fb.belepve)
							{
								settings.analitika.logEsemeny("FB", "POST", "SIKERES_PALYA");
								// Substitution values for both localized texts: the user's name
								// and the level name in lower case.
								String[] ertekek = new String[]{settings.fb.felhasznalo.nev,
										palya.palyaNev.toLowerCase()};
								settings.fb.post("https://www.facebook.com/appcenter/YOUR_FACEBOOK_APP_ID",
										settings.nyelv.getSzoveg("FBPalyaVegenCim", ertekek),
										settings.nyelv.getSzoveg("FBPalyaVegen", ertekek),
										"http://images.example/img/fbPost03.png", null);
							}
						}
					});
				}
				else if (settings.fb != null && settings.fb.belepve)
				{
					settings.analitika.logEsemeny("FB", "POST", "SIKERES_PALYA");
					String[] ertekek = new String[]{settings.fb.felhasznalo.nev, palya.palyaNev.toLowerCase()};
					settings.fb.post("https://www.facebook.com/appcenter/YOUR_FACEBOOK_APP_ID",
							settings.nyelv.getSzoveg("FBPalyaVegenCim", ertekek),
							settings.nyelv.getSzoveg("FBPalyaVegen", ertekek),
							"http://images.example/img/fbPost03.png", null);
				}
			}
		});

		// Stays hidden until frissit finds STATUSZ_NYITOTT_TELJESITETT.
		gShare.setVisible(false);
	}

	/**
	 * Refreshes the panel from palya.statusz. STATUSZ_ZART shows the lock; any other value shows
	 * the hero and platform, and STATUSZ_NYITOTT_TELJESITETT also shows the share button.
	 */
	public void frissit()
	{
		if (palya.statusz == Palya.STATUSZ_ZART)
		{
			spa.setVisible(false);
			fp.setVisible(false);
			k.addAction(Actions.alpha(.5f));

			// Csak akkor oldható fel, ha az előző pálya már nyitott
			boolean elozoNyitott = false;
			// Finds this level's index in its package by reference equality and checks only the
			// entry just before it; the first level (index 0), or one not found in the list, never
			// shows the unlock button.
			for (int i = 0; i < palya.csomag.palyak.size(); i++)
			{
				if (palya.csomag.palyak.get(i) == palya)
				{

					if (i > 0 && (palya.csomag.palyak.get(i - 1).statusz == Palya.STATUSZ_NYITOTT
							|| palya.csomag.palyak.get(i - 1).statusz == Palya.STATUSZ_NYITOTT_TELJESITETT))
					{
						elozoNyitott = true;
					}
					break;
				}
			}
			if (elozoNyitott)
			{
				unlock.setVisible(true);
			}
			else
			{
				unlock.setVisible(false);
			}
			lakat.setVisible(true);
		}
		else
		{
			if (palya.statusz == Palya.STATUSZ_NYITOTT_TELJESITETT)
			{
				gShare.setVisible(true);
			}
			else
			{
				gShare.setVisible(false);
			}
			spa.setVisible(true);
			fp.setVisible(true);
			k.addAction(Actions.alpha(.2f));
			lakat.setVisible(false);
			unlock.setVisible(false);
		}
	}
}
