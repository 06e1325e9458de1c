/*
 * Finish sign of a level: a single image whose walking surface covers the whole sign. It draws and
 * acts only inside a window around the screen's tavolsag, and while acting it lists itself among
 * the screen's on-screen objects. Touching it calls eltalal, which hides its surface, plays a
 * vanish effect and reports success to the screen; reset puts it back.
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

public class VegeObj extends Group implements Tereptargy{

	/**
	 * Shared by all instances and overwritten by each constructor with the same region.
	 */
	public static TextureRegion tr;
	boolean eltalalt = false;
	Beallitasok beallitasok = Beallitasok.getInstance();
	MJ_JatekKepernyo jk;
	public int id;
	
	Rectangle[] utkozoFeluletek;
	Rectangle gyalogloFelulet;
	Rectangle visszapattanoFelulet;
	
	public VegeObj(MJ_JatekKepernyo jk, int id){
		this.jk = jk;
		this.id = id;
		tr = beallitasok.tm.getTexturaRegio("signFinish");
		
		setWidth(tr.getRegionWidth());
		setHeight(tr.getRegionHeight());
		
		Image bf = new Image(tr);
		bf.setPosition(0, 0);
		addActor(bf);
		
		utkozoFeluletek = new Rectangle[0];
		// Rectangles are in the object's own coordinates, so this one spans the full sign.
		gyalogloFelulet = new Rectangle(0, 0, getWidth(), getHeight());
		visszapattanoFelulet = new Rectangle(0, 0, 0, 0);
		
		if (jk.debug){
			for (int i = 0; i < utkozoFeluletek.length; i++){
				Image uF = new Image(beallitasok.tm.getTexturaRegio("piros"));
				uF.setPosition(utkozoFeluletek[i].x, utkozoFeluletek[i].y);
				uF.setWidth(utkozoFeluletek[i].width);
				uF.setHeight(utkozoFeluletek[i].height);
				addActor(uF);
			}
			
			Image gyF = new Image(beallitasok.tm.getTexturaRegio("zold"));
			gyF.setPosition(gyalogloFelulet.x, gyalogloFelulet.y);
			gyF.setWidth(gyalogloFelulet.width);
			gyF.setHeight(gyalogloFelulet.height);
			addActor(gyF);
			
			Image vF = new Image(beallitasok.tm.getTexturaRegio("zold"));
			vF.setPosition(visszapattanoFelulet.x, visszapattanoFelulet.y);
			vF.setWidth(visszapattanoFelulet.width);
			vF.setHeight(visszapattanoFelulet.height);
			addActor(vF);
		}
		
		setOrigin(Align.center);
	
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Visible only when the left edge is under tavolsag plus screen width plus 1000 times
		// vzoom and the right edge is past tavolsag minus 4000 times vzoom; with vzoom 1 and
		// tavolsag 5000 the right edge must pass 1000.
		if (getX() < jk.tavolsag + beallitasok.kt.KEPERNYOSZELESSEGE + 1000f * beallitasok.kt.vzoom && getX() + getWidth() > jk.tavolsag - 4000f * beallitasok.kt.vzoom){
			super.draw(batch, parentAlpha);
		}
	}
	
	@Override
	public void act(float delta) {
		if (getX() < jk.tavolsag + beallitasok.kt.KEPERNYOSZELESSEGE + 1000f * beallitasok.kt.vzoom && getX() + getWidth() > jk.tavolsag - 4000f * beallitasok.kt.vzoom){
			// Appends itself at the screen's current index and advances it, so only objects within
			// the window are offered.
			jk.kepenLevotereptargyak[jk.kepenLevotereptargyakMutato] = this;
			jk.kepenLevotereptargyakMutato++;
			super.act(delta);
		}
	}

	@Override
	public void setPozicio(float x, float y) {
		setPosition(x, y);
		
	}

	@Override
	public float getXPozicio() {
		return getX();
	}

	@Override
	public float getYPozicio() {
		return getY();
	}

	@Override
	public float getSzelesseg() {
		return getWidth();
	}

	@Override
	public Rectangle[] getUtkozoFeluletek() {
		return utkozoFeluletek;
	}

	@Override
	public Rectangle getGyalogloFelulet() {
		// Once hit, null means there is nothing to stand on.
		return eltalalt ? null : gyalogloFelulet;
	}

	@Override
	public Rectangle getVisszapattanoFelulet() {
		return null;
	}

	@Override
	public boolean helybenHalMeg() {
		return true;
	}

	@Override
	public int getTipus() {
		return VEGE;
	}

	@Override
	public void eltalal() {
		eltalalt = true;
		// All three effects run together for half a second; scale and rotation turn about the
		// centre set in the constructor.
		addAction(Actions.parallel(Actions.fadeOut(0.5f), Actions.scaleTo(0, 0, 0.5f), Actions.rotateTo(720, 0.5f)));
		jk.sikeresTeljesites();
	}

	@Override
	public void reset() {
		if (eltalalt){
			// Durations of 0 restore the look at once; an object not hit is left alone.
			addAction(Actions.sequence(Actions.fadeIn(0f), Actions.scaleTo(1, 1, 0f), Actions.rotateTo(0f)));
			eltalalt = false;
		}
	}

	@Override
	public void speckotEltalalt() {
		
	}

	@Override
	public int getSpeckoId() {
		return 0;
	}

	
}
