/*
 * Builds the Pixmap straight from the handle; the caller owns it and must dispose it.
 */
package com.calvatec.motor.jpg;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Decodes with libGDX's own image decoder, which reads JPEG as well.
 */
public class SimaJPEGMegnyito extends JPEGMegnyito
{
	@Override
	public Pixmap megnyit(FileHandle filenev)
	{
		return new Pixmap(filenev);
	}
}
