/*
 * Draws an icon column with six translucent row backgrounds stacked over the full screen height,
 * with centred icons for time, best result, attempts and success. Everything is built once in the
 * constructor and nothing changes afterwards, so all four icons stay visible. The top row has only
 * a background and no icon.
 */
package com.calvatec.jatek.kepernyok;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.rendszer.Beallitasok;

public class PalyaStatFuggolegesIkonok extends Group {

	Palya palya;
	Group[] csoportok;
	Beallitasok settings;

	public PalyaStatFuggolegesIkonok(FomenuAblak fa) {
		palya = palya;
		csoportok = new Group[6];
		settings = Beallitasok.getInstance();
		// The column is 660*vzoom wide and as tall as the screen, and each standard row is one
		// sixth of that height.
		setWidth(660* settings.kt.vzoom);
		setHeight(settings.kt.KEPERNYOMAGASSAGA);
		
		csoportok[0] = new Group();
		csoportok[0].setWidth(getWidth());
		csoportok[0].setHeight(getHeight() / 6);
		csoportok[0].setY(getHeight() - csoportok[0].getHeight());
		Image hatter0 = new Image(settings.tm.getTexturaRegio("blackBg"));
		// The backgrounds alternate between 0.34 and 0.3 opacity, applied instantly when the stage
		// first updates them.
		hatter0.addAction(Actions.alpha(0.34f));	
		hatter0.setWidth(csoportok[0].getWidth());
		hatter0.setHeight(csoportok[0].getHeight());
		csoportok[0].addActor(hatter0);
		addActor(csoportok[0]);
		
		csoportok[1] = new Group();
		csoportok[1].setWidth(getWidth());
		csoportok[1].setHeight(getHeight() / 6);
		csoportok[1].setY(getHeight() - csoportok[1].getHeight() * 2);
		Image hatter1 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter1.addAction(Actions.alpha(0.3f));	
		hatter1.setWidth(csoportok[1].getWidth());
		hatter1.setHeight(csoportok[1].getHeight());
		csoportok[1].addActor(hatter1);
		Image ikonIdo = new Image(settings.tm.getTexturaRegio("iconTime"));
		// Centres the icon in the row using its unscaled size. With the origin at its centre,
		// setScale(0.34) shrinks it in place, so it stays centred.
		ikonIdo.setY((csoportok[1].getHeight() - ikonIdo.getHeight()) / 2 );
		ikonIdo.setX((csoportok[1].getWidth() - ikonIdo.getWidth()) / 2 );
		ikonIdo.setOrigin(Align.center);
		ikonIdo.setScale(0.34f);
		csoportok[1].addActor(ikonIdo);		
		addActor(csoportok[1]);

		csoportok[2] = new Group();
		csoportok[2].setWidth(getWidth());
		csoportok[2].setHeight(getHeight() / 6);
		csoportok[2].setY(getHeight() - csoportok[2].getHeight() * 3);
		Image hatter2 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter2.addAction(Actions.alpha(0.34f));	
		hatter2.setWidth(csoportok[2].getWidth());
		hatter2.setHeight(csoportok[2].getHeight());
		csoportok[2].addActor(hatter2);
		Image ikonLegjobb = new Image(settings.tm.getTexturaRegio("iconBest"));
		// Centring uses row 1's size, which matches this row's size because every standard row is
		// one sixth of the height.
		ikonLegjobb.setY((csoportok[1].getHeight() - ikonLegjobb.getHeight()) / 2);
		ikonLegjobb.setX((csoportok[1].getWidth() - ikonLegjobb.getWidth()) / 2);
		ikonLegjobb.setOrigin(Align.center);
		ikonLegjobb.setScale(0.34f);
		csoportok[2].addActor(ikonLegjobb);		
		addActor(csoportok[2]);

		csoportok[3] = new Group();
		csoportok[3].setWidth(getWidth());
		csoportok[3].setHeight(getHeight() / 6);
		csoportok[3].setY(getHeight() - csoportok[3].getHeight() * 4);
		Image hatter3 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter3.addAction(Actions.alpha(0.3f));	
		hatter3.setWidth(csoportok[3].getWidth());
		hatter3.setHeight(csoportok[3].getHeight());
		csoportok[3].addActor(hatter3);
		Image ikonProba = new Image(settings.tm.getTexturaRegio("iconAttempt"));
		ikonProba.setY((csoportok[1].getHeight() - ikonProba.getHeight()) / 2);
		ikonProba.setX((csoportok[1].getWidth() - ikonProba.getWidth()) / 2);
		ikonProba.setOrigin(Align.center);
		ikonProba.setScale(0.34f);
		csoportok[3].addActor(ikonProba);		
		addActor(csoportok[3]);

		csoportok[4] = new Group();
		csoportok[4].setWidth(getWidth());
		// This group is two rows tall. Its y of height - 2h*3 works out to 0, so with a height of
		// 1280 it spans y 0 to about 426.7 and covers the bottom two row slots.
		csoportok[4].setHeight(getHeight() / 6*2);
		csoportok[4].setY(getHeight() - csoportok[4].getHeight() * 3);
		Image hatter4 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter4.addAction(Actions.alpha(0.34f));	
		hatter4.setWidth(csoportok[4].getWidth());
		hatter4.setHeight(csoportok[4].getHeight());
		csoportok[4].addActor(hatter4);
		Image ikonOk = new Image(settings.tm.getTexturaRegio("iconOk"));
		// Placed from the group's bottom at groupHeight - iconHeight + 200*vzoom, so its position
		// depends on the screen scale as well as on the icon's own size.
		ikonOk.setY(csoportok[4].getHeight() - ikonOk.getHeight() + (200* settings.kt.vzoom));
		ikonOk.setX((csoportok[4].getWidth() - ikonOk.getWidth()) / 2);
		ikonOk.setOrigin(Align.center);
		ikonOk.setScale(0.34f);
		csoportok[4].addActor(ikonOk);
		addActor(csoportok[4]);
	}

	


}
