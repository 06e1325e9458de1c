/*
 * Wraps the two texture regions into drawables once, so every button sharing a style shares the
 * same drawable objects.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.motor.hang.Hang;

/**
 * The look and click sound of a Gomb: the released and the pressed background, and how far a
 * text or icon moves and how it is scaled on it.
 */
public class GombStilus
{
	/**
	 * May be null, in which case Gomb plays nothing on a press.
	 */
	public Hang hang;
	public Drawable hatterFelengedett;
	public Drawable hatterLenyomott;
	public float betuEltolasaLenyomottAllapotbanX = 0;
	public float betuEltolasaLenyomottAllapotbanY = 0;
	public float ikonEltolasaX = 0;
	public float ikonEltolasaY = 0;
	/**
	 * Offsets default to 0 and the scale to 1, which means no shift and the original size.
	 */
	public float ikonMeretezes = 1;
	
	public GombStilus(Hang hang, TextureRegion felengedett, TextureRegion lenyomott)
	{
		this.hang = hang;
		hatterFelengedett = new TextureRegionDrawable(felengedett);
		hatterLenyomott = new TextureRegionDrawable(lenyomott);
	}
}
