/*
 * Builds a floating platform from a left piece, a row of repeated centre pieces and a right piece,
 * and gives it one collision rectangle and one walking rectangle, all scaled by settings.kt.vzoom.
 * A special hit (speckotEltalalt) records the position and starts a fade-out, a fade-in or an
 * upward move, chosen by speckoTeendo. The collision getters hide the rectangles depending on that
 * choice and on resetelendo. reset undoes the hit. act and draw run only inside a horizontal
 * window around jk.tavolsag.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

public class LebegoPlatform extends Group implements Tereptargy {

    /**
     * speckoTeendo takes one of these three values; any other value leaves the platform solid and
     * unmoved when hit, since every branch tests for one of them.
     */
    public static final int TEENDO_FELY100 = 1;
    public static final int TEENDO_FADEOUT = 2;
    public static final int TEENDO_FADEIN = 3;
    boolean inverz = false;
    public int speckoId = 0;
    /**
     * resetelendo is true from speckotEltalalt until reset, and eredetiX/eredetiY hold the
     * position captured at the hit so that reset can undo a FELY100 move.
     */
    public boolean resetelendo = false;
    public float eredetiX = 0;
    public float eredetiY = 0;
    Beallitasok settings = Beallitasok.getInstance();
    MJ_JatekKepernyo jk;
    public int speckoTeendo;
    public TextureRegion trBalF;
    public TextureRegion trKozepF;
    public TextureRegion trJobbF;
    int szelesseg;
    //utkozo feluletek----------------------------------------------
    Rectangle[] uresUtkozoFeluletek; // a teendő miatt lehet üres~
    Rectangle[] utkozoFeluletek;
    Rectangle gyalogloFelulet;
    Rectangle uresGyalogloFelulet;
    Rectangle visszapattanoFelulet;

    public LebegoPlatform(MJ_JatekKepernyo jk, int szelesseg, int speckoId, int speckoTeendo){
        this.jk = jk;
        this.speckoId = speckoId;
        this.speckoTeendo = speckoTeendo;
        //textúrák beállítása
        trBalF = settings.tm.getTexturaRegio("platformFloatingLeft");
        trKozepF = settings.tm.getTexturaRegio("platformFloatingCenter");
        trJobbF = settings.tm.getTexturaRegio("platformFloatingRight");

        this.szelesseg = szelesseg;
        // Example: left piece 100 wide, centre piece 50 wide, szelesseg 3, right piece 100 wide
        // gives a width of 100+150+100 = 350.
        setWidth(trBalF.getRegionWidth()+trKozepF.getRegionWidth()*szelesseg+trJobbF.getRegionWidth());
        setHeight(trBalF.getRegionHeight());
        ////bal oldali darab (f)
        Image bl = new Image(trBalF);
        bl.setPosition(0,0);
        addActor(bl);
        //center (f)
        Image kf=null;
        float elozox;
        int a=0;
        // Each centre piece starts where the previous one ends, so with the example widths they
        // sit at x = 100, 150 and 200, and the right piece at 250.
        for (a=0;a<szelesseg;a++){
            if (kf == null){
                elozox = bl.getWidth();
            } else {
                elozox = kf.getX() + kf.getWidth();
            }
            kf = new Image(trKozepF);
            kf.setPosition(elozox,0);
            addActor(kf);
        }
        //jobb oldal (f)
        if (kf != null){
            Image jf = new Image(trJobbF);
            jf.setPosition(kf.getX()+kf.getWidth(),0*settings.kt.vzoom);
            addActor(jf);
        } else {
            Image jf = new Image(trJobbF);
            jf.setPosition(bl.getX()+bl.getWidth(),0*settings.kt.vzoom);
            addActor(jf);
        }
        //ütközési felület beállítása -------------------
        uresUtkozoFeluletek = new Rectangle[0];
        utkozoFeluletek = new Rectangle[1];
        // Example with vzoom 1, width 350 and height 300: collision (40, -150, 270, 200) and
        // walking surface (50, 100, 250, 200), whose top matches the platform's top edge.
        utkozoFeluletek[0] = new Rectangle(40*settings.kt.vzoom,-150*settings.kt.vzoom,getWidth()-80*settings.kt.vzoom,getHeight()-100*settings.kt.vzoom);
        gyalogloFelulet = new Rectangle(50*settings.kt.vzoom,getHeight()-200*settings.kt.vzoom,getWidth()-100*settings.kt.vzoom,200*settings.kt.vzoom);
        uresGyalogloFelulet = new Rectangle(0,0,0,0);
        visszapattanoFelulet = null;
        if (jk.debug){
            //utkozofelulet
            Image uF;
            for (a=0;a<utkozoFeluletek.length;a++){
                uF = new Image(settings.tm.getTexturaRegio("piros"));
                uF.setPosition(utkozoFeluletek[a].x,utkozoFeluletek[a].y);
                uF.setWidth(utkozoFeluletek[a].width);
                uF.setHeight(utkozoFeluletek[a].height);
                addActor(uF);
            }
            //gyalogloFelulet
            Image gyF;
            gyF = new Image(settings.tm.getTexturaRegio("zold"));
            gyF.setPosition(gyalogloFelulet.x,gyalogloFelulet.y);
            gyF.setWidth(gyalogloFelulet.width);
            gyF.setHeight(gyalogloFelulet.height);
            addActor(gyF);
            //visszapattanoFelulet
            if (visszapattanoFelulet != null) {
                Image vF;
                vF = new Image(settings.tm.getTexturaRegio("zold"));
                vF.setPosition(visszapattanoFelulet.x,visszapattanoFelulet.y);
                vF.setWidth(visszapattanoFelulet.width);
                vF.setHeight(visszapattanoFelulet.height);
                addActor(vF);
            }
        }
        // A FADEIN platform starts at 0.3 alpha and has no collision until a special hit fades it
        // in.
        if (this.speckoTeendo == TEENDO_FADEIN){
            addAction(Actions.alpha(0.3f));
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws only when the platform overlaps the range from jk.tavolsag-4000*vzoom to
        // jk.tavolsag+screen width+1000*vzoom; act uses the same test.
        if (getX() < jk.tavolsag+settings.kt.KEPERNYOSZELESSEGE+ 1000*settings.kt.vzoom && getX()+getWidth() > jk.tavolsag-4000*settings.kt.vzoom){
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        if (getX() < jk.tavolsag+settings.kt.KEPERNYOSZELESSEGE+ 1000*settings.kt.vzoom && getX()+getWidth() > jk.tavolsag-4000*settings.kt.vzoom) {
            // Each frame the platform registers itself at jk's current pointer and advances the
            // pointer, so only platforms inside the window get registered and get their actions
            // run.
            jk.kepenLevotereptargyak[jk.kepenLevotereptargyakMutato] = this;
            jk.kepenLevotereptargyakMutato++;
            super.act(delta);
        }
    }

    @Override
    public void setPozicio(float x, float y) {
        setPosition(x,y);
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
        // FADEOUT has collision until hit and none afterwards, FADEIN has none until hit and has
        // it afterwards, and every other value always returns the full set.
        if (resetelendo){
            if (speckoTeendo == TEENDO_FADEOUT){
                return uresUtkozoFeluletek;
            } else {
                return utkozoFeluletek;
            }
        } else {
            if (speckoTeendo == TEENDO_FADEIN){
                return uresUtkozoFeluletek;
            } else {
                return utkozoFeluletek;
            }
        }
    }

    @Override
    public Rectangle getGyalogloFelulet() {
        // An unhit FADEIN platform and a hit FADEOUT platform have no walking surface, as they
        // have no collision.
        if ((speckoTeendo == TEENDO_FADEIN && !resetelendo) || (speckoTeendo == TEENDO_FADEOUT && resetelendo)) {
            return uresGyalogloFelulet;
        } else {
            return gyalogloFelulet;
        }
    }

    @Override
    public Rectangle getVisszapattanoFelulet() {
        return visszapattanoFelulet;
    }

    @Override
    public boolean helybenHalMeg() {
        return false;
    }

    @Override
    public int getTipus() {
        return LEBEGOPLATFORM;
    }

    @Override
    public void eltalal() {

    }

    @Override
    public void reset() {
        // clearActions stops any fade or move in progress, fadeIn(0) restores full alpha, and the
        // FADEIN case then drops back to 0.3, so this order matters.
        clearActions();
        addAction(Actions.fadeIn(0));
        if (speckoTeendo == TEENDO_FADEIN){
            addAction(Actions.alpha(0.3f));
        }
        if (resetelendo){
            resetelendo = false;
            setX(eredetiX);
            setY(eredetiY);
        }
    }

    @Override
    public void speckotEltalalt() {
        // The position is captured before the move starts. FELY100 moves up 2000*vzoom over 2
        // seconds, for example 1000 units at vzoom 0.5.
        resetelendo = true;
        eredetiX = getX();
        eredetiY = getY();
        if (speckoTeendo == TEENDO_FADEOUT){
            addAction(Actions.fadeOut(0.5f));
        } else if (speckoTeendo == TEENDO_FADEIN){
            addAction(Actions.fadeIn(0.5f));
        } else if (speckoTeendo == TEENDO_FELY100){
            addAction(Actions.moveBy(0,2000*settings.kt.vzoom,2));
        }
    }

    @Override
    public int getSpeckoId() {
        return speckoId;
    }

}
