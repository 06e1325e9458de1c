/*
 * Wraps one BitmapFont, so BetuMenedzser can keep its fonts by name.
 */
package com.calvatec.motor.betuk;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Betu
{
	public BitmapFont betu;
	
	public Betu(BitmapFont betu)
	{
		this.betu = betu;
	}
}
