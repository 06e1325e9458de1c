/*
 * One scrolling layer of a ParalaxHatter, tiled from copies of one texture. Each frame it shifts
 * the tiles by the shared speed times its own ratio, in the shared direction. It moves one tile
 * that has left the view to the opposite end to keep the strip continuous.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;
import java.util.Collections;

public class ParallaxHatterElem extends Group {
    ArrayList<Image> elemek;
    ParalaxHatter hatter;
    float sebessegArany;
    float renderDelay;

    /**
     * Used only by ParallaxHatterElemFelho. It leaves elemek and hatter unset, so the act below
     * must not run on such an instance.
     */
    public ParallaxHatterElem(){}

    public ParallaxHatterElem(ParalaxHatter h, TextureRegion tr, float sa, float alpha){
        elemek = new ArrayList<Image>();
        hatter = h;
        sebessegArany = sa;
        setWidth(h.getWidth());
        setHeight(tr.getRegionHeight());
        // Two tiles more than needed to cover the width leave room for wrapping. Example: width
        // 1920 and tile 800 give ceil(2.4)+2 = 5 tiles, at x 0 to 3200.
        int db = (int) (Math.ceil(getWidth()/tr.getRegionWidth())+2);

        for (int a=0;a<db;a++){
            Image k = new Image(tr);
            elemek.add(k);
            k.setX(tr.getRegionWidth()*a);
            k.setY(0);
            addActor(k);
            // The alpha is set on each tile's colour, not on the group.
            k.setColor(1,1,1,alpha);
        }
    }

    @Override
    public void act(float delta) {
        // Shared speed is reduced here by the first layer only, before any layer moves, once per
        // frame, and clamped at zero.
        if (hatter.sebessegCsokkentes > 0 && hatter.szintek.get(0) == this) {
            hatter.sebesseg -= hatter.sebessegCsokkentes * delta;
            if (hatter.sebesseg <= 0) {
                hatter.sebesseg = 0;
                hatter.sebessegCsokkentes = 0;
            }
        }
        if (hatter.sebesseg > 0) {
            int a;
            if (hatter.irany == ParalaxHatter.BAL) {
                for (a = 0; a < elemek.size(); a++) {
                    // Example: speed 1000, delta 0.016 and ratio 0.3 shift every tile by 4.8.
                    elemek.get(a).setX(elemek.get(a).getX() - hatter.sebesseg * delta * sebessegArany);
                }
                // Once the first tile's right edge passes -1000*vzoom, it becomes the last tile
                // and sits flush after the previous last one. At most one tile moves per frame.
                if ((elemek.get(0).getX() + elemek.get(0).getWidth()) <= -1000* Beallitasok.getInstance().kt.vzoom) {
                    Collections.rotate(elemek, -1);
                    elemek.get(elemek.size() - 1).setX(elemek.get(elemek.size() - 2).getX() + elemek.get(elemek.size() - 2).getWidth());
                }
            }
            if (hatter.irany == ParalaxHatter.JOBB) {
                for (a = 0; a < elemek.size(); a++) {
                    elemek.get(a).setX(elemek.get(a).getX() + hatter.sebesseg * delta * sebessegArany);
                }
                // Moving right, the last tile is recycled to just before the first once its left
                // edge passes the background's width.
                if (elemek.get(elemek.size() - 1).getX() > hatter.getWidth()) {
                    Collections.rotate(elemek, 1);
                    elemek.get(0).setX(elemek.get(1).getX() - elemek.get(1).getWidth());
                }
            }
        }
    }
}
