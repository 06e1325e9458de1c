/*
 * Builds a translucent, full-height column of six equal rows that shows one level's saved stats
 * and fills it on demand. The constructor lays out the rows with placeholder text and a hidden
 * icon. After that, frissit must be called, and called again whenever the stats change, to copy
 * the level's identifier and stored values into the rows. The Palya passed in is kept, so frissit
 * reads that object's current azonosito and statusz on each call.
 */
package com.calvatec.jatek.kepernyok;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.util.DatumFunkciok;

public class PalyaStatFuggoleges extends Group {

	Palya palya;
	/**
	 * Row groups from top to bottom: index 0 is the top row and index 5 is the bottom row, which
	 * holds only ikon.
	 */
	Group[] csoportok;
	/**
	 * Text for rows 0 to 4, filled by frissit in this order: identifier, time, percent, failed
	 * count, successful count.
	 */
	Label[] labelek;
	Beallitasok settings;
	Image ikon;

	public PalyaStatFuggoleges(Palya p) {
		palya = p;
		csoportok = new Group[6];
		labelek = new Label[6];
		settings = Beallitasok.getInstance();
		// Width scales with vzoom and height is the full screen height, so every row is exactly
		// one sixth of the screen tall.
		setWidth(720 * settings.kt.vzoom);
		setHeight(settings.kt.KEPERNYOMAGASSAGA);

		csoportok[0] = new Group();
		csoportok[0].setWidth(getWidth());
		csoportok[0].setHeight(getHeight() / 6);
		// Rows stack down from the top edge, with row i at y = height - rowHeight*(i+1). With a
		// height of 1280 each row is about 213.3 tall, row 0 sits at y≈1066.7 and row 5 at y=0.
		csoportok[0].setY(getHeight() - csoportok[0].getHeight());
		Image hatter0 = new Image(settings.tm.getTexturaRegio("blackBg"));
		// alpha with no duration is an instant action, so the tint takes effect when the stage
		// first updates the actor. The rows alternate between 0.5 and 0.3 opacity, except that the
		// two bottom rows are both 0.5.
		hatter0.addAction(Actions.alpha(0.5f));	
		hatter0.setWidth(csoportok[0].getWidth());
		hatter0.setHeight(csoportok[0].getHeight());
		csoportok[0].addActor(hatter0);
		// Shows "--" until frissit runs. The label is sized to the whole row and centred, so text
		// of any length stays centred in the row.
		labelek[0] = new Label("--", new LabelStyle(settings.bm.getBetu("sg_sarga_kicsi").betu, null));
		labelek[0].setWidth(csoportok[0].getWidth());
		labelek[0].setHeight(csoportok[0].getHeight());
		labelek[0].setAlignment(Align.center);
		labelek[0].setY(0);
		labelek[0].setX(0);
		csoportok[0].addActor(labelek[0]);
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
		labelek[1] = new Label("--", new LabelStyle(settings.bm.getBetu("sg_sarga_kicsi").betu, null));
		labelek[1].setWidth(csoportok[0].getWidth());
		labelek[1].setHeight(csoportok[0].getHeight());
		labelek[1].setAlignment(Align.center);
		labelek[1].setY(0);
		labelek[1].setX(0);
		csoportok[1].addActor(labelek[1]);
		addActor(csoportok[1]);

		csoportok[2] = new Group();
		csoportok[2].setWidth(getWidth());
		csoportok[2].setHeight(getHeight() / 6);
		csoportok[2].setY(getHeight() - csoportok[2].getHeight() * 3);
		Image hatter2 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter2.addAction(Actions.alpha(0.5f));	
		hatter2.setWidth(csoportok[2].getWidth());
		hatter2.setHeight(csoportok[2].getHeight());
		csoportok[2].addActor(hatter2);
		labelek[2] = new Label("--", new LabelStyle(settings.bm.getBetu("sg_sarga_kicsi").betu, null));
		labelek[2].setWidth(csoportok[2].getWidth());
		labelek[2].setHeight(csoportok[2].getHeight());
		labelek[2].setAlignment(Align.center);
		labelek[2].setY(0);
		labelek[2].setX(0);
		csoportok[2].addActor(labelek[2]);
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
		labelek[3] = new Label("--", new LabelStyle(settings.bm.getBetu("sg_sarga_kicsi").betu, null));
		labelek[3].setWidth(csoportok[0].getWidth());
		labelek[3].setHeight(csoportok[0].getHeight());
		labelek[3].setAlignment(Align.center);
		labelek[3].setY(0);
		labelek[3].setX(0);
		csoportok[3].addActor(labelek[3]);
		addActor(csoportok[3]);

		csoportok[4] = new Group();
		csoportok[4].setWidth(getWidth());
		csoportok[4].setHeight(getHeight() / 6);
		csoportok[4].setY(getHeight() - csoportok[4].getHeight() * 5);
		Image hatter4 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter4.addAction(Actions.alpha(0.5f));	
		hatter4.setWidth(csoportok[4].getWidth());
		hatter4.setHeight(csoportok[4].getHeight());
		csoportok[4].addActor(hatter4);
		labelek[4] = new Label("--", new LabelStyle(settings.bm.getBetu("sg_sarga_kicsi").betu, null));
		labelek[4].setWidth(csoportok[4].getWidth());
		labelek[4].setHeight(csoportok[4].getHeight());
		labelek[4].setAlignment(Align.center);
		labelek[4].setY(0);
		labelek[4].setX(0);
		csoportok[4].addActor(labelek[4]);
		addActor(csoportok[4]);

		csoportok[5] = new Group();
		csoportok[5].setWidth(getWidth());
		csoportok[5].setHeight(getHeight() / 6);
		csoportok[5].setY(getHeight() - csoportok[5].getHeight() * 6);
		Image hatter5 = new Image(settings.tm.getTexturaRegio("blackBg"));
		hatter5.addAction(Actions.alpha(0.5f));	
		hatter5.setWidth(csoportok[5].getWidth());
		hatter5.setHeight(csoportok[5].getHeight());
		csoportok[5].addActor(hatter5);
		ikon = new Image(settings.tm.getTexturaRegio("iconOk"));
		// The y is measured from the row's bottom as rowHeight - iconHeight + 300*vzoom. When the
		// icon is shorter than 300*vzoom, it therefore reaches above the row's top edge.
		ikon.setY(csoportok[5].getHeight() - ikon.getHeight() + (300* settings.kt.vzoom));
		ikon.setX((csoportok[5].getWidth() - ikon.getWidth()) / 2);
		// Scaling around the centre shrinks the icon to 0.34 in place. The x computed from the
		// unscaled width therefore still centres it.
		ikon.setOrigin(Align.center);
		ikon.setScale(0.34f);
		csoportok[5].addActor(ikon);
		// Stays hidden until frissit reads a successful-run count above zero.
		ikon.setVisible(false);
		addActor(csoportok[5]);

	}

	/**
	 * Each stat is read from the store under the key azonosito plus a suffix, and a missing key
	 * reads as 0. For STATUSZ_ZART the stat rows show "-" and the icon's visibility is left as it was.
	 */
	public void frissit(){
		labelek[0].setText(palya.azonosito);
		// A locked level shows dashes in all four stat rows and does not read the store at all.
		if(palya.statusz==Palya.STATUSZ_ZART){
			labelek[1].setText("-");
			labelek[2].setText("-");
			labelek[3].setText("-");
			labelek[4].setText("-");
		}else{
			// The stored time is treated as milliseconds and turned into display text by msToIdo2.
			labelek[1].setText(DatumFunkciok.msToIdo2(settings.ad.getAdattarolo(settings.adattarolNev).getLong(palya.azonosito + "-ido", 0)));
			// Concatenating with an empty string turns each long into text. The percent row also
			// gets a literal "%", so a stored 85 shows as "85%".
			labelek[2].setText(""
					+ settings.ad.getAdattarolo(settings.adattarolNev).getLong(palya.azonosito + "-szazalek", 0) + "%");
			labelek[3].setText(""
					+ settings.ad.getAdattarolo(settings.adattarolNev).getLong(palya.azonosito + "-sikertelen", 0));
			labelek[4].setText(""
					+ settings.ad.getAdattarolo(settings.adattarolNev).getLong(palya.azonosito + "-sikeres", 0));

			// Reads the successful-run count a second time. Any value above zero, such as 1, shows
			// the icon and 0 hides it, so the icon matches the number shown in row 4.
			if(settings.ad.getAdattarolo(settings.adattarolNev).getLong(palya.azonosito + "-sikeres", 0)>0){
					ikon.setVisible(true);			
			}else{
				ikon.setVisible(false);	
			}
		}
	}
}
