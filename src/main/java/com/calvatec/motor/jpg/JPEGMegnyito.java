/*
 * Lets a platform choose how an image file is decoded into a Pixmap.
 */
package com.calvatec.motor.jpg;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

public abstract class JPEGMegnyito
{
	public abstract Pixmap megnyit(FileHandle filenev);
}
