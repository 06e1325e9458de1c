/*
 * Cycles through rotation entries, one per XML child, with szamlalo as the shared cursor. The
 * first indulas calls only count up and show nothing. After that, each megjelenit shows the entry
 * at the cursor and advances, wrapping to the start after the last entry. vanreklam moves the same
 * cursor, but only past entries that have nothing to show, so a following
 * megjelenitVanReklamEllenorzesUtan shows the entry it approved.
 */
package com.calvatec.motor.reklam;

import com.badlogic.gdx.utils.XmlReader;

import java.util.ArrayList;

public class ReklamIsmetles {
	int szamlalo=0;
	int indulas=0;
	boolean kikapcsolt=false;
	String azonosito;
	
	ArrayList<ReklamIsmetlesElem> elemek=new ArrayList<ReklamIsmetlesElem>();
	ReklamIsmetlesElem aktualisElem;
	
	ReklamFeluletek rfek;
	
	public ReklamIsmetles(ReklamFeluletek rfek,XmlReader.Element reklamIsmetles)
	{
		this.rfek=rfek;
		azonosito=reklamIsmetles.getAttribute("azonosito");
		indulas=reklamIsmetles.getIntAttribute("indulas",0);
		for(int i=0;i<reklamIsmetles.getChildCount();i++)
		{
			System.out.println("ismik "+reklamIsmetles.getChild(i));
			elemek.add(new ReklamIsmetlesElem(rfek,reklamIsmetles.getChild(i)));
		}
	}
	/**
	 * Example with indulas 2 and three entries: the first two calls raise szamlalo to 2 and return
	 * false. The third sees indulas equal to szamlalo, resets both to 0 and checks entry 0. From
	 * then on indulas stays 0, so the warm-up never repeats.
	 */
	public boolean vanreklam(){
		boolean vissza=false;
		
		aktualisElem=null;
		if(indulas>szamlalo)
			szamlalo++;
		else
		{
			if(indulas==szamlalo)
			{
				indulas=0;
				szamlalo=0;
			}
			// An entry that declines is skipped by advancing, so the next call tries the following
			// one; an approved entry leaves the cursor in place.
			if(elemek.size()>szamlalo)
			{
				aktualisElem=elemek.get(szamlalo);
				if(aktualisElem!=null)
				{
					vissza=aktualisElem.vanreklam();
					if(!vissza)
						szamlalo++;
				}
				else
					szamlalo++;
			}
			else
			{
				// After the last entry the cursor wraps to the first one.
				szamlalo=0;
				aktualisElem=elemek.get(szamlalo);
				if(aktualisElem!=null)
				{
					vissza=aktualisElem.vanreklam();
					if(!vissza)
						szamlalo++;
				}
				else
					szamlalo++;
			}
		}
		return vissza;
	}
	public void megjelenitVanReklamEllenorzesUtan(){
		aktualisElem=null;
		if(elemek.size()>szamlalo)
		{
			aktualisElem=elemek.get(szamlalo);
			if(aktualisElem!=null)
				aktualisElem.megjelenit();
			szamlalo++;
		}
		else
		{
			szamlalo=0;
			aktualisElem=elemek.get(szamlalo);
			if(aktualisElem!=null)
				aktualisElem.megjelenit();
			szamlalo++;
		}
	}
	/**
	 * Unlike vanreklam, this advances after every show, whether or not the entry had anything to
	 * display.
	 */
	public void megjelenit(){
		aktualisElem=null;
		if(indulas>szamlalo)
			szamlalo++;
		else
		{
			if(indulas==szamlalo)
			{
				indulas=0;
				szamlalo=0;
			}
			if(elemek.size()>szamlalo)
			{
				aktualisElem=elemek.get(szamlalo);
				if(aktualisElem!=null)
				{
					aktualisElem.megjelenit();
				}
				szamlalo++;
			}
			else
			{
				szamlalo=0;
				aktualisElem=elemek.get(szamlalo);
				if(aktualisElem!=null)
				{
					aktualisElem.megjelenit();
				}
				szamlalo++;
			}
		}
	}
	/**
	 * Hides whichever entry was last selected, if any.
	 */
	public void kikapcsol(){
		kikapcsolt=true;
		if(aktualisElem!=null)
			aktualisElem.elrejt();
	}
}
