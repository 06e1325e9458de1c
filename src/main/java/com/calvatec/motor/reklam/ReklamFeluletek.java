/*
 * Registry of ad surfaces and rotation schedules, each found by its azonosito string.
 * inicializalas reads the ReklamokIsmetlodes elements and builds one ReklamIsmetles per element.
 * It prefers XML delivered through parameter updates and otherwise uses the bundled
 * xml/reklam.xml. Each rotation entry looks up its surfaces by name while being built, so
 * reklamFeluletek must be filled before inicializalas runs. The display methods do nothing when
 * kikapcsolt is set or when the network check fails.
 */
package com.calvatec.motor.reklam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;

public class ReklamFeluletek {

	/**
	 * Switch checked by the display methods; elrejt and kikapcsolReklamIsmetles ignore it.
	 */
	public boolean kikapcsolt=false;
	public boolean debug=false;
	public String debugHashAdmob="YOUR_ADMOB_TEST_DEVICE_HASH";
	
	public Beallitasok b= Beallitasok.getInstance();
	public ArrayList<ReklamFelulet> reklamFeluletek=new ArrayList<ReklamFelulet>();
	public ArrayList<ReklamIsmetles> reklamIsmetlesek=new ArrayList<ReklamIsmetles>();
	
	
	public void utoInicializalas()
	{
		
	}
	public void inicializalas()
	{
		XmlReader.Element reklamXML = b.parameterFrissitesek.getReklamXML();
		if (reklamXML==null) {
			XmlReader xml = new XmlReader();
			FileHandle reklamFile = Gdx.files.internal("xml/reklam.xml");
			// A failure is only printed. The rotation list can then be empty or hold the elements
			// built before the error.
			try {
				Array<XmlReader.Element> ismetlesElemek = xml.parse(reklamFile).getChildrenByName("ReklamokIsmetlodes");
				for(XmlReader.Element e:ismetlesElemek)
				{
					ReklamIsmetles ismetles=new ReklamIsmetles(this,e);
					reklamIsmetlesek.add(ismetles);
				}
			} catch(Exception e)
			{
				System.out.println(e);
			}
		} else
		{
			Array<XmlReader.Element> ismetlesElemek = reklamXML.getChildrenByName("ReklamokIsmetlodes");
			for(XmlReader.Element e:ismetlesElemek)
			{
				ReklamIsmetles ismetles=new ReklamIsmetles(this,e);
				reklamIsmetlesek.add(ismetles);
			}
		}
	}
	public void inicializalas2()
	{
		
	}
	public void onResume()
	{
	}
	public void onPause()
	{
	}
	public void onDestroy()
	{
	}
	public void onCreate()
	{
	}
	/**
	 * Linear search by exact name that returns the first match, or null when none matches.
	 */
	public ReklamFelulet getReklamFelulet(String nev)
	{
		ReklamFelulet t=null;
		for(int i=0;i<reklamFeluletek.size();i++)
		{
			if(reklamFeluletek.get(i).azonosito.equals(nev))
			{
				t=reklamFeluletek.get(i);
				break;
			}
		}
		return t;
	}
	public ReklamIsmetles getReklamIsmetles(String nev)
	{
		ReklamIsmetles t=null;
		for(int i=0;i<reklamIsmetlesek.size();i++)
		{
			if(reklamIsmetlesek.get(i).azonosito.equals(nev))
			{
				t=reklamIsmetlesek.get(i);
				break;
			}
		}
		return t;
	}
	/**
	 * Unlike the display methods, elrejt and megjelenit have no null check, so the name must be
	 * registered.
	 */
	public void elrejt(String azonosito)
	{
		getReklamFelulet(azonosito).elrejt();
	}
	public void megjelenit(String azonosito)
	{
		if(!kikapcsolt)
		{
			getReklamFelulet(azonosito).megjelenit();
		}
	}
	public void megjelenitReklamIsmetles(String azonosito)
	{
		if(!kikapcsolt)
		{
			// When b.kh is null the network check is skipped; otherwise its vanNet must return
			// true.
			if(b.kh==null || b.kh.vanNet())
				if(getReklamIsmetles(azonosito)!=null)
					getReklamIsmetles(azonosito).megjelenit();
		}
	}
	public void megjelenitVanReklamEllenorzesUtan(String azonosito)
	{
		if(!kikapcsolt)
		{
			if(b.kh==null || b.kh.vanNet())
				if(getReklamIsmetles(azonosito)!=null)
					getReklamIsmetles(azonosito).megjelenitVanReklamEllenorzesUtan();
		}
	}
	/**
	 * Returns false when ads are off, the network check fails or the name is unknown. Otherwise it
	 * asks the rotation, which also advances that rotation's counter.
	 */
	public boolean vanReklamReklamIsmetlesnel(String azonosito)
	{
		if(!kikapcsolt)
		{
			if(b.kh==null || b.kh.vanNet())
				if(getReklamIsmetles(azonosito)!=null)
					return getReklamIsmetles(azonosito).vanreklam();
		}
		return false;
	}
	public void kikapcsolReklamIsmetles(String azonosito)
	{
		if(getReklamIsmetles(azonosito)!=null)
			getReklamIsmetles(azonosito).kikapcsol();
	}
}
