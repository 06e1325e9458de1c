/*
 * Builds a platform from a left piece, a row of repeated middle pieces and a right piece, each
 * with a pillar image hung below it, and reports rectangles measured from the platform's own
 * corner for collision, standing and bouncing. It draws and acts only inside a window around the
 * screen's scroll distance, and while acting it records itself in the screen's array of nearby
 * objects. A SpeckoObj hit calls speckotEltalalt, which animates the platform according to
 * speckoTeendo and switches which surfaces it reports; reset undoes this.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

public class Platform extends Group implements Tereptargy {
	boolean inverz = false;
	/**
	 * SpeckoObj.eltalal compares this value with its own id to decide whether to trigger this
	 * platform.
	 */
	public int speckoId = 0; // 0 akkor nincsen hatása rá a speckónak
	/**
	 * FELY100 lifts the platform, FADEOUT drops its collision surface once hit, and FADEIN starts
	 * faded with no collision or standing surface until hit.
	 */
	public static final int TEENDO_FELY100 = 1, TEENDO_FADEOUT = 2, TEENDO_FADEIN = 3;
	/**
	 * Set by speckotEltalalt and cleared by reset; while true the FADEIN and FADEOUT surface rules
	 * flip, and reset knows to restore the stored position.
	 */
	public boolean resetelendo = false;
	/**
	 * Captured at the moment of the hit, before any lift animation moves the platform, so reset
	 * can return it there.
	 */
	public float eredetiX = 0, eredetiY = 0;
	
	Beallitasok settings = Beallitasok.getInstance();
	MJ_JatekKepernyo jk;
	public int speckoTeendo;
	
	public TextureRegion trBalF, trKozepF, trJobbF, 
		trBalL, trKozepL, trJobbL,
		trBalLN, trKozepLN, trJobbLN;
	
	int szelesseg, magassag;
	Rectangle[] uresUtkozoFeluletek;
	Rectangle[] utkozoFeluletek;
	Rectangle gyalogloFelulet, uresGyalogloFelulet;
	Rectangle visszapattanoFelulet;
	
	public Platform(MJ_JatekKepernyo jk, int szelesseg, int magassag, boolean inverz, int speckoId, int speckoTeendo) {
		super();
		this.jk = jk;
		this.speckoId = speckoId;
		this.speckoTeendo = speckoTeendo;
		
		trBalF = settings.tm.getTexturaRegio("platformLeft");
		trKozepF = settings.tm.getTexturaRegio("platformCenter");
		trJobbF = settings.tm.getTexturaRegio("platformRight");
		trBalL = settings.tm.getTexturaRegio("platformBottomLeft");
		trKozepL = settings.tm.getTexturaRegio("platformBottomCenter");
		trJobbL = settings.tm.getTexturaRegio("platformBottomRight");
		trBalLN = settings.tm.getTexturaRegio("platformBottomLeftNoShadow");
		trKozepLN = settings.tm.getTexturaRegio("platformBottomCenterNoShadow");
		trJobbLN = settings.tm.getTexturaRegio("platformBottomRightNoShadow");
		
		this.szelesseg = szelesseg;
		this.magassag = magassag;
		
		// Width is the sum of the piece widths; with a 100-wide left piece, a 200-wide middle
		// piece, a 100-wide right piece and szelesseg 3 it is 100 + 600 + 100 = 800.
		setWidth(trBalF.getRegionWidth() + trKozepF.getRegionWidth()*szelesseg + trJobbF.getRegionWidth());
		setHeight(magassag);
		
		// platform bal fele
		Image bf = new Image(new TextureRegion(trBalF, 0, 0, trBalF.getRegionWidth(), magassag));
		bf.setPosition(0, 0);
		addActor(bf);
		
		// bal fele pillére
		if(inverz) {
			// The inverz parameter picks the no-shadow pillar textures; all pillars sit 150 scaled
			// units below the platform's origin.
			Image bl = new Image(trBalLN);
			bl.setPosition(0, -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
			addActor(bl);
		} else {
			Image bl = new Image(trBalL);
			bl.setPosition(0, -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
			addActor(bl);
		}
		
		// platform közepe és oszlopai
		Image kf = null;
		// Middle pieces are laid edge to edge, each starting where the previous one ends.
		for(int i=0; i<szelesseg; i++) {
			// platform közepe
			float elozox;
			// The first middle piece starts at the right edge of the left piece.
			if(kf == null) {
				elozox = bf.getWidth();
			} else {
				elozox = kf.getX()+kf.getWidth();
			}
			// Each top piece is cut to magassag rows from the region's top edge, so the visible
			// slab matches the group height.
			kf = new Image(new TextureRegion(trKozepF, 0, 0, trKozepF.getRegionWidth(), magassag));
			kf.setPosition(elozox, 0);
			addActor(kf);
			
			// középmező oszlopa
			if(inverz) {
				Image kl = new Image(trKozepLN);
				kl.setPosition(elozox, -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
				addActor(kl);
			} else {
				Image kl = new Image(trKozepL);
				kl.setPosition(elozox, -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
				addActor(kl);
			}
		}
		
		// a jobb fele darab
		if(inverz) {
			// kf stays null when szelesseg is 0, so the right piece then attaches directly to the
			// left piece.
			if(kf != null) {
				Image jf = new Image(new TextureRegion(trJobbF, 0, 0, trJobbF.getRegionWidth(), magassag));
				jf.setPosition(kf.getX()+kf.getWidth(), 0*settings.kt.vzoom);
				addActor(jf);
				
				Image jl = new Image(trJobbLN);
				jl.setPosition(kf.getX()+kf.getWidth(), -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
				addActor(jl);
			} else {
				Image jf = new Image(new TextureRegion(trJobbF, 0, 0, trJobbF.getRegionWidth(), magassag));
				jf.setPosition(bf.getX()+bf.getWidth(), 0*settings.kt.vzoom);
				addActor(jf);
				
				Image jl = new Image(trJobbLN);
				jl.setPosition(bf.getX()+bf.getWidth(), -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
				addActor(jl);
			}
		} else {
			if(kf != null) {
				Image jf = new Image(new TextureRegion(trJobbF, 0, 0, trJobbF.getRegionWidth(), magassag));
				jf.setPosition(kf.getX()+kf.getWidth(), 0*settings.kt.vzoom);
				addActor(jf);
				
				Image jl = new Image(trJobbL);
				jl.setPosition(kf.getX()+kf.getWidth(), -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
				addActor(jl);
			} else {
				Image jf = new Image(new TextureRegion(trJobbF, 0, 0, trJobbF.getRegionWidth(), magassag));
				jf.setPosition(bf.getX()+bf.getWidth(), 0*settings.kt.vzoom);
				addActor(jf);
				
				Image jl = new Image(trJobbL);
				jl.setPosition(bf.getX()+bf.getWidth(), -150*settings.kt.vzoom);				// puffer van fent, kötve a platformhoz
				addActor(jl);
			}
		}
		
		
		// ütköző felületek
		uresUtkozoFeluletek = new Rectangle[0];
		utkozoFeluletek = new Rectangle[1];
		// The single collision box is inset 40 scaled units on each side and starts 50 below the
		// origin; at vzoom 1, width 800 and height 300 it spans x 40 to 760, y -50 to 50.
		utkozoFeluletek[0] = new Rectangle(40*settings.kt.vzoom,-50*settings.kt.vzoom,getWidth()-80*settings.kt.vzoom, getHeight()-200*settings.kt.vzoom);
		
		// The standing strip covers the top 200 scaled units, inset 50 on each side.
		gyalogloFelulet = new Rectangle(50*settings.kt.vzoom,getHeight()-200*settings.kt.vzoom, getWidth()-100*settings.kt.vzoom, 200*settings.kt.vzoom);
		uresGyalogloFelulet = new Rectangle(0,0,0,0);
		
		// The bounce box spans the full width from 100 below the origin to 100 above it.
		visszapattanoFelulet = new Rectangle(0*settings.kt.vzoom,-100*settings.kt.vzoom, getWidth()-0*settings.kt.vzoom, 200*settings.kt.vzoom);
		
		// A FADEIN platform starts semi-transparent until its SpeckoObj is hit.
		if(speckoTeendo == TEENDO_FADEIN) {
			addAction(Actions.alpha(0.3f));
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Culling window: from 4000 scaled units behind the scroll distance to 1000 beyond the
		// right screen edge; outside it nothing is drawn.
		if(getX() < jk.tavolsag+settings.kt.KEPERNYOSZELESSEGE+1000*settings.kt.vzoom &&
				getX()+getWidth() > jk.tavolsag-4000*settings.kt.vzoom) {
			super.draw(batch, parentAlpha);
		} 
	}
	
	@Override
	public void act(float delta) {
		if(getX() < jk.tavolsag+settings.kt.KEPERNYOSZELESSEGE+1000*settings.kt.vzoom &&
				getX()+getWidth() > jk.tavolsag-4000*settings.kt.vzoom) { 
			// This code only ever increments the pointer, so the array must have room for every
			// object that acts in one pass.
			jk.kepenLevotereptargyak[jk.kepenLevotereptargyakMutato] = this;
			jk.kepenLevotereptargyakMutato++;
			super.act(delta);
		}
	}
	
	public void setPozicio(float x, float y) {
		setPosition(x, y);
	}
	public float getXPozicio() {
		return getX();
	}
	public float getYPozicio() {
		return getY();
	}
	public float getSzelesseg() {		
		return getWidth();
	}

	/**
	 * FADEOUT platforms lose their collision after a hit, FADEIN platforms gain it only after a
	 * hit; every other kind always returns the box.
	 */
	public Rectangle[] getUtkozoFeluletek() {
		if(resetelendo) {
			if(speckoTeendo == TEENDO_FADEOUT) {
				return uresUtkozoFeluletek;
			} else {
				return utkozoFeluletek;
			}
		} else {
			if(speckoTeendo == TEENDO_FADEIN) {
				return uresUtkozoFeluletek;
			} else {
				return utkozoFeluletek;
			}
		}
	}
	public Rectangle getGyalogloFelulet() {
		if(speckoTeendo == TEENDO_FADEIN && !resetelendo) {
			return uresGyalogloFelulet;
		} else {
			return gyalogloFelulet;
		}
	}
	public Rectangle getVisszapattanoFelulet() {
		// Only platforms raised higher than 500 scaled units bounce; lower ones return null, which
		// callers must handle.
		if(getY() > 500*settings.kt.vzoom) {
			return visszapattanoFelulet;
		} else {
			return null;
		}
	}
	public boolean helybenHalMeg() {
		return false;
	}
	public int getTipus() {
		return PLATFORM;
	}
	public void eltalal() {
		
	}
	public void reset() {
		// Clearing actions first stops any half-finished fade or lift; fadeIn(0) then sets alpha
		// straight back to 1 before FADEIN lowers it again.
		clearActions();
		addAction(Actions.fadeIn(0));
		if(speckoTeendo == TEENDO_FADEIN) {
			addAction(Actions.alpha(0.3f));
		}
		// The position is restored only after a hit, since only speckotEltalalt stores it.
		if(resetelendo) {
			resetelendo = false;
			setX(eredetiX);
			setY(eredetiY);
		}
		
		// In debug mode, red and green images are added over the collision, standing and bounce
		// areas so they can be seen.
		if(jk.debug) {
			for(int i=0;i<utkozoFeluletek.length;i++) {
				Image uF = new Image(settings.tm.getTexturaRegio("piros"));
				uF.setPosition(utkozoFeluletek[i].x, utkozoFeluletek[i].y);
				uF.setWidth(utkozoFeluletek[i].width);
				uF.setHeight(utkozoFeluletek[i].height);
				addActor(uF);
			}
			
			Image gyF = new Image(settings.tm.getTexturaRegio("zold"));
			gyF.setPosition(gyalogloFelulet.x, gyalogloFelulet.y);
			gyF.setWidth(gyalogloFelulet.width);
			gyF.setHeight(gyalogloFelulet.height);
			addActor(gyF);
			
			Rectangle vf = getVisszapattanoFelulet();
			if(vf != null) {
				Image vF = new Image(settings.tm.getTexturaRegio("zold"));
				vF.setPosition(vf.x, vf.y);
				vF.setWidth(vf.width);
				vF.setHeight(vf.height);
				addActor(vF);
			}
		}
	}
	public void speckotEltalalt() {
		resetelendo = true;
		// The position is saved before the action is queued so the lift starts from, and resets
		// to, the same point.
		eredetiX = getX();
		eredetiY = getY();
		if(speckoTeendo == TEENDO_FADEOUT) {
			addAction(Actions.fadeOut(0.5f));
		} else if(speckoTeendo == TEENDO_FADEIN) {
			addAction(Actions.fadeIn(0.5f));
		} else if(speckoTeendo == TEENDO_FELY100) {
			// Rises 2000 scaled units over 2 seconds.
			addAction(Actions.moveBy(0, 2000f*settings.kt.vzoom, 2f));
		}
	}
	public int getSpeckoId() {
		return speckoId;
	}
}
