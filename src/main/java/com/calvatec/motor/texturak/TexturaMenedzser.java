/*
 * Loads atlases in two steps on the given AssetManager. First queue one by name, then, once the
 * manager has loaded it, register it for region lookups. Only registered atlases are searched.
 */
package com.calvatec.motor.texturak;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;

/**
 * Atlases from the resolution's folder: <konyvtar><nev>.atlas. Regions are looked up by name in
 * every initialised atlas, in the order they were initialised.
 */
public class TexturaMenedzser
{
	String konyvtar;
	AssetManager am;
	ArrayList<TextureAtlas> atlaszok = new ArrayList<TextureAtlas>();
	
	public TexturaMenedzser(String konyvtar, AssetManager am)
	{
		this.konyvtar = konyvtar;
		this.am = am;
	}
	
	public void atlaszBetolteseAsync(String nev)
	{
		am.load(konyvtar + nev + ".atlas", TextureAtlas.class);
	}
	
	public void betoltottAtlaszInicializalasa(String nev)
	{
		// AssetManager.get throws when the atlas isn't loaded yet, so call this only after the
		// manager has finished.
		atlaszok.add(am.get(konyvtar + nev + ".atlas", TextureAtlas.class));
	}
	
	/**
	 * A missing name is logged and gives null.
	 */
	public TextureRegion getTexturaRegio(String nev)
	{
		// The first atlas that has the name wins, so an earlier-registered atlas shadows a
		// same-named region in later ones.
		for (TextureAtlas atlasz : atlaszok)
		{
			TextureRegion tr = atlasz.findRegion(nev);
			if (tr != null)
				return tr;
		}
		// Level 100 passes any set threshold up to 100.
		Beallitasok.getInstance().l.log(100, "Nincs ilyen textura: " + nev);
		return null;
	}
}
