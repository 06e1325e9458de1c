/*
 * Starts the game in stages. The constructor keeps the platform services passed in and registers a
 * leaderboard login callback. create then sets the language, screen resolution and resources,
 * makes a loading screen current and starts loading. Hooks eb1 to eb10 each do one step and end by
 * setting b.betoltesAllapota to their own number. eb5 must run before eb10, which calls betoltes
 * on the game screen that eb5 builds; eb10 then either exits the process or plays the menu music
 * and switches to the main menu.
 */
package com.calvatec.jatek;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.calvatec.jatek.jatek.MJ_JatekKepernyo;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.jatek.kepernyok.Help;
import com.calvatec.jatek.kepernyok.Rate;
import com.calvatec.jatek.kepernyok.Share;
import com.calvatec.motor.analitika.AnalitikaMotorInterfesz;
import com.calvatec.motor.bolt.VasarlasiMechanizmus;
import com.calvatec.motor.fb.FBCallback;
import com.calvatec.motor.fb.FBKapcsolat;
import com.calvatec.motor.fb.PopupAblakFBBelepes;
import com.calvatec.motor.jatek.Jatek;
import com.calvatec.motor.jpg.JPEGMegnyito;
import com.calvatec.motor.kepernyok.AlapertelmezettBetoltoKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;
import com.calvatec.motor.kulsohivatkozasok.KulsoHivatkozasokInterfesz;
import com.calvatec.motor.reklam.ReklamFeluletek;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.toplista.GPSLoginCallback;
import com.calvatec.motor.toplista.GooglePlayServicesToplista;

public class MJ extends Jatek {
	
	public int platform=3;
	
	String nyelvkod="";
	
    PopupAblakFBBelepes fb=null;
	
	KulsoHivatkozasokInterfesz kh;
	FBKapcsolat fbKapcsolat;
	
	AnalitikaMotorInterfesz analitika;
	JPEGMegnyito jpegmegnyito;
		
	Label.LabelStyle ls_sg_feher_nagy;
	Label.LabelStyle ls_sg_feher_kozepes;
	Label.LabelStyle ls_sg_sarga_kozepes;
	Label.LabelStyle ls_mvb_feher;
	
	MJ_JatekKepernyo jatek;

	int eroltetettFelbontas;
	
	/**
	 * Only stores references: fb, kh, analitika and jpegmegnyito wait in fields until create
	 * copies them onto b after b.inicializalas, while the other arguments go onto b at once.
	 */
	public MJ(int platform, String nyelvkod, FBKapcsolat fb,
	                                  KulsoHivatkozasokInterfesz kh,
	                                  AnalitikaMotorInterfesz analitika,
	                                  ReklamFeluletek rf,
	                                  VasarlasiMechanizmus inapp,
	                                  JPEGMegnyito jpegmegnyito,
	                                  int kiadasTipus,
	                                  int eroltetettFelbontas,
	                                  GooglePlayServicesToplista toplista)
	{
		b.platform=platform;
		this.nyelvkod=nyelvkod;
		
		this.kh=kh;
		fbKapcsolat=fb;
		this.analitika=analitika;
		this.jpegmegnyito=jpegmegnyito;
		
		this.eroltetettFelbontas=eroltetettFelbontas;
		
		b.toplista=toplista;
		
		
		
		// With no leaderboard, no callback is set. On success the callback casts the screen
		// registered as "jatek" to MJ_JatekKepernyo and records the score and achievements on it,
		// so that screen must exist by then.
		if (b.toplista!=null)
			b.toplista.setLoginCallback(new GPSLoginCallback()
			{	
				@Override
				public void onSikeresBelepes(GooglePlayServicesToplista toplista, int statusz)
				{
					System.out.println("Sikeres callback hívas");
					((MJ_JatekKepernyo)b.fk.getKepernyo("jatek")).rogzitEredmenyt();
					((MJ_JatekKepernyo)b.fk.getKepernyo("jatek")).rogzitAchievement();
					
					// Status 1 then opens the leaderboard and status 2 the achievements; any other
					// status only records.
					if (statusz==1)
					{
						System.out.println("Sikeres callback hívas megjelenit");
						toplista.megjelenit();		
					}
					else if (statusz==2)
					{	
						System.out.println("Sikeres callback hívas megjelenit");
						toplista.megjelenitAchievementek();						
					}
				}	
			});
		
	
		b.rf=rf;
		
		b.inappVasarlasiMechanizmus=inapp;
		
		b.kiadasTipus=kiadasTipus;
		
	}

	@Override
	public void create() {
		
		// The iOS flag is set before b.inicializalas, so it is in place for every later step of
		// create.
		if (b.platform==Beallitasok.IOS)
		{
			Beallitasok.IOS_=true;
		}
		
		//Jatek inicializálása		
		b.inicializalas(this,"MJ_P8",1,"1.0.0 ");		
		// The lookup code is fixed to "en"; if no language comes back for it, nothing is loaded.
		b.nyelv=b.nyelvek.getNyelv("en");
		
		
		//Ha megvan a nyelv, betöltjük
		if (b.nyelv!=null)
			b.nyelv.betolt();
				
		b.fb=fbKapcsolat;
		b.kh=kh;
		b.analitika=analitika;
		b.jpegmegnyito=jpegmegnyito;	
		
		
		// Only "720" is listed as supported; the forced resolution from the constructor goes along
		// as the last argument.
		String[] tamogatottFelbontasok=new String[]{"720"};
		
		
		b.kepernyobeallitasokInicializalasa(new VirtualisFelbontas(0,  3200), new TamogatottFelbontasok(tamogatottFelbontasok),false, eroltetettFelbontas);
		
		
		super.create();
		
		//Erőforrás inicializacalása
		b.eroforrasokInicializalasa(new MJ_Eroforrasok());
		
		// The loading screen's last argument is -360 times b.kt.vzoom; for example, a vzoom of 1.5
		// gives -540.
		AlapertelmezettBetoltoKepernyo bk=new AlapertelmezettBetoltoKepernyo(fk,0, b.kt.vzoom*-360);
		fk.addKepernyo("betolto", bk);
		fk.aktualisKepernyoBeallitasa(fk.kepernyok.get("betolto"));		
		
		
		// Loading starts only after the loading screen is current, as the last step of create.
		b.eroforrasok.betoltesInditasa();
		

	}

	/**
	 * eb1 first reports to the superclass that resources are loaded, then records stage 1.
	 */
	@Override
	public void eb1() {
		super.eroforrasokBetoltve();
		b.betoltesAllapota=1;
	}

	@Override
	public void eb2() {
		b.betoltesAllapota=2;
	}

	/**
	 * Packages load synchronously before the purchase setup in b.inappInit runs.
	 */
	@Override
	public void eb3() {		
		//Áruk betöltése
		b.csomagok.betoltSync();
				
		b.inappInit();
		
		b.betoltesAllapota=3;
	}

	@Override
	public void eb4() {
		b.betoltesAllapota=4;
	}

	/**
	 * Builds the main menu and game screens and three popups, each added hidden to b.fk.ui. eb10
	 * and the leaderboard login callback both depend on the "jatek" screen made here.
	 */
	@Override
	public void eb5() {
		FomenuAblak fo=new FomenuAblak(fk);		
		fk.addKepernyo("fomenu", fo); 
		
		
		b.fk.uiGame.all=true;
		
		// Kept in a field because eb10 calls jatek.betoltes.
		jatek=new MJ_JatekKepernyo(fk);		
		fk.addKepernyo("jatek", jatek);
		
		b.helpPopup=new Help();
		b.helpPopup.setVisible(false);
		b.fk.ui.addActor(b.helpPopup);
		
		b.sharePopup=new Share();
		b.sharePopup.setVisible(false);
		b.fk.ui.addActor(b.sharePopup);
		
		b.ratePopup=new Rate();
		b.ratePopup.setVisible(false);
		b.fk.ui.addActor(b.ratePopup);
		
		b.betoltesAllapota=5;
	}

	@Override
	public void eb6() {
		b.betoltesAllapota=6;
	}

	@Override
	public void eb7() {
		b.betoltesAllapota=7;
	}

	@Override
	public void eb8() {
		// The admob surface is switched on only when b.rf is set, holds that surface, and its
		// kikapcsolt flag is false.
		if (b.rf!=null)
		{
			if (b.rf.getReklamFelulet("admob")!=null)
			{
				if (!b.rf.kikapcsolt)
					b.rf.getReklamFelulet("admob").bekapcsol();
			}
			
		}
		
		b.betoltesAllapota=8;
	}

	@Override
	public void eb9() {
		b.betoltesAllapota=9;
	}

	@Override
	public void eb10() {
				
		
		
		// Login runs only when there is a Facebook link and login is permitted, and its success
		// callback does nothing.
		if (b.fb!=null && b.fb.vanBelepesEngedelyezve()) {
			b.fb.belepes(new FBCallback() {
				@Override
				public void onSikeresBelepes() {
					
				}
			});	
		}
		
		
		b.betoltesAllapota=10;
		
		// jatek is set in eb5; if eb5 has not run, this throws NullPointerException.
		jatek.betoltes();
		
		// Called without a null check, so the inapp passed to the constructor must not be null.
		b.inappVasarlasiMechanizmus.inicializalas();
				
		// When tiltva is set, the process exits with status 0 and nothing below runs.
		if (b.parameterFrissitesek.tiltva)
		{
			System.exit(0);
		}
		else
		{
			// On a first start the settings are saved and both music groups are loaded before the
			// menu music loops. Later starts skip saving and loading, and they also init the
			// leaderboard.
			if (!b.nemElsoInditas)
			{			
				b.ta.mentes();
				
				b.hm.betoltHangcsoport(MJ_Eroforrasok.HANG_JATEKZENE);
				b.hm.betoltHangcsoport(MJ_Eroforrasok.HANG_MENUZENE);
				b.hm.getHang(MJ_Eroforrasok.HANG_MENUZENE).lejatszas();
				b.hm.getHang(MJ_Eroforrasok.HANG_MENUZENE).setIsmetles(true);
							
				b.fk.kepernyoValtasa(b.fk.kepernyok.get("fomenu"), new SimaValtasEffekt());
			}
			else // Ha nemelsoiditas
			{
				//Zene indítása					
				b.hm.getHang(MJ_Eroforrasok.HANG_MENUZENE).lejatszas();
				b.hm.getHang(MJ_Eroforrasok.HANG_MENUZENE).setIsmetles(true);
				b.fk.kepernyoValtasa(b.fk.kepernyok.get("fomenu"), new SimaValtasEffekt());
				
				
				// Belépünk, ha kell.
				if (b.toplista!=null)
					b.toplista.init();
			}
		}
	
		 
		
		
		b.betoltesAllapota=10;
		
		
		// maxZindex becomes the z-index of the last child of b.fk.ui's root. eb5 added three
		// popups there; with no children, the index -1 would throw.
		SnapshotArray<Actor> elemek=b.fk.ui.getRoot().getChildren();
		Actor[] elemekTomb=elemek.toArray();
		b.fk.maxZindex=elemekTomb[elemekTomb.length-1].getZIndex();
	}

	

}
