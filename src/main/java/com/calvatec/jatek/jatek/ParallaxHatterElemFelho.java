/*
 * A cloud layer that drifts left at a fixed base speed of 200*vzoom, with the background speed
 * added when moving left or subtracted when moving right. Five randomly scaled and placed clouds
 * are recycled from the left edge to the far right with a gap.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;
import java.util.Collections;

public class ParallaxHatterElemFelho extends ParallaxHatterElem {
    /**
     * These fields shadow the parent's fields of the same names, and this act uses only these
     * copies.
     */
    float sebesseg;
    ParalaxHatter hatter;
    ArrayList<Image> elemek;
    float sebessegArany;

    public ParallaxHatterElemFelho(ParalaxHatter h, TextureRegion tr, float sa){
        super();
        elemek = new ArrayList<Image>();
        sebesseg = 200* Beallitasok.getInstance().kt.vzoom;
        hatter = h;
        sebessegArany = sa;
        setWidth(h.getWidth());
        setHeight(tr.getRegionHeight());
        int db = 5;

        for (int a=0;a<db;a++){
            Image k = new Image(tr);
            elemek.add(k);
            k.setScale(0.5f+(float)(Math.random()*0.5));
            // Each cloud sits one texture width further right, plus a random offset of up to
            // 1500*vzoom. Its height is random between 0 and 500*vzoom.
            k.setX(a*(float)tr.getRegionWidth()+ (float)(Math.random()* 1500* Beallitasok.getInstance().kt.vzoom));
            k.setY((float) (Math.random()*500* Beallitasok.getInstance().kt.vzoom));
            addActor(k);
        }
    }

    @Override
    public void act(float delta) {
        // While irany is still 0, sebi stays 0 and the clouds do not move, not even at the base
        // speed.
        float sebi=0;
        if (hatter.irany == ParalaxHatter.BAL){
            sebi = sebesseg + hatter.sebesseg;
        }
        if (hatter.irany == ParalaxHatter.JOBB){
            sebi = sebesseg - hatter.sebesseg;
        }
        int a;
        for (a = 0; a < elemek.size(); a++) {
            elemek.get(a).setX(elemek.get(a).getX() - delta*sebi*sebessegArany);
        }
        // The cloud is recycled to 1000*vzoom past the right edge of the previous last cloud,
        // keeping a gap between clouds.
        if ((elemek.get(0).getX() + elemek.get(0).getWidth()) <= -1000*Beallitasok.getInstance().kt.vzoom) {
            Collections.rotate(elemek, -1);
            elemek.get(elemek.size() - 1).setX(elemek.get(elemek.size() - 2).getX() + elemek.get(elemek.size() - 2).getWidth() + 1000* Beallitasok.getInstance().kt.vzoom);
        }
    }
}
