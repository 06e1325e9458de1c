/*
 * Shows a sign that the player can stand on; the first contact triggers it by calling eltalal. The
 * hit plays a spin, scale and fade animation, removes the standing area and calls speckotEltalalt
 * on every object in the screen's dependent list whose specko id equals this sign's id. It has no
 * collision or bounce surface, and reset restores its look.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.rendszer.Beallitasok;

public class SpeckoObj extends Group implements Tereptargy {
	boolean eltalalt = false;
	Beallitasok settings = Beallitasok.getInstance();
	MJ_JatekKepernyo jk;
	
	public int id;
	public TextureRegion tr;
	Rectangle[] utkozoFeluletek;
	Rectangle gyalogloFelulet;
	Rectangle visszapattanoFelulet;
	
	public SpeckoObj(MJ_JatekKepernyo jk, int id) {
		super();
		this.jk = jk;
		this.id = id;
		
		tr = settings.tm.getTexturaRegio("signExtraJump");
		
		setWidth(tr.getRegionWidth());
		setHeight(tr.getRegionHeight());
		
		// a kép
		Image bf = new Image(tr);
		bf.setPosition(0, 0);
		addActor(bf);	
		
		// ütköző felületek
		utkozoFeluletek = new Rectangle[0];
		
		// The whole image is the standing area, with no inset.
		gyalogloFelulet = new Rectangle(0, 0, getWidth(), getHeight());
		
		visszapattanoFelulet = new Rectangle(0, 0, 0, 0);
		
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
			
			Image vF = new Image(settings.tm.getTexturaRegio("zold"));
			vF.setPosition(visszapattanoFelulet.x, visszapattanoFelulet.y);
			vF.setWidth(visszapattanoFelulet.width);
			vF.setHeight(visszapattanoFelulet.height);
			addActor(vF);
		}
		// The scale and rotation in eltalal pivot around the middle.
		setOrigin(Align.center);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(getX() < jk.tavolsag+settings.kt.KEPERNYOSZELESSEGE+1000*settings.kt.vzoom &&
				getX()+getWidth() > jk.tavolsag-4000*settings.kt.vzoom) {
			super.draw(batch, parentAlpha);
		} 
	}
	
	@Override
	public void act(float delta) {
		if(getX() < jk.tavolsag+settings.kt.KEPERNYOSZELESSEGE+1000*settings.kt.vzoom &&
				getX()+getWidth() > jk.tavolsag-4000*settings.kt.vzoom) { 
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

	public Rectangle[] getUtkozoFeluletek() {
		return utkozoFeluletek;
	}
	/**
	 * Returns null once hit, so the sign can be triggered only through this area while it is
	 * untouched.
	 */
	public Rectangle getGyalogloFelulet() {
		if(eltalalt) {
			return null;
		} else {
			return gyalogloFelulet;
		}
	}
	public Rectangle getVisszapattanoFelulet() {
		return null;
	}
	public boolean helybenHalMeg() {
		return true;
	}
	public int getTipus() {
		return SPECKO1;
	}
	public void eltalal() {
		eltalalt = true;
		// Over 0.4 seconds the sign fades out, grows to double size then shrinks to half, and
		// turns 480 degrees, one full turn plus 120.
		addAction(Actions.parallel(Actions.fadeOut(0.4f),
									Actions.sequence(Actions.scaleTo(2f, 2f, 0.2f),Actions.scaleTo(0.5f, 0.5f, 0.2f)),
									Actions.rotateTo(360+120,0.4f)));
		// Every matching dependent is triggered; if id were 0, every dependent left at its default
		// speckoId of 0 would match too.
		for(Tereptargy t : jk.fuggoObjektumok) {
			if(t.getSpeckoId() == id) {
				t.speckotEltalalt();
			}
		}
	}
	public void reset() {
		if(eltalalt) {
			// Zero-duration actions restore alpha, scale and angle at once, and this happens only
			// if the sign had been hit.
			addAction(Actions.sequence(Actions.fadeIn(0),
										Actions.scaleTo(1f, 1f, 0),
										Actions.rotateTo(0)));
			eltalalt = false;
		}
	}
	public void speckotEltalalt() {
	}
	public int getSpeckoId() {
		// Always 0, so a sign never triggers other signs through the dependent loop.
		return 0;
	}
}
