/*
 * InverzPucok is a scene2d Group that shows the "szurosPocokFelso" texture region as one Image. It
 * has one collision rectangle the size of that image and a zero-size gyalogloFelulet, and
 * visszapattanoFelulet stays null. Only while it lies inside a horizontal window around
 * jk.tavolsag does it draw, act and add itself to jk.kepenLevotereptargyak, the list JumpSpine
 * scans for collisions. speckotEltalalt fades and shrinks it and hides its collision rectangle by
 * setting resetelendo. reset then restores the rectangle and the look.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

public class InverzPucok extends Group implements Tereptargy {
    Rectangle gyalogloFelulet = null;
    /**
     * Stays null, so JumpSpine skips the bounce test for this object.
     */
    Rectangle visszapattanoFelulet = null;
    public int speckoId = 0;
    /**
     * True from speckotEltalalt until reset; while it is set, getUtkozoFeluletek hands out the
     * empty array.
     */
    public boolean resetelendo = false;
    Beallitasok settings = Beallitasok.getInstance();
    MJ_JatekKepernyo jk;

    public TextureRegion tr;

    /**
     * The empty array makes JumpSpine's inner collision loop run zero times, so a hit object
     * cannot kill the player while it fades.
     */
    Rectangle[] uresUtkozoFeluletek;
    Rectangle[] utkozoFeluletek;

    public InverzPucok(final MJ_JatekKepernyo jk, final int speckoId) {
        this.jk = jk;
        this.speckoId = speckoId;

        tr = settings.tm.getTexturaRegio("szurosPocokFelso");
        setWidth(tr.getRegionWidth());
        setHeight(tr.getRegionHeight());

        Image bg = new Image(tr);
        bg.setPosition(0, 0);
        addActor(bg);

        uresUtkozoFeluletek = new Rectangle[0];
        utkozoFeluletek = new Rectangle[1];
        // Local coordinates; both offsets are zero, so it covers the whole texture. JumpSpine adds
        // getXPozicio()/getYPozicio() to place it in the world.
        utkozoFeluletek[0] = new Rectangle(0 * settings.kt.vzoom, 0 * settings.kt.vzoom, getWidth(), getHeight());
        gyalogloFelulet = new Rectangle(0, 0, 0, 0);

        if (jk.debug) {
            for (int i = 0; i < utkozoFeluletek.length; i++) {
                Image uF = new Image(settings.tm.getTexturaRegio("piros"));
                uF.setPosition(utkozoFeluletek[i].x, utkozoFeluletek[i].y);
                uF.setWidth(utkozoFeluletek[i].width);
                uF.setHeight(utkozoFeluletek[i].height);
                addActor(uF);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws only when the left edge is below tavolsag + KEPERNYOSZELESSEGE + 1000*vzoom and
        // the right edge is above tavolsag - 4000*vzoom. For example, with vzoom 1, tavolsag 0 and
        // a width of 1280, x must be under 2280 and x + width over -4000.
        if ((getX() < jk.tavolsag + settings.kt.KEPERNYOSZELESSEGE + (1000 * settings.kt.vzoom))
                && ((getX() + getWidth() > jk.tavolsag - (4000 * settings.kt.vzoom)))) {
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        // Same window as draw. Outside it the object is not registered for this frame and its
        // actions, such as the fade, do not advance.
        if ((getX() < jk.tavolsag + settings.kt.KEPERNYOSZELESSEGE + (1000 * settings.kt.vzoom))
                && ((getX() + getWidth() > jk.tavolsag - (4000 * settings.kt.vzoom)))) {
            // JumpSpine reads only the first kepenLevotereptargyakMutato entries, so objects
            // outside the window are never tested.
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
        return resetelendo ? uresUtkozoFeluletek : utkozoFeluletek;
    }

    @Override
    public Rectangle getGyalogloFelulet() {
        return gyalogloFelulet;
    }

    @Override
    public Rectangle getVisszapattanoFelulet() {
        return visszapattanoFelulet;
    }

    @Override
    public boolean helybenHalMeg() {
        // False makes JumpSpine call meghal() rather than meghalHelyben() on collision.
        return false;
    }

    @Override
    public int getTipus() {
        return INVERZPUCOK;
    }

    @Override
    public void eltalal() {
    }

    @Override
    public void reset() {
        if (resetelendo) {
            resetelendo = false;
            // A fade still running is dropped, then zero-duration actions undo the fade and shrink
            // from speckotEltalalt at once; nothing happens unless it was hit.
            clearActions();
            addAction(Actions.sequence(Actions.fadeIn(0f), Actions.scaleTo(1, 1, 0)));
        }
    }

    @Override
    public void speckotEltalalt() {
        resetelendo = true;

        // The collision rectangle disappears at once through resetelendo, while the fade and the
        // shrink to zero run together over 0.5 s.
        addAction(Actions.parallel(Actions.fadeOut(0.5f), Actions.scaleTo(0, 0, 0.5f)));
    }

    @Override
    public int getSpeckoId() {
        return speckoId;
    }
}
