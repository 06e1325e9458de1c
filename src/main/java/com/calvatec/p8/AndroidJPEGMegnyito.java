/*
 * Loads a JPEG file into a libGDX Pixmap. Android's BitmapFactory decodes the stream, the bitmap
 * is re-encoded as PNG bytes, and Pixmap's byte-array constructor decodes those bytes.
 */
package com.calvatec.p8;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.StreamUtils;
import com.calvatec.motor.jpg.JPEGMegnyito;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AndroidJPEGMegnyito extends JPEGMegnyito {

	@Override
	public Pixmap megnyit(FileHandle filenev) {
		InputStream is = filenev.read();

		Bitmap bitmap = BitmapFactory.decodeStream(is);
		StreamUtils.closeQuietly(is);

		// re-encode as PNG so the Pixmap can decode it, growing the buffer until it fits
		int capacity = bitmap.getWidth() * bitmap.getHeight() * 2;
		byte[] pngData;
		while (true) {
			ByteArrayOutputStream output = new ByteArrayOutputStream(capacity);
			// PNG is lossless, so Android ignores the quality value 0.
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 0, output)) {
				pngData = output.toByteArray();
				break;
			}
			// Example: a 100×100 bitmap starts with a 20000-byte buffer, then 30000, then 45000.
			capacity = capacity * 3 / 2;
		}

		return new Pixmap(pngData, 0, pngData.length);
	}
}
