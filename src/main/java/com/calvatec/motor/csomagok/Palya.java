/*
 * Holds one level of a package. The constructor reads speed segments, the end coordinate and the
 * background from csomagok/<package>/<azonosito>.xml. It then reconciles stars, status and best
 * score with the shared Adattarolo, writing defaults for missing keys, and saves. Keys follow the
 * pattern "p-<azonosito>-<field>". Recording a successful result updates the stored stars, the
 * running total "osszescsillag" and the best score. It then marks the level completed, which
 * unlocks the next level through the owning Csomag.
 */
package com.calvatec.motor.csomagok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.rendszer.Beallitasok;

public class Palya {
	public static final int HATTER_ICE = 1;
	public static final int HATTER_FOREST = 2;
	
	public static final int STATUSZ_NYITOTT = 1;
	public static final int STATUSZ_NYITOTT_TELJESITETT = 2;
	public static final int STATUSZ_ZART = 3;
	public String nev = "";
	public String palyavalasztoIkonTextura; //textúra nevek, ami a pályaválasztón megjelenik ikonként
	public String palyaNev = "";
	public String leiras = "";
	public String azonosito = "";
	public String backgroundType = "";
	public int statusz = 0;
	public int csillagokSzama = 0;
	public int legnagyobbPont = 0;
	public boolean adatokBetoltve = false;
	public int elotteTeendo = 0;
	public int palyaStilus = 1;
	
	public float[] sebessegek;
	public float[] sebessegHonnantol;
	public float palyaVegeX;
	public Beallitasok b;
	
	/**
	 * Stored already multiplied by b.kt.vzoom in the constructor.
	 */
	public float x = 0, y = 0; //koordináták a pályaválasztón
	
	public XmlReader.Element rootElement;
	public XmlReader.Element stage;
	public XmlReader.Element e;
	
	public Csomag csomag;
	public Adattarolo a;
	
	public Palya(Csomag csomag, Adattarolo storage, String azonosito, int statusz, String palyanev, float x, float y, XmlReader.Element levelElement)
	{
		this.csomag = csomag;
		this.a = storage;
		this.azonosito = azonosito;
		this.statusz = statusz;
		this.palyaNev = palyanev;
		b = Beallitasok.getInstance();
		this.x = b.kt.vzoom*x;
		this.y = b.kt.vzoom*y;
		this.e = levelElement;
		
		// Six slots: index 0 is the default speed, starting from x 0, and indexes 1 to 5 hold
		// Speed1 to Speed5 with the x where each begins.
		this.sebessegek = new float[6];
		this.sebessegHonnantol = new float[6];
		
		XmlReader xml = new XmlReader();
		FileHandle levelFile = Gdx.files.internal("csomagok/"+csomag.azonosito+"/"+this.azonosito+".xml");
		
		try 
		{
			 rootElement = xml.parse(levelFile);
			
			XmlReader.Element tempElement3 = rootElement.getChildByName("Options");
			if (tempElement3 != null)
			{
				if (tempElement3.getChildByName("DefaultSpeed") != null)
				{
					// Each value is multiplied by vzoom and by 10; for example value 5 with vzoom
					// 1.0 gives 50.
					sebessegek[0] = tempElement3.getChildByName("DefaultSpeed").getIntAttribute("value", 0)*b.kt.vzoom*10f;
					sebessegHonnantol[0] = 0;
					System.out.println("Sebi alap: "+sebessegek[0]+" x: "+sebessegHonnantol[0]);
				}
				if (tempElement3.getChildByName("Speed1") != null)
				{
					sebessegek[1] = tempElement3.getChildByName("Speed1").getIntAttribute("value", 0)*b.kt.vzoom*10f;
					sebessegHonnantol[1] = tempElement3.getChildByName("Speed1").getIntAttribute("x", 0)*b.kt.vzoom*10f;
					System.out.println("Sebi 1: "+sebessegek[1]+" x: "+sebessegHonnantol[1]);
				}
				if (tempElement3.getChildByName("Speed2") != null)
				{
					sebessegek[2] = tempElement3.getChildByName("Speed2").getIntAttribute("value", 0)*b.kt.vzoom*10f;
					sebessegHonnantol[2] = tempElement3.getChildByName("Speed2").getIntAttribute("x", 0)*b.kt.vzoom*10f;
					System.out.println("Sebi 2: "+sebessegek[2]+" x: "+sebessegHonnantol[2]);
				}
				if (tempElement3.getChildByName("Speed3") != null)
				{
					sebessegek[3] = tempElement3.getChildByName("Speed3").getIntAttribute("value", 0)*b.kt.vzoom*10f;
					sebessegHonnantol[3] = tempElement3.getChildByName("Speed3").getIntAttribute("x", 0)*b.kt.vzoom*10f;
					System.out.println("Sebi 3: "+sebessegek[3]+" x: "+sebessegHonnantol[3]);
				}
				if (tempElement3.getChildByName("Speed4") != null)
				{
					sebessegek[4] = tempElement3.getChildByName("Speed4").getIntAttribute("value", 0)*b.kt.vzoom*10f;
					sebessegHonnantol[4] = tempElement3.getChildByName("Speed4").getIntAttribute("x", 0)*b.kt.vzoom*10f;
					System.out.println("Sebi 4: "+sebessegek[4]+" x: "+sebessegHonnantol[4]);
				}
				if (tempElement3.getChildByName("Speed5") != null)
				{
					sebessegek[5] = tempElement3.getChildByName("Speed5").getIntAttribute("value", 0)*b.kt.vzoom*10f;
					sebessegHonnantol[5] = tempElement3.getChildByName("Speed5").getIntAttribute("x", 0)*b.kt.vzoom*10f;
					System.out.println("Sebi 5: "+sebessegek[5]+" x: "+sebessegHonnantol[5]);
				}
				if (tempElement3.getChildByName("LevelEndCoordX") != null)
				{
					// Multiplied by 10 only, without vzoom, unlike the speed positions.
					palyaVegeX = tempElement3.getChildByName("LevelEndCoordX").getFloatAttribute("value", 0)*10f;
				}
				if (tempElement3.getChildByName("BackgroundColor") != null)
				{
					backgroundType = tempElement3.getChildByName("BackgroundColor").getAttribute("value", "");
				}
			}
			
			stage = rootElement.getChildByName("Stage");
		}
		catch (Exception ee) { System.out.println(ee); }
		
		// -1 marks a missing key. Stored data then wins over the constructor arguments, and
		// missing keys are written with the current defaults.
		int c = storage.getInteger("p-"+this.azonosito+"-csillagok", -1);
		if (c != -1)
			csillagokSzama = c;
		else
			storage.putInteger("p-"+this.azonosito+"-csillagok", 0);
		c = storage.getInteger("p-"+this.azonosito+"-statusz", -1);
		if (c != -1)
			this.statusz = c;
		else
			storage.putInteger("p-"+this.azonosito+"-statusz", this.statusz);
		c = storage.getInteger("p-"+this.azonosito+"-legnagyobbPont", -1);
		if (c != -1)
			legnagyobbPont = c;
		else
			storage.putInteger("p-"+this.azonosito+"-legnagyobbPont", legnagyobbPont);
		// An open level with a positive best score is promoted to completed and saved that way.
		if (this.statusz == STATUSZ_NYITOTT && legnagyobbPont > 0)
		{
			this.statusz = STATUSZ_NYITOTT_TELJESITETT;
			storage.putInteger("p-"+this.azonosito+"-statusz", this.statusz);
		}
		
		// Saves immediately, so the defaults written above reach the file.
		storage.ment();
	}
	
	public void dispose()
	{
		
	}
	
	public void setStatusz(int statusz)
	{
		this.statusz = statusz;
		// Persists and saves on every call. Setting completed also unlocks the following level, or
		// the next package after the last level.
		a.putInteger("p-"+this.azonosito+"-statusz", this.statusz);
		a.ment();
		if (statusz == STATUSZ_NYITOTT_TELJESITETT)
			csomag.kovetkezoPalyaKiNyitasa(this);
	}
	
	public void sikeresEredmenyRogzitese(int csillagokSzama, int pont, int mp)
	{
		if (this.csillagokSzama < csillagokSzama)
		{
			// Only the gain is added to the total; going from 1 to 3 stars adds 2 to
			// "osszescsillag".
			int osszesCsillag = a.getInteger("osszescsillag", 0);
			osszesCsillag += (csillagokSzama - this.csillagokSzama);
			a.putInteger("osszescsillag", osszesCsillag);
			
			this.csillagokSzama = csillagokSzama;
			a.putInteger("p-"+this.azonosito+"-csillagok", csillagokSzama);
		}
		if (legnagyobbPont < pont)
		{
			this.legnagyobbPont = pont;
			a.putInteger("p-"+this.azonosito+"-legnagyobbPont", legnagyobbPont);
		}
		// Runs on every success, even when the level was already completed, so the unlock chain
		// runs again each time.
		this.setStatusz(STATUSZ_NYITOTT_TELJESITETT);
		a.putInteger("p-"+this.azonosito+"-statusz", this.statusz);
		
		a.ment();
	}
	
	/**
	 * Only marks the data as loaded; no data is read here.
	 */
	public void betolt()
	{
		
		adatokBetoltve = true;
	}
}
