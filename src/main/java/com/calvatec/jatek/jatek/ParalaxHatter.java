/*
 * Builds a layered scrolling background: a static sky image, a faint distant mountain layer, a
 * cloud layer, two opaque near mountain layers and a static bottom image. Callers set the
 * direction, the speed and an optional distance. The layers read these fields in their own act,
 * and this class's act uses up the distance. stop and megallit start a deceleration that the first
 * layer applies.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;

/**
 * Parallax background. sebesseg, irany and sebessegCsokkentes are shared state that each layer
 * reads in its own act; the first layer also applies the slowdown.
 */
public class ParalaxHatter extends Group {
    public final static int BAL = 1;
    public final static int JOBB = 2;

    /**
     * irany stays 0 until a start or move call, and the layers do not scroll in that state.
     */
    int irany = 0;
    float sebesseg = 0;
    float sebessegCsokkentes = 0;
    /**
     * A megteendoTavolsag of 0 means no distance limit: act only counts it down while it is
     * positive.
     */
    float megteendoTavolsag = 0;

    ArrayList<ParallaxHatterElem> szintek;
    Beallitasok settings;

    public ParalaxHatter(float szelesseg, float magassag){
        setWidth(szelesseg);
        setHeight(magassag);

        szintek = new ArrayList<ParallaxHatterElem>();
        ParallaxHatterElem sz;
        ParallaxHatterElemFelho f;

        settings = Beallitasok.getInstance();
        //---- HÁTTÉR ------------------
        Image hatter = new Image(settings.tm.getTexturaRegio("bg"));
        hatter.setWidth(settings.kt.KEPERNYOSZELESSEGE* 1.5f);
        hatter.setX(0);
        hatter.setY(settings.kt.KEPERNYOMAGASSAGA-hatter.getHeight()+ 100* settings.kt.vzoom);
        addActor(hatter);
        //---- ÁLLAM HÁTSÓ -----------
        sz = new ParallaxHatterElem(this,settings.tm.getTexturaRegio("bgMountain"),0.04f,0.2f);
        sz.setX(0);
        sz.setY(0* settings.kt.vzoom);
        szintek.add(sz);
        addActor(sz);
        //---FELHŐK -------------------
        f = new ParallaxHatterElemFelho(this, settings.tm.getTexturaRegio("cloud01"),0.08f);
        f.setX(0);
        f.setY(2000* settings.kt.vzoom);
        szintek.add(f);
        addActor(f);
        //---- ÁLLAM ELŐL -----------
        sz = new ParallaxHatterElem(this,settings.tm.getTexturaRegio("bgMountain"),0.3f,1.0f);
        sz.setX(0);
        sz.setY(400*settings.kt.vzoom);
        szintek.add(sz);
        addActor(sz);
        //---- ÁLLAM ELŐL -----------
        sz = new ParallaxHatterElem(this,settings.tm.getTexturaRegio("bgMountain"),0.3f,1.0f);
        sz.setX(1200*settings.kt.vzoom);
        sz.setY(-100*settings.kt.vzoom);
        szintek.add(sz);
        addActor(sz);
        //---- ÁLLAM ALÁ -----------------
        hatter = new Image(settings.tm.getTexturaRegio("bgBottom"));
        hatter.setWidth(settings.kt.KEPERNYOSZELESSEGE* 1.5f);
        hatter.setX(0);
        hatter.setY(0);
        addActor(hatter);
    }

    /**
     * The start calls clear the distance and the deceleration, so scrolling continues at a steady
     * speed until stop.
     */
    public void inditBalra(float sebesseg){
        this.megteendoTavolsag = 0;
        this.sebessegCsokkentes = 0;
        irany = BAL;
        this.sebesseg = sebesseg;
    }

    public void inditJobbra(float sebesseg){
        this.megteendoTavolsag = 0;
        this.sebessegCsokkentes = 0;
        irany = JOBB;
        this.sebesseg = sebesseg;
    }

    /**
     * The move calls leave sebessegCsokkentes as it is, so a deceleration already under way
     * continues alongside the distance limit.
     */
    public void mozgatBalra(float sebesseg, float tavolsag){
        irany = BAL;
        this.sebesseg = sebesseg;
        megteendoTavolsag = tavolsag;
    }

    public void mozgatJobbra(float sebesseg, float tavolsag){
        irany = JOBB;
        this.sebesseg = sebesseg;
        megteendoTavolsag = tavolsag;
    }

    public void stop(){
        // Deceleration of 5000*vzoom per second. The first ParallaxHatterElem layer applies it in
        // its act.
        this.sebessegCsokkentes = 5000* settings.kt.vzoom;
        this.megteendoTavolsag = 0;
    }

    /**
     * Has the same effect as stop.
     */
    public void megallit(){
        this.sebessegCsokkentes = 5000* settings.kt.vzoom;
        this.megteendoTavolsag = 0;
    }

    @Override
    public void act(float delta) {
        // Children move first with this frame's speed, and then the remaining distance is reduced.
        super.act(delta);
        if (megteendoTavolsag > 0) {
            megteendoTavolsag -= sebesseg * delta;
        }
        // Example: mozgatBalra(500, 1000) with 0.3 s frames leaves a distance of -50 after the
        // seventh frame, so the distance is clamped to 0 and the speed is set to 0.
        if (megteendoTavolsag < 0) {
            megteendoTavolsag = 0;
            sebesseg = 0;
        }
    }

}
