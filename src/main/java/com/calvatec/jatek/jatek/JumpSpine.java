/*
 * JumpSpine is the player character, a Spine skeleton on SpineAlapObj whose animations are
 * registered under the ids GYALOGOL, UGRIK, MEGHAL and BEERACELBA and compared with allapot. Each
 * act frame that jk is not stopped, it advances a jump along a parabola or falls. It then places
 * the keret hit box at its position and tests it against the objects that registered in
 * jk.kepenLevotereptargyak that frame. A bounce surface sends it falling, a collision rectangle
 * stops jk and kills it, and a walk surface lands it unless it is rising. Dropping below 150*vzoom
 * or passing palyaVegeX also kills it. kisUgras and nagyUgras set the jump speed, and reset
 * returns it to walking at jk.tavolsag.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonData;
import com.calvatec.jatek.MJ_Eroforrasok;

public class JumpSpine extends SpineAlapObj {
    static final int HANGID_UGRAS = 22;
    static final int HANGID_MEGHAL = 101;

    public static final int SKIN_DEFAULT = 1;

    /**
     * Animation ids passed to addAnimation and checked against allapot so that an animation is
     * only switched when it changes.
     */
    static final int GYALOGOL = 1;
    static final int UGRIK = 2;
    static final int MEGHAL = 3;
    static final int BEERACELBA = 4;

    Vector3 position;

    /**
     * yelter is the height above yKiindulo on the jump parabola; yelterelozo keeps last frame's
     * value to tell rising from falling.
     */
    float time, yelter, yelterelozo;

    boolean meghalHelyben = false;
    boolean felIrany = false;
    boolean leIrany = false;
    boolean gyalogol = false;
    boolean ugrik = false;
    boolean felfeleAg = false;

    float ugrasMagassag = 0;
    float ugrasMagassagTemp = 0;

    float deltaUgras = 0;
    float deltaElozoMagassag = 0;
    float elozoY, szogKisUgrasRand = 1.5707964f;
    float leIdo = 0;

    /**
     * Initial upward speed of the jump; kisUgras and nagyUgras overwrite it.
     */
    float v0 = 500 * b.kt.vzoom;
    float yKiindulo = 0;

    /**
     * Static, so each new instance replaces the screen that every instance uses.
     */
    static MJ_JatekKepernyo jk = null;

    public SkeletonData sd;

    long eppenJatszottHangID;

    /**
     * Hit box relative to the actor. With vzoom 1 it spans x 100..300 and y 30..400 from the
     * actor's corner.
     */
    Rectangle keret;

    /**
     * Reused every frame instead of being allocated; visszaadNegyszog receives the overlap, but
     * only the boolean result is used.
     */
    Rectangle aktualisPozicio;
    Rectangle tereptargyUtkozoPozicio;
    Rectangle tereptargyGyalogloPozicio;
    Rectangle tereptargyVisszapattanoPozicio;
    Rectangle visszaadNegyszog;

    public JumpSpine(MJ_JatekKepernyo jk) {
        JumpSpine.jk = jk;

        sd = loadSkeletonData("spine/jumpHero.atlas", "spine/jumpHero.json", 0.6f);
        super.init(sd);

        addAnimation(GYALOGOL, "walk");
        addAnimation(UGRIK, "jump");
        addAnimation(MEGHAL, "Die");
        addAnimation(BEERACELBA, "levelFinished");

        addSkin(SKIN_DEFAULT, "default");
        skinValtas(SKIN_DEFAULT);

        gyalogol();

        state.addListener(new AnimationState.AnimationStateAdapter() {

            @Override
            public void start(AnimationState.TrackEntry entry) {
            }

            @Override
            public void event(AnimationState.TrackEntry entry, Event event) {
            }

            @Override
            public void complete(AnimationState.TrackEntry entry) {
            }

            @Override
            public void end(AnimationState.TrackEntry entry) {
            }
        });

        keret = new Rectangle(
                100 * b.kt.vzoom,
                30 * b.kt.vzoom,
                200 * b.kt.vzoom,
                370 * b.kt.vzoom);

        aktualisPozicio = new Rectangle();
        tereptargyUtkozoPozicio = new Rectangle();
        tereptargyGyalogloPozicio = new Rectangle();
        tereptargyVisszapattanoPozicio = new Rectangle();
        visszaadNegyszog = new Rectangle();

        if (jk.debug) {
            Image keretKep = new Image(b.tm.getTexturaRegio("zold"));
            keretKep.setPosition(keret.x, keret.y);
            keretKep.setWidth(keret.width);
            keretKep.setHeight(keret.height);
            addActor(keretKep);
        }
    }

    @Override
    public void act(float delta) {
        // Runs first, so animation and actions such as beeracelba's move advance before the
        // physics below.
        super.act(delta);

        if (jk != null) {
            if (!jk.megallitott) {
                if (ugrik) {
                    float ujY;

                    // Jump time runs at 25 units per real second. Since sin(90°) is 1, yelter =
                    // v0*t - 4.905*t². With v0 = 200 the peak comes at t ≈ 20.4 (about 0.82 s) at
                    // a height of about 2039, and the player is back at the start height at t ≈
                    // 40.8.
                    time += 25 * delta;
                    yelter = (v0 * time * (float) Math.sin(Math.toRadians(90d)) - (9.81f / 2) * time * time);
                    // While rising, the landing loop below is skipped, so the player passes up
                    // through walk surfaces.
                    if (yelter - yelterelozo > 0) {
                        felfeleAg = true;
                    } else {
                        felfeleAg = false;
                    }
                    yelterelozo = yelter;

                    ujY = yKiindulo + yelter;
                    setY(ujY);
                    elozoY = ujY;
                } else if (leIrany) {
                    ugrik();
                    setY(getY() - (delta * 700f));

                    if ((!isVisible()) && (getY() < 2000 * b.kt.vzoom)) {
                        setVisible(true);
                    }
                }

                // Hit box in world coordinates for this frame.
                aktualisPozicio.x = getX() + keret.getX();
                aktualisPozicio.y = getY() + keret.getY();
                aktualisPozicio.width = keret.width;
                aktualisPozicio.height = keret.height;

                if (allapot != MEGHAL) {
                    // Cleared every frame; only a landing below sets it again through gyalogol(),
                    // and if nothing does, the check near the end starts a fall.
                    gyalogol = false;

                    for (int i = 0; i < jk.kepenLevotereptargyakMutato; i++) {
                        if (jk.kepenLevotereptargyak[i].getVisszapattanoFelulet() != null) {
                            tereptargyVisszapattanoPozicio.x = jk.kepenLevotereptargyak[i].getXPozicio() + jk.kepenLevotereptargyak[i].getVisszapattanoFelulet().x;
                            tereptargyVisszapattanoPozicio.y = jk.kepenLevotereptargyak[i].getYPozicio() + jk.kepenLevotereptargyak[i].getVisszapattanoFelulet().y;
                            tereptargyVisszapattanoPozicio.width = jk.kepenLevotereptargyak[i].getVisszapattanoFelulet().width;
                            tereptargyVisszapattanoPozicio.height = jk.kepenLevotereptargyak[i].getVisszapattanoFelulet().height;

                            // Touching a bounce surface cancels the jump and starts a fall. The
                            // return skips collision, landing and the floor and level-end checks
                            // this frame.
                            if (Intersector.intersectRectangles(aktualisPozicio, tereptargyVisszapattanoPozicio, visszaadNegyszog)) {
                                leIrany = true;
                                felIrany = false;
                                gyalogol = false;
                                ugrik = false;
                                felfeleAg = false;
                                setY(getY() - (500 * delta));

                                return;
                            }
                        }

                        // Any overlap with a collision rectangle stops the screen; helybenHalMeg
                        // decides whether the body falls to the floor or stays on platforms.
                        Rectangle[] uf = jk.kepenLevotereptargyak[i].getUtkozoFeluletek();
                        for (int j = 0; j < uf.length; j++) {
                            tereptargyUtkozoPozicio.x = jk.kepenLevotereptargyak[i].getXPozicio() + uf[j].x;
                            tereptargyUtkozoPozicio.y = jk.kepenLevotereptargyak[i].getYPozicio() + uf[j].y;
                            tereptargyUtkozoPozicio.width = uf[j].width;
                            tereptargyUtkozoPozicio.height = uf[j].height;

                            if (Intersector.intersectRectangles(aktualisPozicio, tereptargyUtkozoPozicio, visszaadNegyszog)) {
                                if (!jk.megallitott) {
                                    jk.megallit(false);
                                }

                                if (jk.kepenLevotereptargyak[i].helybenHalMeg()) {
                                    meghalHelyben();
                                } else {
                                    meghal();
                                }
                                return;
                            }

                        }
                    }

                    // Landing is tested only when not rising, which includes walking and falling.
                    if (!felfeleAg) {
                        for (int i = 0; i < jk.kepenLevotereptargyakMutato; i++) {
                            if (jk.kepenLevotereptargyak[i].getGyalogloFelulet() != null) {
                                tereptargyGyalogloPozicio.x = jk.kepenLevotereptargyak[i].getXPozicio() + jk.kepenLevotereptargyak[i].getGyalogloFelulet().x;
                                tereptargyGyalogloPozicio.y = jk.kepenLevotereptargyak[i].getYPozicio() + jk.kepenLevotereptargyak[i].getGyalogloFelulet().y;
                                tereptargyGyalogloPozicio.width = jk.kepenLevotereptargyak[i].getGyalogloFelulet().width;
                                tereptargyGyalogloPozicio.height = jk.kepenLevotereptargyak[i].getGyalogloFelulet().height;

                                if (Intersector.intersectRectangles(aktualisPozicio, tereptargyGyalogloPozicio, visszaadNegyszog)) {

                                    // Walk surfaces of type SPECKO1 or VEGE are not landed on.
                                    // They receive eltalal() and force a small jump, and the loop
                                    // goes on without returning.
                                    if (jk.kepenLevotereptargyak[i].getTipus() != Tereptargy.SPECKO1
                                            && (jk.kepenLevotereptargyak[i].getTipus() != Tereptargy.VEGE)) {
                                        // The player is put at the middle of the surface's height:
                                        // a surface at y 300 with height 40 puts the player at y
                                        // 320.
                                        setY(tereptargyGyalogloPozicio.y + (tereptargyGyalogloPozicio.height / 2));

                                        gyalogol();
                                        return;
                                    } else {
                                        jk.kepenLevotereptargyak[i].eltalal();
                                        kisUgras(true);
                                    }
                                }
                            }
                        }
                    }

                    // Neither landed nor jumping, so it starts to fall.
                    if ((!gyalogol) && (!ugrik)) {
                        leIrany = true;
                        ugrik();
                    }
                }
            }

        }

        if (allapot == MEGHAL) {
            // A body from meghal() slides down at 700 units per second until it reaches the floor
            // height of 150*vzoom.
            if ((getY() >= b.kt.vzoom * 150) && (!meghalHelyben)) {
                setY(getY() - (delta * 700f));
            }
        }

        if (allapot == MEGHAL) {
            // A body from meghalHelyben() also falls, but it is snapped onto any walk surface it
            // touches, so it rests on platforms.
            if (meghalHelyben) {
                aktualisPozicio.x = getX() + keret.getX();
                aktualisPozicio.y = getY() + keret.getY();
                aktualisPozicio.width = keret.width;
                aktualisPozicio.height = keret.height;

                setY(getY() - (delta * 700f));

                for (int i = 0; i < jk.kepenLevotereptargyakMutato; i++) {
                    if (jk.kepenLevotereptargyak[i].getGyalogloFelulet() != null) {
                        tereptargyGyalogloPozicio.x = jk.kepenLevotereptargyak[i].getXPozicio() + jk.kepenLevotereptargyak[i].getGyalogloFelulet().x;
                        tereptargyGyalogloPozicio.y = jk.kepenLevotereptargyak[i].getYPozicio() + jk.kepenLevotereptargyak[i].getGyalogloFelulet().y;
                        tereptargyGyalogloPozicio.width = jk.kepenLevotereptargyak[i].getGyalogloFelulet().width;
                        tereptargyGyalogloPozicio.height = jk.kepenLevotereptargyak[i].getGyalogloFelulet().height;

                        if (Intersector.intersectRectangles(aktualisPozicio, tereptargyGyalogloPozicio, visszaadNegyszog)) {
                            setY(tereptargyGyalogloPozicio.y + (tereptargyGyalogloPozicio.height / 2));
                        }
                    }
                }
            }
        }

        // Floor clamp. Reaching it, or passing palyaVegeX by 400*vzoom, stops the screen and kills
        // the player; the megallitott check lets this happen only once.
        if (getY() < b.kt.vzoom * 150) {
            setY(b.kt.vzoom * 150);
            if (!jk.megallitott) {
                jk.megallit(false);
                meghal();
            }
        } else if (getX() > jk.p.palyaVegeX + (400 * b.kt.vzoom)) {
            if (!jk.megallitott) {
                jk.megallit(false);
                meghal();
            }
        }
    }

    /**
     * Time scale 1.5 is set only when switching into walking, not on every call.
     */
    public void gyalogol() {
        ugrik = false;
        leIrany = false;
        gyalogol = true;

        if (allapot != GYALOGOL) {
            animValtas(GYALOGOL, true);
            state.setTimeScale(1.5f);
        }
    }

    public void ugrik() {
        if (allapot != UGRIK) {
            animValtas(UGRIK, true);
        }
    }

    public void beeracelba() {
        if (allapot != BEERACELBA) {
            // Plays the success sound, then moves the actor over 0.2 s so it ends at the VEGE
            // object's position minus (80, 20)*vzoom.
            b.hm.getHang(MJ_Eroforrasok.HANG_SIKERES_PALYAVEG).lejatszas();

            float xx = 0;
            float yy = 0;

            // Targets the first VEGE object. If there is none, the target stays (0,0), and the
            // move ends at (-80*vzoom, -20*vzoom).
            for (Tereptargy t : jk.tereptargyak) {
                if (t.getTipus() == Tereptargy.VEGE) {
                    xx = t.getXPozicio();
                    yy = t.getYPozicio();
                    break;
                }
            }

            // Turns the target into a relative move. With the VEGE object at (5000,300), the actor
            // at (4800,320) and vzoom 1, this gives moveBy(120,-40), ending at (4920,280).
            xx -= (getX() + (80 * b.kt.vzoom));
            yy -= (getY() + (20 * b.kt.vzoom));

            addAction(Actions.moveBy(xx, yy, 0.2f));

            animValtas(BEERACELBA, false);
            state.setTimeScale(2f);
        }
    }

    public void meghal() {
        if (allapot != MEGHAL) {
            // False lets the dead body slide to the floor in act.
            meghalHelyben = false;

            animValtas(MEGHAL, false);
            long hid = b.hm.getHang(HANGID_MEGHAL).lejatszasIDvel();
            // The volume is applied to the id returned by this playback only.
            b.hm.getHang(HANGID_MEGHAL).setHangero(hid, 0.4f);
            state.setTimeScale(2f);
        }
    }

    public void meghalHelyben() {
        if (allapot != MEGHAL) {
            // True makes act keep the body on walk surfaces instead of sliding to the floor.
            meghalHelyben = true;

            animValtas(MEGHAL, false);
            long hid = b.hm.getHang(HANGID_MEGHAL).lejatszasIDvel();
            b.hm.getHang(HANGID_MEGHAL).setHangero(hid, 0.4f);
            state.setTimeScale(2f);
        }
    }

    public void kisUgras(boolean mindenkepp) {
        // Only starts from walking, unless mindenkepp forces it, as when touching SPECKO1 or VEGE.
        if (gyalogol || mindenkepp) {
            leIrany = false;
            ugrik = true;
            gyalogol = false;
            felIrany = false;
            long hid = b.hm.getHang(HANGID_UGRAS).lejatszasIDvel();
            b.hm.getHang(HANGID_UGRAS).setHangero(hid, 0.4f);

            ugrik();

            // The parabola in act is measured from the height where the jump starts.
            yKiindulo = getY();

            yelter = 0;

            if (mindenkepp) {
                v0 = 200 * b.kt.vzoom;
            } else {
                v0 = 200 * b.kt.vzoom;
            }

            // Restarting time at zero begins the parabola from its start, rising.
            time = 0;
        }
    }

    /**
     * Linear in ertek: 0 gives 200*vzoom and 0.2 gives 300*vzoom. It does not start a jump, and
     * kisUgras resets v0 to 200*vzoom when it starts one, so the value acts on a jump already
     * under way; it always returns false.
     */
    public boolean nagyUgras(float ertek) {
        v0 = (200 * b.kt.vzoom) + (100 * b.kt.vzoom) * ertek / 0.2f;

        return false;
    }

    public void reset() {
        time = 0;
        // Zero matches no animation id, so gyalogol() below switches the animation anew; Y is left
        // unchanged and only X moves to jk.tavolsag.
        allapot = 0;

        felfeleAg = false;

        gyalogol();
        setX(jk.tavolsag);
    }
}
