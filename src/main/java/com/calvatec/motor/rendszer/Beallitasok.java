/*
 * Holds one shared instance of the game's global settings and service references, which other
 * classes read through getInstance() and its public fields. The calls must come in order: the
 * constructor creates the AssetManager; inicializalas sets up the "kodolatlan" and "kodolt"
 * storages, the sound engine and the saved flags; kepernyobeallitasokInicializalasa builds the
 * screen properties and the texture and font managers on that AssetManager. inappInit registers
 * the purchasable items, and its callbacks later reach csomagok, rf and the "fomenu" screen of fk,
 * so those must be set before a purchase completes.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.assets.AssetManager;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.jatek.kepernyok.Help;
import com.calvatec.jatek.kepernyok.LevelFuggoleges;
import com.calvatec.jatek.kepernyok.Rate;
import com.calvatec.jatek.kepernyok.Share;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.adattarolas.Adattarolok;
import com.calvatec.motor.adattarolas.EgyszeruKodoltAdattarolo;
import com.calvatec.motor.adattarolas.TarolandoErtekek;
import com.calvatec.motor.analitika.AnalitikaMotorInterfesz;
import com.calvatec.motor.betuk.BetuMenedzser;
import com.calvatec.motor.bolt.Arak;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.bolt.Boltok;
import com.calvatec.motor.bolt.VasarlasCallback;
import com.calvatec.motor.bolt.VasarlasiMechanizmus;
import com.calvatec.motor.celok.Celok;
import com.calvatec.motor.csomagok.Csomagok;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.fb.FBKapcsolat;
import com.calvatec.motor.halozat.HalozatKezelo;
import com.calvatec.motor.hang.HangMotor;
import com.calvatec.motor.jatek.Jatek;
import com.calvatec.motor.jpg.JPEGMegnyito;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kamera;
import com.calvatec.motor.kepernyok.util.KepernyoTulajdonsagok;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;
import com.calvatec.motor.kulsohivatkozasok.KulsoHivatkozasokInterfesz;
import com.calvatec.motor.log.EgyszeruLog;
import com.calvatec.motor.log.Log;
import com.calvatec.motor.reklam.ReklamFeluletek;
import com.calvatec.motor.texturak.TexturaMenedzser;
import com.calvatec.motor.toplista.GooglePlayServicesToplista;

import java.util.HashMap;


public class Beallitasok {
	
	public static boolean IOS_ = false;
	/**
	 * Platform codes held in platform; ParameterFrissitesek.ellenoriz compares platform with IOS
	 * to choose which block file to fetch.
	 */
	public static int IOS = 1;
	
	public static int ANDROID = 2;
	
	public static int DESKTOP = 3;
	
	/**
	 * kiadasTipus starts at 0, the same value as STANDARD.
	 */
	public static int STANDARD = 0;
	
	public static int PREMIUM = 1;
	
	public HangMotor hm = null;
	
	/**
	 * Stays 0, which matches none of IOS, ANDROID or DESKTOP, until some caller assigns it.
	 */
	public int platform = 0;
	
	public int kiadasTipus = 0;
	
	public KepernyoTulajdonsagok kt = null;
	
	/**
	 * Created in inicializalas with the "kodolatlan" and "kodolt" stores; ParameterFrissitesek
	 * adds "kodoltXML" to it later.
	 */
	public Adattarolok ad = null; 
	
	public String jatekRovidNeve = "";
	
	public int verzio = 0;
	
	public String verzioSzovegesen = "";
	
	public AssetManager am = null;
	
	public TexturaMenedzser tm = null;
	
	public BetuMenedzser bm = null;
	
	public Penztarca penztarca = null;
	
	
	public TarolandoErtekek ta = null;
	
	public FrissHirek frissHirek = null;
	
	public Nyelvek nyelvek = null;
	
	public Nyelv nyelv = null;
	
	public Csomagok csomagok = null;
	
	public HalozatKezelo halozat = null;
	
	public ParameterFrissitesek parameterFrissitesek = null;
	
	public Log l = null;
	
	public FBKapcsolat fb = null;
	
	public GooglePlayServicesToplista toplista = null;
	
	public Boltok boltok = null;
	
	public Celok celok = null;
	
	/**
	 * Loaded from the "vibralas" key in inicializalas and written back by vibralasAllapotMent.
	 */
	public boolean vibralas = false;
	
	public boolean inicializalva = false;
	
	/**
	 * Holds the flag's stored value from before this launch, so it is false on the first run and
	 * true on later ones.
	 */
	public boolean nemElsoInditas = false;
	
	public Arak arak = null;
	
	public ReklamFeluletek rf = null;
		
	/**
	 * Maps the level ids "L02" to "L06" to their unlock purchase items; inappInit fills it.
	 */
	public HashMap<String,BoltElemAdat> beaPalyak;
	
	/**
	 * The Disable Advert purchase item that noAdVasarol buys; it stays null until inappInit runs
	 * with a purchase mechanism set.
	 */
	public BoltElemAdat bea;
	
	public FizikaiKepernyo fk;
	public VasarlasiMechanizmus inappVasarlasiMechanizmus = null;
	public KulsoHivatkozasokInterfesz kh;
	public Jatek jatek;
	public AnalitikaMotorInterfesz analitika;
	
	public Eroforrasok eroforrasok;
	
	public Help helpPopup;
	
	public Rate ratePopup;
	
	public Share sharePopup;
	
	public JPEGMegnyito jpegmegnyito;
	
	/**
	 * The AssetManager is created here, so it exists before inicializalas passes it to HangMotor
	 * and before kepernyobeallitasokInicializalasa passes it to the texture and font managers.
	 */
	public Beallitasok() {
		am = new AssetManager();
	}
	
	/**
	 * The JVM initialises this holder class only on the first getInstance call, so the single
	 * instance is created lazily and exactly once.
	 */
	private static class GameParametersHolder {
		private final static Beallitasok INSTANCE = new Beallitasok();
		
	}
	
	public static Beallitasok getInstance() {
		return GameParametersHolder.INSTANCE;
	}
	
	public int betoltesAllapota = 0;
	
	
	public String adattarolNev = "kodolatlan";
	/**
	 * Must run before anything that reads ad, csomagok or hm. The static file prefix is set from
	 * the short name before any storage is created below.
	 */
	public void inicializalas(Jatek j,String jrn,int v,String vsz) {
		
		jatek=j;
		jatekRovidNeve = jrn;
		verzio = v;
		verzioSzovegesen = vsz;
		
		Adattarolo.fileElotag=jatekRovidNeve+"_";
		
		ad = new Adattarolok();
		ad.addAdattarolo("kodolatlan", new Adattarolo("kodolatlan",0));
		// The version text goes into both stores, and each store is saved at once with ment().
		ad.getAdattarolo("kodolatlan").putString("verzio", verzioSzovegesen);
		ad.getAdattarolo("kodolatlan").ment();
		
		ad.addAdattarolo("kodolt", new EgyszeruKodoltAdattarolo("kodolt",0));
		ad.getAdattarolo("kodolt").putString("verzio", verzioSzovegesen);
		ad.getAdattarolo("kodolt").ment();
		
		// The level packages and the sound engine both work on the "kodolatlan" store.
		csomagok = new Csomagok(ad.getAdattarolo("kodolatlan"));
		
		
		hm = new HangMotor(am,ad.getAdattarolo("kodolatlan"));
		
		vibralas = ad.getAdattarolo("kodolatlan").getBoolean("vibralas", false);
		
		nemElsoInditas = ad.getAdattarolo("kodolatlan").getBoolean("nemElsoInditas", false);
		// On the first run the flag is only put with putBoolean; this method calls no ment() after
		// it.
		if (!nemElsoInditas)
			ad.getAdattarolo("kodolatlan").putBoolean("nemElsoInditas", true);
		
		ta = new TarolandoErtekek();
		
		l = new EgyszeruLog();
				
		nyelvek = new Nyelvek();
		
		penztarca = new Penztarca();
	}
	
	
	/**
	 * Registers six purchase items with inappVasarlasiMechanizmus: Disable Advert and the unlocks
	 * for levels L02 to L06. It then calls restore(). For example, a successful purchase of
	 * "mj_p8_l03" runs a callback that searches the first package for the level "L03", sets its
	 * status to 1 and refreshes every level start element on the "fomenu" screen.
	 */
	public void inappInit() {
		if (inappVasarlasiMechanizmus!=null) {
			
			bea = new BoltElemAdat(ad.getAdattarolo("kodolatlan"), 1, inappVasarlasiMechanizmus, false, "mj_p8_da", "Disable Advert", 0, 0, "Disable Advert Description", false,null,null);		
			bea.tipus =1;

			bea.inicializalas(true);
			bea.addVasarlasCallback(new VasarlasCallback() {
				
				@Override
				public void sikeresVasarlas() {
					// When rf is null, a successful purchase changes neither the advert state nor
					// the menu button.
					if (rf!=null) {
						rf.kikapcsolt = true;
						((FomenuAblak) fk.getKepernyo("fomenu")).noads.setVisible(false);
					}
				}
				
			});
			
			
		}
		inappVasarlasiMechanizmus.addBoltElemAdat(bea);
		beaPalyak = new HashMap<String,BoltElemAdat>();
		BoltElemAdat beat = new BoltElemAdat(ad.getAdattarolo("kodolatlan"), 1, inappVasarlasiMechanizmus, false, "mj_p8_l02".toLowerCase(), "L02", 0, 0, "Unlock level", false,null,null);	
		beat.tipus = 1;
		beat.inicializalas(true);
		beat.addVasarlasCallback(new VasarlasCallback() {
			
			@Override
			public void sikeresVasarlas() {
				// Only the first package, at index 0, is searched; the unlock callbacks for L03 to
				// L06 repeat this pattern with their own ids.
				for (Palya pa : csomagok.csomagok.get(0).palyak) {
					if (pa.azonosito.equals("L02")) {
						pa.setStatusz(1);
						for (LevelFuggoleges elem : ((FomenuAblak) fk.getKepernyo("fomenu")).levelstartElemek) {
							elem.frissit();
						}
					}
				}
			}
			@Override
			public void sikertelenVasarlas() {
				
			}
			
		});
			
		// The map key is the level id, not the product id "mj_p8_l02".
		beaPalyak.put("L02", beat);
		inappVasarlasiMechanizmus.addBoltElemAdat(beat);
		
		beat = new BoltElemAdat(ad.getAdattarolo("kodolatlan"), 1, inappVasarlasiMechanizmus, false, "mj_p8_l03".toLowerCase(), "L03", 0, 0, "Unlock level", false,null,null);	
		beat.tipus= 1;
		beat.inicializalas(true);
		beat.addVasarlasCallback(new VasarlasCallback() {
			
			@Override
			public void sikeresVasarlas() {
				for (Palya pa : csomagok.csomagok.get(0).palyak) {
					if (pa.azonosito.equals("L03")) {
						pa.setStatusz(1);
						for (LevelFuggoleges elem : ((FomenuAblak) fk.getKepernyo("fomenu")).levelstartElemek) {
							elem.frissit();
						}
					}
				}
				
			}
			@Override
			public void sikertelenVasarlas() {
				
			}
			
		});
		beaPalyak.put("L03", beat);
		inappVasarlasiMechanizmus.addBoltElemAdat(beat);
		
		beat = new BoltElemAdat(ad.getAdattarolo("kodolatlan"), 1, inappVasarlasiMechanizmus, false, "mj_p8_l04".toLowerCase(), "L04", 0, 0, "Unlock level", false,null,null);	
		beat.tipus = 1;
		beat.inicializalas(true);
		beat.addVasarlasCallback(new VasarlasCallback() {
			
			@Override
			public void sikeresVasarlas() {
				for (Palya pa : csomagok.csomagok.get(0).palyak) {
					if (pa.azonosito.equals("L04")) {
						pa.setStatusz(1);
						for (LevelFuggoleges elem : ((FomenuAblak) fk.getKepernyo("fomenu")).levelstartElemek) {
							elem.frissit();
						}
					}
				}
			}
			
			@Override
			public void sikertelenVasarlas() {
				
			}
			
		});
		beaPalyak.put("L04", beat);
		inappVasarlasiMechanizmus.addBoltElemAdat(beat);
		
		beat = new BoltElemAdat(ad.getAdattarolo("kodolatlan"), 1, inappVasarlasiMechanizmus, false, "mj_p8_l05".toLowerCase(), "L05", 0, 0, "Unlock level", false,null,null);	
		beat.tipus = 1;
		beat.inicializalas(true);
		beat.addVasarlasCallback(new VasarlasCallback() {
			
			@Override
			public void sikeresVasarlas() {
				for (Palya pa : csomagok.csomagok.get(0).palyak) {
					if (pa.azonosito.equals("L05")) {
						pa.setStatusz(1);
						for (LevelFuggoleges elem : ((FomenuAblak) fk.getKepernyo("fomenu")).levelstartElemek) {
							elem.frissit();
						}
					}
				}
			}
			@Override
			public void sikertelenVasarlas() {
				
			}
			
		});
		beaPalyak.put("L05", beat);
		inappVasarlasiMechanizmus.addBoltElemAdat(beat);
		
		beat = new BoltElemAdat(ad.getAdattarolo("kodolatlan"), 1, inappVasarlasiMechanizmus, false, "mj_p8_l06".toLowerCase(), "L06", 0, 0, "Unlock level", false,null,null);	
		beat.tipus = 1;
		beat.inicializalas(true);
		beat.addVasarlasCallback(new VasarlasCallback() {
			@Override
			public void sikeresVasarlas() {
				for (Palya pa : csomagok.csomagok.get(0).palyak) {
					if (pa.azonosito.equals("L06")) {
						pa.setStatusz(1);
						for (LevelFuggoleges elem : ((FomenuAblak) fk.getKepernyo("fomenu")).levelstartElemek) {
							elem.frissit();
						}
					}
				}
			}
			
			@Override
			public void sikertelenVasarlas() {
				
			}
			
		});
		beaPalyak.put("L06", beat);
		inappVasarlasiMechanizmus.addBoltElemAdat(beat);
			
		// Runs after all six items have been added to the mechanism.
		inappVasarlasiMechanizmus.restore();

		
	}
	
	public void eroforrasokInicializalasa(Eroforrasok e) {
		eroforrasok = e;
	}
	
	/**
	 * Requires the AssetManager from the constructor. The new screen properties are also stored in
	 * the static Kamera field, and both managers take their image directory path from those
	 * properties.
	 */
	public void kepernyobeallitasokInicializalasa(VirtualisFelbontas vf,TamogatottFelbontasok tf,boolean allo,int kenyszeritettFelbontas) {
		kt = new KepernyoTulajdonsagok(vf, tf,allo,kenyszeritettFelbontas);
		Kamera.kepernyoTulajdonsagok = kt;
		
		tm = new TexturaMenedzser(kt.kepKonyvtarUtvonal,am);
		
		bm = new BetuMenedzser(kt.kepKonyvtarUtvonal,am);
				
	}
	
	/**
	 * Stores the vibralas field and saves right away.
	 */
	public void vibralasAllapotMent() {
		// The value is saved immediately, so the setting survives a restart even if nothing else
		// saves the store.
		ad.getAdattarolo("kodolatlan").putBoolean("vibralas", vibralas);
		ad.getAdattarolo("kodolatlan").ment();
	}
	
	public int getCsillagokSzama() {
		// Returns 0 when the "osszescsillag" key has never been stored.
		return ad.getAdattarolo("kodolatlan").getInteger("osszescsillag", 0);
	}
	
	public void noAdVasarol() {
		// bea is set only by inappInit, so that method has to have run first.
		bea.vasarol(true);
	}
	
}
