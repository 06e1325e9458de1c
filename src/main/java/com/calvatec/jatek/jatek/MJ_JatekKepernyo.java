/*
 * Runs one level of a side-scrolling jump game. inditPalya builds the level's objects from the
 * stage XML, or reuses them, and resets the run; helpUtanIndit then releases it. Each frame, the
 * world group's act advances tavolsag at the level's current speed, and taps make the hero jump.
 * megallit ends a run, writes progress and counts to the store and shows the end buttons;
 * sikeresTeljesites scores a finish before calling it. megallitott and indithato gate this cycle:
 * inditPalya must run before helpUtanIndit, and megallit and visszaAMenube both clear indithato,
 * so nothing starts again by itself.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.jatek.MJ_Eroforrasok;
import com.calvatec.jatek.kepernyok.FomenuAblak;
import com.calvatec.jatek.kepernyok.LevelFuggoleges;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.UIKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.ui.Gomb;

import java.util.ArrayList;

/**
 * The game screen. The world (background, level objects, hero) lives on b.fk.uiGame; this screen
 * on ui holds the buttons and takes the taps. World x runs with tavolsag, the hero stands at
 * HOS_X on the screen.
 */
public class MJ_JatekKepernyo extends UIKepernyo {
	static final float HOS_X = 200;
	
	public boolean debug = false;
	/**
	 * True whenever no run is going: at construction and after inditPalya, megallit and
	 * visszaAMenube. Only helpUtanIndit clears it. While it is set, taps are ignored and tavolsag
	 * stays frozen.
	 */
	public boolean megallitott = true;
	public Palya p;
	/**
	 * The distance covered is also the hero's world x, the key for speed zones and the basis of
	 * the percentage saved on a failure.
	 */
	public float tavolsag = 0;
	/**
	 * Kept in stage order, so index 0 is always the start platform; fuggoObjektumok holds the
	 * subset with a non-zero speckoId.
	 */
	public ArrayList<Tereptargy> tereptargyak = new ArrayList<Tereptargy>();
	public ArrayList<Tereptargy> fuggoObjektumok = new ArrayList<Tereptargy>();
	/**
	 * Sized to the level's object count in inditPalya; its pointer is set back to 0 at the start
	 * of every world act, before any object acts.
	 */
	public Tereptargy[] kepenLevotereptargyak = new Tereptargy[0];
	public int kepenLevotereptargyakMutato = 0;
	
	JumpSpine hos;
	ParalaxHatter hatter;
	Group vilag, palyaElemek, vegeGombok;
	Gomb kovetkezo;
	
	/**
	 * indithato is true only between inditPalya and the helpUtanIndit it allows, so a second
	 * helpUtanIndit call does nothing. nyomva and nyomvaIdo track a held touch and how long its
	 * jump boost has run.
	 */
	boolean indithato = false, nyomva = false;
	/**
	 * sebesseg changes only through sebessegValtas, so the background hears of each change once.
	 * futasIdo is the running time in seconds.
	 */
	float sebesseg = 0, futasIdo = 0, nyomvaIdo = 0;
	/**
	 * Counts the taps that started a jump during this run; each one costs 25 points in
	 * sikeresTeljesites.
	 */
	int ugrasok = 0;
	
	public MJ_JatekKepernyo(FizikaiKepernyo fk) {
		super(fk);
	}
	
	/**
	 * Builds the screen once: the background and world go on uiGame, the end buttons and the tap
	 * listener on this screen. It must run before inditPalya, which uses palyaElemek, hos and
	 * vegeGombok.
	 */
	public void betoltes() {
		hatter = new ParalaxHatter(kt.KEPERNYOSZELESSEGE, kt.KEPERNYOMAGASSAGA);
		palyaElemek = new Group();
		hos = new JumpSpine(this);
		vilag = new Group() {
			@Override
			public void act(float delta) {
				kepenLevotereptargyakMutato = 0;
				if(!megallitott) {
					futasIdo += delta;
					// The speed is picked from the distance at the start of the frame and then
					// used to move, so a zone reached during this frame applies from the next one.
					sebessegValtas(palyaSebesseg());
					tavolsag += sebesseg*delta;
					hos.setX(tavolsag);
					// A held touch raises the jump while it rises, for at most 0.2 s (nagyUgras' unit).
					if(nyomva && hos.ugrik && nyomvaIdo < 0.2f) {
						// Clamped so the boost ends at exactly 0.2: at 0.19 with a 1/60 s frame it
						// becomes 0.2, not about 0.207, and the test 0.2 < 0.2 then stops further
						// calls.
						nyomvaIdo = Math.min(nyomvaIdo+delta, 0.2f);
						hos.nagyUgras(nyomvaIdo);
					}
				}
				// This runs even while stopped. With tavolsag 500, vilag sits at 200-500 = -300,
				// so the hero at world x 500 shows at screen x 200.
				setX(HOS_X-tavolsag);
				super.act(delta);
			}
		};
		// Objects act before the hero, so the hero tests this frame's kepenLevotereptargyak.
		vilag.addActor(palyaElemek);
		vilag.addActor(hos);
		b.fk.uiGame.addActor(hatter);
		b.fk.uiGame.addActor(vilag);
		
		vegeGombok = new Group();
		// gomb adds each button to vegeGombok, so the group must exist first. All three share the
		// vertical centre; vissza sits 300*kt.vzoom left of ujra and kovetkezo the same distance
		// right of it.
		Gomb ujra = gomb("restart"), vissza = gomb("back");
		kovetkezo = gomb("next");
		ujra.setX((kt.KEPERNYOSZELESSEGE-ujra.getWidth())/2);
		vissza.setX(ujra.getX()-300*kt.vzoom-vissza.getWidth());
		kovetkezo.setX(ujra.getX()+ujra.getWidth()+300*kt.vzoom);
		vegeGombok.setVisible(false);
		addActor(vegeGombok);
		
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true is what makes libGDX deliver the matching touchUp to this
				// listener. Returning false leaves taps on the end buttons, and taps outside a
				// walking run, to others.
				if(megallitott || !hos.gyalogol || event.getTarget().isDescendantOf(vegeGombok))
					return false;
				ugrasok++;
				hos.kisUgras(false);
				nyomva = true;
				// Every jump starts its boost from zero; vilag.act grows it while the touch is
				// held.
				nyomvaIdo = 0;
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Releasing stops the further nagyUgras calls in vilag.act.
				nyomva = false;
			}
		});
	}
	
	/**
	 * The style name picks both the look, from b.eroforrasok.gs, and the action: back leaves for
	 * the menu, next starts the package's following level and anything else restarts p. A start
	 * happens at once, because helpUtanIndit follows inditPalya.
	 */
	Gomb gomb(final String stilus) {
		Gomb g = new Gomb(b.eroforrasok.gs.get(stilus));
		g.setY((kt.KEPERNYOMAGASSAGA-g.getHeight())/2);
		g.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(stilus.equals("back")) {
					visszaAMenube();
				} else {
					// kovetkezoPalya(p) can be null after the last level; megallit shows the next
					// button only when the result is non-null and not STATUSZ_ZART.
					inditPalya(stilus.equals("next") ? p.csomag.kovetkezoPalya(p) : p);
					helpUtanIndit();
				}
				return true;
			}
		});
		vegeGombok.addActor(g);
		return g;
	}
	
	/**
	 * Stage schema (pixels at 720, world x): one child per object, named after its class, with its
	 * constructor arguments as attributes plus x, y; missing ones are 0/false, magassag 120:
	 * Platform(szelesseg, magassag, inverz, speckoId, speckoTeendo), LebegoPlatform(szelesseg,
	 * speckoId, speckoTeendo), Pucok(speckoId), InverzPucok(speckoId), SpeckoObj(id), VegeObj(id).
	 * The first child is the platform the hero starts on.
	 */
	public void inditPalya(Palya p) {
		// The objects are rebuilt only for a different level; a restart of the same p keeps them
		// and only resets each one.
		if(p != this.p) {
			this.p = p;
			palyaElemek.clearChildren();
			tereptargyak.clear();
			fuggoObjektumok.clear();
			for(int i=0; i<p.stage.getChildCount(); i++) {
				XmlReader.Element e = p.stage.getChild(i);
				Tereptargy t = ujTereptargy(e);
				t.setPozicio(e.getFloatAttribute("x", 0), e.getFloatAttribute("y", 0));
				tereptargyak.add(t);
				if(t.getSpeckoId() != 0)
					fuggoObjektumok.add(t);
				// Signs and the finish act first: a walk surface found before them ends the hero's check.
				if(t.getTipus() == Tereptargy.SPECKO1 || t.getTipus() == Tereptargy.VEGE)
					palyaElemek.addActorAt(0, (Actor) t);
				else
					palyaElemek.addActor((Actor) t);
			}
			// Allocated once per level, matching the object count.
			kepenLevotereptargyak = new Tereptargy[tereptargyak.size()];
		}
		for(Tereptargy t : tereptargyak)
			t.reset();
		
		// The level is left stopped but startable; the run begins only on helpUtanIndit, from the
		// help popup or a button.
		megallitott = true;
		indithato = true;
		tavolsag = 0;
		sebesseg = 0;
		futasIdo = 0;
		ugrasok = 0;
		hos.clearActions();
		hos.reset();
		// Stands on the first object as JumpSpine lands: at the middle of its walk surface.
		Tereptargy elso = tereptargyak.get(0);
		// Example: a first object at y 100 whose walk surface has y 20 and height 40 puts the hero
		// at 100+20+20 = 140.
		hos.setY(elso.getYPozicio()+elso.getGyalogloFelulet().y+elso.getGyalogloFelulet().height/2);
		vilag.setX(HOS_X);
		vegeGombok.setVisible(false);
	}
	
	/**
	 * Any element name not listed falls through to VegeObj, so it builds a finish. The magassag
	 * default of 120 applies only to Platform.
	 */
	Tereptargy ujTereptargy(XmlReader.Element e) {
		String n = e.getName();
		if(n.equals("Platform"))
			return new Platform(this, e.getIntAttribute("szelesseg", 0), e.getIntAttribute("magassag", 120),
					e.getBooleanAttribute("inverz", false), e.getIntAttribute("speckoId", 0), e.getIntAttribute("speckoTeendo", 0));
		if(n.equals("LebegoPlatform"))
			return new LebegoPlatform(this, e.getIntAttribute("szelesseg", 0), e.getIntAttribute("speckoId", 0), e.getIntAttribute("speckoTeendo", 0));
		if(n.equals("Pucok"))
			return new Pucok(this, e.getIntAttribute("speckoId", 0));
		if(n.equals("InverzPucok"))
			return new InverzPucok(this, e.getIntAttribute("speckoId", 0));
		if(n.equals("SpeckoObj"))
			return new SpeckoObj(this, e.getIntAttribute("id", 0));
		return new VegeObj(this, e.getIntAttribute("id", 0));
	}
	
	/**
	 * The speed of the last SpeedN whose x is reached (DefaultSpeed from 0); unset ones are 0 and skipped.
	 */
	float palyaSebesseg() {
		// Example: sebessegek {5, 0, 8} from {0, 100, 300} give 5 at tavolsag 200, because the 0
		// is skipped, and 8 at 350. An empty array gives 0.
		float s = 0;
		for(int i=0; i<p.sebessegek.length; i++)
			if(p.sebessegek[i] > 0 && p.sebessegHonnantol[i] <= tavolsag)
				s = p.sebessegek[i];
		return s;
	}
	
	void sebessegValtas(float s) {
		// Only a real change reaches hatter.inditBalra, so the background is not restarted every
		// frame.
		if(s != sebesseg) {
			sebesseg = s;
			hatter.inditBalra(s);
		}
	}
	
	/**
	 * Starts the run inditPalya prepared; after a finish (the share popup) there is none, so it does nothing.
	 */
	public void helpUtanIndit() {
		if(!indithato)
			return;
		indithato = false;
		megallitott = false;
		vegeGombok.setVisible(false);
		banner(false);
	}
	
	/**
	 * Clearing indithato makes a later helpUtanIndit a no-op until a new inditPalya.
	 */
	public void megallit(boolean sikeres) {
		megallitott = true;
		indithato = false;
		hatter.stop();
		
		Adattarolo a = b.ad.getAdattarolo(b.adattarolNev);
		String id = p.azonosito;
		// Example: tavolsag 450 of palyaVegeX 1000 gives 45. The cap at 99 means only a finish
		// records 100, and only a higher value replaces the stored one.
		long szazalek = sikeres ? 100 : Math.min(99, (long) (tavolsag*100/p.palyaVegeX));
		if(szazalek > a.getLong(id+"-szazalek", 0))
			a.putLong(id+"-szazalek", szazalek);
		if(sikeres) {
			long ido = (long) (futasIdo*1000);
			// A stored 0 means no time yet, so the first finish always counts and later ones only
			// when faster; 12.345 s is stored as 12345.
			if(a.getLong(id+"-ido", 0) == 0 || ido < a.getLong(id+"-ido", 0))
				a.putLong(id+"-ido", ido);
			a.putLong(id+"-sikeres", a.getLong(id+"-sikeres", 0)+1);
		} else {
			a.putLong(id+"-sikertelen", a.getLong(id+"-sikertelen", 0)+1);
		}
		a.ment();
		
		Palya kov = p.csomag.kovetkezoPalya(p);
		kovetkezo.setVisible(sikeres && kov != null && kov.statusz != Palya.STATUSZ_ZART);
		vegeGombok.setVisible(true);
		banner(true);
		if(b.rf != null)
			b.rf.megjelenitReklamIsmetles("palyaVege");
	}
	
	/**
	 * Every jump costs 25 of 1000 points; 800 or more is 3 stars, 600 or more 2, less 1.
	 */
	public void sikeresTeljesites() {
		// Examples: 8 jumps give 800 points and 3 stars, 9 jumps give 775 and 2, and from 40 jumps
		// on the score stays 0. The time passed on is truncated, so 12.9 s becomes 12.
		int pont = Math.max(0, 1000-25*ugrasok);
		p.sikeresEredmenyRogzitese(pont >= 800 ? 3 : (pont >= 600 ? 2 : 1), pont, (int) futasIdo);
		megallit(true);
		// Next frame: in this one the hero's check goes on after VegeObj (kisUgras, landing) and would replace the animation.
		hos.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				hos.beeracelba();
			}
		}));
		b.sharePopup.megjelenit(this);
		rogzitEredmenyt();
		rogzitAchievement();
	}
	
	public void rogzitEredmenyt() {
		if(b.toplista != null)
			b.toplista.rogzitEredmenyt(b.getCsillagokSzama());
	}
	
	/**
	 * One achievement per finished level; its id is the level's azonosito.
	 */
	public void rogzitAchievement() {
		if(b.toplista == null)
			return;
		// Every package's finished levels are sent each time, so achievements for earlier levels
		// are sent again.
		for(Csomag cs : b.csomagok.csomagok)
			for(Palya pa : cs.palyak)
				if(pa.statusz == Palya.STATUSZ_NYITOTT_TELJESITETT)
					b.toplista.unlockAchievement(pa.azonosito);
	}
	
	void banner(boolean latszik) {
		// Does nothing without b.rf or an "admob" surface. helpUtanIndit hides the banner and
		// megallit shows it.
		if(b.rf != null && b.rf.getReklamFelulet("admob") != null) {
			if(latszik)
				b.rf.megjelenit("admob");
			else
				b.rf.elrejt("admob");
		}
	}
	
	void visszaAMenube() {
		// Stops the run as megallit does, but saves nothing.
		megallitott = true;
		indithato = false;
		hatter.stop();
		// A popup still sliding in would show itself again over the menu.
		b.helpPopup.clearActions();
		b.sharePopup.clearActions();
		b.helpPopup.setVisible(false);
		b.sharePopup.setVisible(false);
		banner(false);
		for(LevelFuggoleges l : ((FomenuAblak) b.fk.kepernyok.get("fomenu")).levelstartElemek)
			l.frissit();
		// The switch runs this screen's elrejtesElott and the menu's megjelenitesElott at once;
		// this screen's elrejtesUtan, which restores uiGame.all and the menu music, runs when the
		// effect ends.
		b.fk.kepernyoValtasa(b.fk.kepernyok.get("fomenu"), new SimaValtasEffekt());
	}
	
	/**
	 * The hardware back key, routed here by Jatek's key handler, acts like the back button.
	 */
	@Override
	public void HWVisszaGomb() {
		visszaAMenube();
	}
	
	@Override
	public void megjelenitesElott() {
		// The uiGame flag all stays cleared while this screen shows; elrejtesUtan sets it again.
		b.fk.uiGame.all = false;
		zeneValtas(MJ_Eroforrasok.HANG_MENUZENE, MJ_Eroforrasok.HANG_JATEKZENE);
	}
	
	/**
	 * While this screen shows, the game music loops in place of the menu music; a switched-off group stays silent.
	 */
	void zeneValtas(int regi, int uj) {
		b.hm.getHang(regi).megallit();
		b.hm.getHang(uj).lejatszas();
		b.hm.getHang(uj).setIsmetles(true);
	}
	
	/**
	 * The help popup comes before the first run ever ("elsoFutasVolt" in the store), then starts it.
	 */
	@Override
	public void megjelenitesUtan() {
		Adattarolo a = b.ad.getAdattarolo(b.adattarolNev);
		// The flag is saved before the popup shows, so the popup appears once even if the app
		// closes during it.
		if(!a.getBoolean("elsoFutasVolt", false)) {
			a.putBoolean("elsoFutasVolt", true);
			a.ment();
			b.helpPopup.megjelenit(this);
		} else {
			helpUtanIndit();
		}
	}
	
	@Override
	public void elrejtesUtan() {
		b.fk.uiGame.all = true;
		zeneValtas(MJ_Eroforrasok.HANG_JATEKZENE, MJ_Eroforrasok.HANG_MENUZENE);
	}
}
