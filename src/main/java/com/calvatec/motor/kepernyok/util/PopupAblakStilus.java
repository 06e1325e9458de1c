/*
 * A plain data holder that a popup reads to place its header, caption, content area and up to
 * three bottom buttons.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.calvatec.motor.betuk.Betu;
import com.calvatec.motor.ui.GombStilus;

/**
 * Layout of a PopupAblak. Offsets are measured from the background's corner.
 */
public class PopupAblakStilus
{
	public TextureRegion hatter, fejlecHatter;
	/**
	 * rendezes starts at 1. Every other number starts at 0, and every reference starts at null
	 * until set.
	 */
	public int rendezes = 1;
	public float xEltolas, yEltolas;
	public float fejlecX, fejlecY;
	public Betu betu;
	public int fejlecFeliratRendezes;
	public float fejlecFeliratX, fejlecFeliratY, fejlecFeliratSzelesseg, fejlecFeliratMagassag;
	public GombStilus jobbFelsoGombStilus;
	public float jobbFelsoGombX, jobbFelsoGombY;
	public float tartalomX, tartalomY, tartalomSzelesseg, tartalomMagassag;
	public float balGombX, balGombY, kozepsoGombX, kozepsoGombY, jobbGombX, jobbGombY;
}
