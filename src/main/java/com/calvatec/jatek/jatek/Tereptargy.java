/*
 * Contract for level objects such as VegeObj: a type code from the constants below, collision
 * rectangles, position and width, and hit and reset hooks.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.math.Rectangle;

public interface Tereptargy {
	
	public static final int PLATFORM = 1;
	public static final int PUCOK = 2;
	public static final int INVERZPUCOK = 3;
	public static final int SPECKO1 = 4;
	public static final int LEBEGOPLATFORM = 5;
	public static final int VEGE = 6;
	
	public void reset();
	public void eltalal();
	public boolean helybenHalMeg();
	public int getTipus();
	public Rectangle[] getUtkozoFeluletek();
	public float getXPozicio();
	public float getYPozicio();
	public float getSzelesseg();
	public Rectangle getVisszapattanoFelulet();
	public Rectangle getGyalogloFelulet();
	public void setPozicio(float newX, float newY);
	public void speckotEltalalt();
	public int getSpeckoId();
	
}
