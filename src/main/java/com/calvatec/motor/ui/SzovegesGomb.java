/*
 * Adds one label covering the whole button, with its text centred.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A Gomb with a text centred on it, in libGDX's own font: the style names no font.
 */
public class SzovegesGomb extends Gomb
{
	public Label felirat;
	
	public SzovegesGomb(GombStilus gombStilus, String szoveg)
	{
		super(gombStilus);
		// A new BitmapFont for each button, and a null colour in the style.
		felirat = new Label(szoveg, new Label.LabelStyle(new BitmapFont(), null));
		// super has already sized the group, so the label spans the button and its centred text
		// sits in the middle.
		felirat.setSize(getWidth(), getHeight());
		felirat.setAlignment(Align.center);
		addActor(felirat);
	}
}
