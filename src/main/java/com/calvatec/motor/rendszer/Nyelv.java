/*
 * Loads one language's texts into a map, then serves them by key with the numbered placeholders
 * filled in. betolt must run before getSzoveg returns anything.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashMap;

/**
 * The texts of one language from nyelv/<nyelvkod>.xml: <Nyelv><Szoveg nev="...">text</Szoveg>...
 * In a text, {0}, {1}, ... stand for the values given to getSzoveg.
 */
public class Nyelv
{
	public String nyelvkod;
	HashMap<String, String> szovegek = new HashMap<String, String>();
	
	public Nyelv(String nyelvkod)
	{
		this.nyelvkod = nyelvkod;
	}
	
	public void betolt()
	{
		XmlReader.Element gyoker = new XmlReader().parse(Gdx.files.internal("nyelv/" + nyelvkod + ".xml"));
		// A repeated nev overwrites the text read earlier for it.
		for (XmlReader.Element e : gyoker.getChildrenByName("Szoveg"))
			szovegek.put(e.getAttribute("nev"), e.getText());
	}
	
	public String getSzoveg(String kulcs, String[] ertekek)
	{
		// An unknown key gives null, and the loop then throws unless ertekek is empty. Example:
		// "Level {0} of {1}" with {"3", "5"} gives "Level 3 of 5".
		String szoveg = szovegek.get(kulcs);
		for (int i = 0; i < ertekek.length; i++)
			szoveg = szoveg.replace("{" + i + "}", ertekek[i]);
		return szoveg;
	}
}
