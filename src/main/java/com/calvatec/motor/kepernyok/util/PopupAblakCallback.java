/*
 * Lets a popup's owner take over the corner button and the hardware back key.
 */
package com.calvatec.motor.kepernyok.util;

/**
 * Asked first by PopupAblak; returning true tells it the press was handled.
 */
public interface PopupAblakCallback
{
	public boolean jobbFelsoGombraKlikk();
	public boolean HWVisszaGomb();
}
