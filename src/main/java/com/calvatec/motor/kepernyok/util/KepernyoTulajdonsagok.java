/*
 * Turns the device's pixel size, the offered resolution folders and the orientation into three
 * things the engine reads: the screen size, the zoom and the image folder.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.Gdx;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;

/**
 * The screen's size in pixels and the zoom from the virtual layout to it. The shorter side is the
 * forced resolution when it is offered, otherwise the first offered; the longer side follows the
 * device's aspect.
 */
public class KepernyoTulajdonsagok
{
	public int KEPERNYOSZELESSEGE;
	public int KEPERNYOMAGASSAGA;
	public float vzoom;
	public String kepKonyvtarUtvonal;
	
	public KepernyoTulajdonsagok(VirtualisFelbontas vf, TamogatottFelbontasok tf, boolean allo, int kenyszeritettFelbontas)
	{
		int rovid = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		int hosszu = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// An empty felbontasok throws here. A non-numeric entry throws NumberFormatException in
		// the loop.
		String felbontas = tf.felbontasok[0];
		for (String f : tf.felbontasok)
			if (Integer.parseInt(f) == kenyszeritettFelbontas)
				felbontas = f;
		int r = Integer.parseInt(felbontas);
		// Example: on a 1920x1080 device with the 720 folder chosen, h = round(720 * 1920 / 1080)
		// = 1280. Lying (allo false), that gives 1280x720 and the folder "720/".
		int h = Math.round((float) r * hosszu / rovid);
		KEPERNYOSZELESSEGE = allo ? r : h;
		KEPERNYOMAGASSAGA = allo ? h : r;
		vzoom = allo ? (float) r / vf.szelesseg : (float) r / vf.magassag;
		kepKonyvtarUtvonal = felbontas + "/";
	}
}
