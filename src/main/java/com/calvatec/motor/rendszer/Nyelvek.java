/*
 * Checks that the language file exists before making a Nyelv. null means no such language; the
 * returned Nyelv is not yet loaded.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.Gdx;

/**
 * The languages are the files nyelv/<nyelvkod>.xml.
 */
public class Nyelvek
{
	public Nyelv getNyelv(String nyelvkod)
	{
		if (Gdx.files.internal("nyelv/" + nyelvkod + ".xml").exists())
			return new Nyelv(nyelvkod);
		return null;
	}
}
