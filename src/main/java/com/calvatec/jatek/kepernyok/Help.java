/*
 * Full-screen help overlay that centres a help image with a button under it. megjelenit stores the
 * game screen and slides the overlay into view; tapping the button slides it back out, hides it,
 * then lets the stored screen start play.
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

public class Help extends Group
{
	Beallitasok settings = Beallitasok.getInstance();
	MJ_JatekKepernyo screen;

	public Help()
	{
		setWidth(settings.kt.KEPERNYOSZELESSEGE);
		setHeight(settings.kt.KEPERNYOMAGASSAGA);
		
		Image kep;
		kep = new Image(settings.tm.getTexturaRegio("helpImage"));
		kep.setX((getWidth()-kep.getWidth())/2);
		kep.setY((getHeight()-kep.getHeight())/2);
		addActor(kep);
		
		Gomb gotit;
		gotit = new Gomb(settings.eroforrasok.gs.get("gotit"));
		gotit.setOrigin(Align.center);
		gotit.setScale(1f);
		gotit.setX((settings.kt.KEPERNYOSZELESSEGE-gotit.getWidth())/2);
		// The button sits 150 scaled units below the bottom edge of the image.
		gotit.setY(kep.getY()-150*settings.kt.vzoom);
		addActor(gotit);

		gotit.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button)
			{
				// Felcsúsztatja a képernyőről, majd elindítja a játékot
				addAction(Actions.sequence(Actions.moveTo(0, 0 - settings.kt.KEPERNYOMAGASSAGA, .4f, Interpolation.swing),
						Actions.visible(false), Actions.run(new Runnable()
						{
							@Override
							public void run()
							{
								// screen stays null until megjelenit has run, so a tap before that
								// only hides the overlay.
								if (screen != null)
									screen.helpUtanIndit();
							}
						})));

				return true;
			}
		});
	}
	
	public void megjelenit(MJ_JatekKepernyo screen)
	{
		this.screen = screen;
		// Jumps first to one screen height below the origin, so the slide-in always starts off
		// screen, even after an earlier hide.
		addAction(Actions.sequence(Actions.moveTo(0, 0-settings.kt.KEPERNYOMAGASSAGA),
				Actions.visible(true), Actions.moveTo(0, 0, .4f, Interpolation.swing),
				Actions.run(new Runnable()
		{
			
			@Override
			public void run()
			{
			}
		})));		
	}
}
