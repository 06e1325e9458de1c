/*
 * Loads fonts synchronously into a map keyed by name, then sets linear filtering on all of them at
 * once. betoltottBetukInicializalasa touches only fonts already in the map, so it belongs after
 * the loads; getBetu then hands fonts out by the name given at load.
 */
package com.calvatec.motor.betuk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * Bitmap fonts from the resolution's folder: <konyvtar><file>.fnt with its page image, kept by
 * name. An unknown name gives null. Fonts load at once, so the AssetManager is not used.
 */
public class BetuMenedzser
{
	String konyvtar;
	HashMap<String, Betu> betuk = new HashMap<String, Betu>();
	
	public BetuMenedzser(String konyvtar, AssetManager am)
	{
		this.konyvtar = konyvtar;
	}
	
	/**
	 * Loads at once, with the page image as a 16-bit RGBA4444 texture.
	 */
	public void betuBetolteseSyncRGBA4444(String nev, String file)
	{
		// libGDX resolves the page image paths in the data relative to the .fnt file, so they can
		// go straight to Gdx.files.internal.
		BitmapFont.BitmapFontData adat = new BitmapFont.BitmapFontData(Gdx.files.internal(konyvtar + file + ".fnt"), false);
		// Only the first page image is loaded, so a font must fit on one page.
		Texture lap = new Texture(Gdx.files.internal(adat.imagePaths[0]), Pixmap.Format.RGBA4444, false);
		// The true flag makes libGDX round glyph positions to whole pixels. A name loaded twice
		// keeps the later font.
		betuk.put(nev, new Betu(new BitmapFont(adat, new TextureRegion(lap), true)));
	}
	
	/**
	 * The loaded fonts are drawn smoothed when scaled.
	 */
	public void betoltottBetukInicializalasa()
	{
		for (Betu b : betuk.values())
			b.betu.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	
	public Betu getBetu(String nev)
	{
		return betuk.get(nev);
	}
}
