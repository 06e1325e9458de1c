/*
 * Places a single spiky obstacle image whose three collision boxes cover its body, while its
 * standing and bounce areas are zero-sized. Like the other scenery here, it draws and acts only
 * near the scroll distance and registers itself with the screen each time it acts. A matching
 * SpeckoObj hit fades and shrinks it away and empties its collision list; reset brings it back
 * instantly.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

public class Pucok extends Group implements Tereptargy {
	public int speckoId = 0; // 0 akkor nincsen hatása rá a speckónak
	public boolean resetelendo = false;
	Beallitasok settings = Beallitasok.getInstance();
	MJ_JatekKepernyo jk;
	
	public TextureRegion tr;
	Rectangle[] uresUtkozoFeluletek;
	Rectangle[] utkozoFeluletek;
	Rectangle gyalogloFelulet;
	Rectangle visszapattanoFelulet;
	
	public Pucok(MJ_JatekKepernyo jk, int speckoId) {
		super();
		this.jk = jk;
		this.speckoId = speckoId;
		
		tr = settings.tm.getTexturaRegio("szurosPocok");
		
		setWidth(tr.getRegionWidth());
		setHeight(tr.getRegionHeight());
		
		// a kép
		Image bf = new Image(tr);
		bf.setPosition(0, 0);
		addActor(bf);	
		
		// ütköző felületek
		uresUtkozoFeluletek = new Rectangle[0];
		
		// With width 400, height 600 and vzoom 1 the boxes are x 60 y 70 size 280x300, x 100 y 200
		// size 200x100, and a narrow centre column at x 180 y 90 size 40x450.
		utkozoFeluletek = new Rectangle[3];
		utkozoFeluletek[0] = new Rectangle(60*settings.kt.vzoom,70*settings.kt.vzoom,getWidth()-120*settings.kt.vzoom, getHeight()-300*settings.kt.vzoom);
		utkozoFeluletek[1] = new Rectangle(100*settings.kt.vzoom,200*settings.kt.vzoom,getWidth()-200*settings.kt.vzoom, getHeight()-500*settings.kt.vzoom);
		utkozoFeluletek[2] = new Rectangle(getWidth()/2-20*settings.kt.vzoom, 90*settings.kt.vzoom, 40*settings.kt.vzoom,getHeight()-150*settings.kt.vzoom);
		
		// Zero-sized rectangles, not null, so callers get an area that cannot be touched rather
		// than a missing one.
		gyalogloFelulet = new Rectangle(0,0,0,0);
		
		visszapattanoFelulet = new Rectangle(0,0,0,0);
		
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

	/**
	 * After a hit the empty array means nothing collides with it, even while the fade-out is still
	 * playing.
	 */
	public Rectangle[] getUtkozoFeluletek() {
		if(resetelendo) {
			return uresUtkozoFeluletek;
		} else {
			return utkozoFeluletek;
		}
	}
	public Rectangle getGyalogloFelulet() {
		return gyalogloFelulet;
	}
	public Rectangle getVisszapattanoFelulet() {
		return visszapattanoFelulet;
	}
	/**
	 * Returns true, unlike Platform, so the caller treats contact as happening in place.
	 */
	public boolean helybenHalMeg() {
		return true;
	}
	public int getTipus() {
		return PUCOK;
	}
	public void eltalal() {
		
	}
	public void reset() {
		// The restore happens only after a hit, and instantly, with zero-length fade and scale.
		if(resetelendo) {
			resetelendo = false;
			addAction(Actions.sequence(Actions.fadeIn(0), Actions.scaleTo(1, 1, 0)));
		}
	}
	public void speckotEltalalt() {
		resetelendo = true;
		// No origin is set here, so the shrink pulls toward the group's lower-left corner over
		// half a second.
		addAction(Actions.parallel(Actions.fadeOut(0.5f),Actions.scaleTo(0.0f, 0.0f, 0.5f)));
	}
	public int getSpeckoId() {
		return speckoId;
	}
}
