/*
 * Builds and runs a main-menu screen made of four full-screen groups: a parallax background
 * (hatter), the main panel (fo), a statistics panel (stat) parked one screen height above, and a
 * level-select panel (levelstart) parked one screen width to the right. Panels change through
 * half-second moveBy actions. Tapping the open area slides fo and levelstart left by a screen
 * width, the stat button slides fo and stat down by a screen height, and the back buttons or the
 * hardware back key reverse these moves. The flags lent and bal record which panel is in view, and
 * every handler and HWVisszaGomb reads them. Each time the screen is shown, megjelenitesElott
 * syncs the rate, sound and no-ads buttons with stored data.
 */
package com.calvatec.jatek.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.calvatec.jatek.MJ_Eroforrasok;
import com.calvatec.jatek.jatek.SpineAlapObj;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.UIKepernyo;
import com.calvatec.motor.ui.Gomb;

import java.util.ArrayList;

public class FomenuAblak extends UIKepernyo {

    @Override
    public void megjelenitesUtan() {

    }
    Image alsoTabla;
    Gomb gFb;

    @Override
    public void HWVisszaGomb() {
        super.HWVisszaGomb();

        // super runs first, then at most one branch acts. The process exits only when both flags
        // show fo at home. Otherwise the level-select slide is undone before the stats slide.
        if (lent && bal) {
            System.exit(0);
        } else if (!bal) {
            // Reverses the open-area tap: fo and levelstart move right by a full width while the
            // background moves only 400*vzoom, which gives the parallax.
            fo.addAction(Actions.moveBy(fo.getWidth(), 0, 0.5f));
            levelstart.addAction(Actions.moveBy(fo.getWidth(), 0, 0.5f));
            hatter.addAction(Actions.moveBy(400 * b.kt.vzoom, 0, 0.5f));
            bal = true;
        } else if (bal && !lent) {
            // Returns from the stats panel: fo and stat move up by one screen height, the
            // background by 1000*vzoom.
            fo.addAction(Actions.moveBy(0, fo.getHeight(), 0.5f));
            stat.addAction(Actions.moveBy(0, fo.getHeight(), 0.5f));
            hatter.addAction(Actions.moveBy(0, 1000 * b.kt.vzoom, 0.5f));

            lent = true;
        }

    }

    /**
     * True while stat is parked above and fo sits at its vertical home. The stat button slides
     * only while this is true.
     */
    boolean lent = true;
    /**
     * True while fo sits at its horizontal home and levelstart is parked to the right. The
     * open-area tap slides only while this is true.
     */
    boolean bal = true;

    /**
     * fo is created here and the other three groups in the constructor. All four take the screen's
     * size, and each slide moves fo together with the panel it swaps with.
     */
    public Group fo = new Group(), stat, levelstart, hatter;
    /**
     * One entry per level of pack 0, in level order. Each entry is refreshed before its panel
     * slides in.
     */
    ArrayList<PalyaStatFuggoleges> statElemek;
    public ArrayList<LevelFuggoleges> levelstartElemek;

    public Gomb noads;
    Gomb rate;

    /**
     * Two drawables swapped on the single sound image to show the stored music setting.
     */
    TextureRegionDrawable soundOff, soundOn;
    Image sound;

    /**
     * spg and sp hold the horizontally scrolling stats list; spg2 and sp2 hold the level-select
     * list.
     */
    Group spg;
    ScrollPane sp;
    Group spg2;
    ScrollPane sp2;

    public FomenuAblak(final FizikaiKepernyo teljesKepernyo) {

        super(teljesKepernyo);

        fo.setWidth(b.kt.KEPERNYOSZELESSEGE);
        fo.setHeight(b.kt.KEPERNYOMAGASSAGA);
        fo.setPosition(0, 0);

        stat = new Group();
        stat.setWidth(b.kt.KEPERNYOSZELESSEGE);
        stat.setHeight(b.kt.KEPERNYOMAGASSAGA);
        // Parked directly above the visible area; the stat button's moveBy of minus the height
        // brings it to y = 0.
        stat.setPosition(0, b.kt.KEPERNYOMAGASSAGA);

        levelstart = new Group();
        levelstart.setWidth(b.kt.KEPERNYOSZELESSEGE);
        levelstart.setHeight(b.kt.KEPERNYOMAGASSAGA);
        // Parked directly to the right; the tap handler's moveBy of minus the width brings it to x
        // = 0.
        levelstart.setPosition(b.kt.KEPERNYOSZELESSEGE, 0);

        hatter = new Group();
        hatter.setWidth(b.kt.KEPERNYOSZELESSEGE);
        hatter.setHeight(b.kt.KEPERNYOMAGASSAGA);
        hatter.setPosition(0, 0);

        statElemek = new ArrayList<>();
        levelstartElemek = new ArrayList<>();

        Image hatterr = new Image(b.tm.getTexturaRegio("00_bg"));
        // The y is computed before the resize, so it uses the region's natural height. The image
        // is then stretched to 1.4 times the screen in both directions.
        hatterr.setY(b.kt.KEPERNYOMAGASSAGA - hatterr.getHeight());
        hatterr.setX(0);
        hatterr.setWidth(b.kt.KEPERNYOSZELESSEGE * 1.4f);
        hatterr.setHeight(b.kt.KEPERNYOMAGASSAGA * 1.4f);
        hatter.addActor(hatterr);

        int i;

        // Six clouds, spaced 1.3/3 of the screen width apart, each at a random height in the top
        // third of the screen.
        for (i = 0; i < 6; i++) {
            final Image felho = new Image(b.tm.getTexturaRegio("cloud01"));

            felho.setY(b.kt.KEPERNYOMAGASSAGA / 3 * 2 + ((b.kt.KEPERNYOMAGASSAGA / 3) * (float) Math.random()));
            felho.setX(b.kt.KEPERNYOSZELESSEGE * i * 1.3f / 3);

            // Each cycle moves the cloud left by 1.3 widths plus its own width over 40 to 80
            // seconds, then jumps it to x = 1.3 widths at its fixed y. Example with screen width W
            // and cloud width w: the cloud starting at x = 0 ends its first pass at -(1.3W + w),
            // resets to 1.3W, and every later pass ends at -w, just past the left edge.
            felho.addAction(Actions.forever(
                    Actions.sequence(
                            Actions.moveBy(-(b.kt.KEPERNYOSZELESSEGE * 1.3f + felho.getWidth()), 0, 40 + (float) (Math.random() * 40)),
                            Actions.moveTo(b.kt.KEPERNYOSZELESSEGE * 1.3f, felho.getY(), 0)
                    )
            ));

            hatter.addActor(felho);
        }

        // Faint back row at alpha 0.3; an alpha action with no duration applies on its first act.
        // Copies overlap at a spacing of region width / 3.4, starting at -1250*vzoom. The float
        // bound rounds a fraction up: a screen 1.5 region widths wide gives i < 6.5, so seven
        // copies.
        for (i = 0; i < (float) b.kt.KEPERNYOSZELESSEGE / b.tm.getTexturaRegio("00_bgMountain").getRegionWidth() + 5; i++) {
            final Image hegy = new Image(b.tm.getTexturaRegio("00_bgMountain"));

            hegy.setY(100 * b.kt.vzoom);
            hegy.setX(b.tm.getTexturaRegio("00_bgMountain").getRegionWidth() * i / 3.4f + (-1250 * b.kt.vzoom));
            hegy.addAction(Actions.alpha(0.3f));
            hatter.addActor(hegy);
        }

        // Middle row of opaque copies placed edge to edge from -500*vzoom. With the same 1.5 ratio
        // the bound is 2.5, so three copies.
        for (i = 0; i < (float) b.kt.KEPERNYOSZELESSEGE / b.tm.getTexturaRegio("00_bgMountain").getRegionWidth() + 1; i++) {
            final Image hegy = new Image(b.tm.getTexturaRegio("00_bgMountain"));

            hegy.setY(500 * b.kt.vzoom);
            hegy.setX(-500 * b.kt.vzoom + b.tm.getTexturaRegio("00_bgMountain").getRegionWidth() * i);

            hatter.addActor(hegy);
        }

        // Front row at y = -100*vzoom, placed edge to edge from 700*vzoom, with the count bounded
        // by half the width ratio. A ratio of 1.5 gives i < 0.75, so a single copy.
        for (i = 0; i < (float) b.kt.KEPERNYOSZELESSEGE / b.tm.getTexturaRegio("00_bgMountain").getRegionWidth() / 2; i++) {
            final Image hegy = new Image(b.tm.getTexturaRegio("00_bgMountain"));

            hegy.setY(-100 * b.kt.vzoom);
            hegy.setX(700 * b.kt.vzoom + b.tm.getTexturaRegio("00_bgMountain").getRegionWidth() * i);

            hatter.addActor(hegy);
        }

        // Added after the mountains, so it is drawn over them. Only its width is stretched; its
        // height stays the region's.
        hatterr = new Image(b.tm.getTexturaRegio("00_bgBottom"));
        hatterr.setY(0);
        hatterr.setX(0);
        hatterr.setWidth(b.kt.KEPERNYOSZELESSEGE * 1.4f);
        hatter.addActor(hatterr);

        // Platforms, the character and the decorations are placed in vzoom-scaled coordinates on
        // fo, so they travel with the main panel.
        FomenuPlatform fp = new FomenuPlatform(1, (int) (1000 * b.kt.vzoom));
        fp.setX(200 * b.kt.vzoom);
        fp.setY(500 * b.kt.vzoom);
        fo.addActor(fp);

        fp = new FomenuPlatform(0, (int) (500 * b.kt.vzoom));
        fp.setX(1900 * b.kt.vzoom);
        fp.setY(500 * b.kt.vzoom);
        fo.addActor(fp);

        fp = new FomenuPlatform(1, (int) (500 * b.kt.vzoom));
        fp.setX(2700 * b.kt.vzoom);
        fp.setY(500 * b.kt.vzoom);
        fo.addActor(fp);

        MrsJumpSpine mrs = new MrsJumpSpine();
        mrs.setPosition(2870 * b.kt.vzoom, 900 * b.kt.vzoom);
        fo.addActor(mrs);

        Image pocok = new Image(b.tm.getTexturaRegio("00_szurosPocok"));
        pocok.setPosition(2850 * b.kt.vzoom, 850 * b.kt.vzoom);
        fo.addActor(pocok);

        fp = new FomenuPlatform(1, (int) (500 * b.kt.vzoom));
        fp.setX(4200 * b.kt.vzoom);
        fp.setY(500 * b.kt.vzoom);
        fo.addActor(fp);

        final Image playGomb = new Image(b.tm.getTexturaRegio("btnTapToPlay"));
        // Touch is disabled so the bobbing image never catches a tap. The open area is handled by
        // klikkelhetoHatter.
        playGomb.setTouchable(Touchable.disabled);
        playGomb.setPosition((b.kt.KEPERNYOSZELESSEGE - playGomb.getWidth()) / 2, 2000f * b.kt.vzoom);
        fo.addActor(playGomb);

        // Bobs down 200*vzoom and back up over 0.8 s each way with sine easing, so every 1.6 s
        // loop ends where it began.
        playGomb.addAction(Actions.forever(
                Actions.sequence(
                        Actions.moveBy(0, -200 * b.kt.vzoom, 0.8f, Interpolation.sine),
                        Actions.moveBy(0, 200 * b.kt.vzoom, 0.8f, Interpolation.sine)
                )
        ));

        pocok = new Image(b.tm.getTexturaRegio("00_szurosPocok"));
        pocok.setPosition(550 * b.kt.vzoom, 1350 * b.kt.vzoom);
        fo.addActor(pocok);

        // Transparent full-screen group, added after the platforms and images but before the
        // buttons. Scene2d hit-tests children from last to first, so the buttons take their own
        // taps and every other tap on fo lands here.
        Group klikkelhetoHatter = new Group();
        klikkelhetoHatter.setWidth(b.kt.KEPERNYOSZELESSEGE);
        klikkelhetoHatter.setHeight(b.kt.KEPERNYOMAGASSAGA);
        klikkelhetoHatter.setPosition(0, 0);
        fo.addActor(klikkelhetoHatter);

        klikkelhetoHatter.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Only from the main panel (bal), so a second tap during the slide adds no move.
                if (!bal)
                    return true;

                // Level entries are refreshed before the slide, while levelstart is still out of
                // view.
                for (LevelFuggoleges elem : levelstartElemek) {
                    elem.frissit();
                }

                // Slides fo out to the left and levelstart in from the right by one screen width;
                // the background moves only 400*vzoom.
                fo.addAction(Actions.moveBy(-fo.getWidth(), 0, 0.5f));
                levelstart.addAction(Actions.moveBy(-fo.getWidth(), 0, 0.5f));
                hatter.addAction(Actions.moveBy(-400 * b.kt.vzoom, 0, 0.5f));
                bal = false;

                return true;
            }
        });

        final Gomb statt = new Gomb(b.eroforrasok.gs.get("stat"));
        // Top-left corner, 50*vzoom in from the top and left edges.
        statt.setY(b.kt.KEPERNYOMAGASSAGA - statt.getHeight() - 50 * b.kt.vzoom);
        statt.setX(50 * b.kt.vzoom);
        fo.addActor(statt);

        statt.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Guarded by lent, so a repeated tap does not move the panels a second screen
                // height.
                if (lent) {
                    frissitStat();
                    fo.addAction(Actions.moveBy(0, -fo.getHeight(), 0.5f));
                    stat.addAction(Actions.moveBy(0, -fo.getHeight(), 0.5f));
                    hatter.addAction(Actions.moveBy(0, -1000 * b.kt.vzoom, 0.5f));

                    lent = false;
                }
                return true;
            }
        });

        noads = new Gomb(b.eroforrasok.gs.get("noads"));
        // Second row on the left: one more button height plus another 50*vzoom below the stat
        // button.
        noads.setY(b.kt.KEPERNYOMAGASSAGA - statt.getHeight() * 2 - 100 * b.kt.vzoom);
        noads.setX(50 * b.kt.vzoom);
        fo.addActor(noads);

        noads.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                b.noAdVasarol();
                return true;
            }
        });

        Gomb help = new Gomb(b.eroforrasok.gs.get("help"));
        help.setY(b.kt.KEPERNYOMAGASSAGA - statt.getHeight() - 50 * b.kt.vzoom);
        // Mirrors the stat button at the right edge.
        help.setX(b.kt.KEPERNYOSZELESSEGE - 50 * b.kt.vzoom - help.getWidth());
        fo.addActor(help);

        help.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                b.helpPopup.megjelenit(null);
                return true;
            }
        });

        Gomb more = new Gomb(b.eroforrasok.gs.get("more"));
        more.setY(50 * b.kt.vzoom);
        more.setX(50 * b.kt.vzoom);
        fo.addActor(more);

        more.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // When b.rf is null the tap does nothing.
                if (b.rf != null)
                    b.rf.getReklamFelulet("moregames1").megjelenit();
                return true;
            }
        });

        rate = new Gomb(b.eroforrasok.gs.get("rate"));
        rate.setY(50 * b.kt.vzoom);
        rate.setX(b.kt.KEPERNYOSZELESSEGE - 50 * b.kt.vzoom - rate.getWidth());
        fo.addActor(rate);

        rate.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                b.ratePopup.megjelenit(null);
                return true;
            }
        });

        // Starts hidden; megjelenitesElott sets its visibility each time the screen is shown.
        rate.setVisible(false);

        Gomb gToplista = new Gomb(b.eroforrasok.gs.get("leaderboard"));
        gToplista.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Does nothing while b.toplista is null; the achievement button below follows the
                // same rule.
                if (b.toplista != null) {
                    b.toplista.megjelenit();
                }
                return true;
            }
        });
        gToplista.setOrigin(Align.center);
        // Both buttons sit at 2500*vzoom, offset by -350*vzoom and +350*vzoom from the centering
        // of the leaderboard's width, so they are 700*vzoom apart.
        gToplista.setPosition((b.kt.KEPERNYOSZELESSEGE - gToplista.getWidth()) / 2 - 350 * b.kt.vzoom, 2500f * b.kt.vzoom);
        gToplista.setScale(1);
        fo.addActor(gToplista);

        Gomb gAchievement = new Gomb(b.eroforrasok.gs.get("achievement"));
        gAchievement.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (b.toplista != null) {
                    b.toplista.megjelenitAchievementek();

                }
                return true;
            }
        });
        gAchievement.setOrigin(Align.center);
        gAchievement.setPosition((b.kt.KEPERNYOSZELESSEGE - gToplista.getWidth()) / 2 + 350 * b.kt.vzoom, 2500f * b.kt.vzoom);
        gAchievement.setScale(1);
        fo.addActor(gAchievement);

        soundOff = new TextureRegionDrawable(b.tm.getTexturaRegio("btnSoundOff"));
        soundOn = new TextureRegionDrawable(b.tm.getTexturaRegio("btnSoundOn"));

        sound = new Image(soundOn);

        // Music counts as on when the stored "zene" key is absent.
        if (b.ad.getAdattarolo("kodolatlan").getBoolean("zene", true)) {
            sound.setDrawable(soundOn);
        } else {
            sound.setDrawable(soundOff);
        }

        sound.setY(b.kt.KEPERNYOMAGASSAGA - statt.getHeight() * 2 - 100 * b.kt.vzoom);
        sound.setX(b.kt.KEPERNYOSZELESSEGE - 50 * b.kt.vzoom - sound.getWidth());
        fo.addActor(sound);

        sound.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Flips the stored flag and saves it at once, then turns sound group 1 off or on
                // to match. The icon is swapped in the same step, so it shows the saved value.
                if (b.ad.getAdattarolo("kodolatlan").getBoolean("zene", true)) {
                    b.ad.getAdattarolo("kodolatlan").putBoolean("zene", false);
                    sound.setDrawable(soundOff);
                    b.ad.getAdattarolo("kodolatlan").ment();
                    b.hm.hangcsoportKikapcsolasa(1);
                } else {

                    b.ad.getAdattarolo("kodolatlan").putBoolean("zene", true);
                    sound.setDrawable(soundOn);
                    b.ad.getAdattarolo("kodolatlan").ment();
                    b.hm.hangcsoportBekapcsolasa(1);
                    // Turning music back on restarts the menu music and sets it to loop.
                    b.hm.getHang(MJ_Eroforrasok.HANG_MENUZENE).lejatszas();
                    b.hm.getHang(MJ_Eroforrasok.HANG_MENUZENE).setIsmetles(true);
                }

                return true;
            }
        });

        // *** statisztika **************************************************************
        spg = new Group();
        // The two-screen width is provisional; it is replaced by the list's real extent after the
        // entries are added.
        spg.setWidth(b.kt.KEPERNYOSZELESSEGE * 2);
        spg.setHeight(b.kt.KEPERNYOMAGASSAGA);

        sp = new ScrollPane(spg);
        stat.addActor(sp);

        sp.setHeight(b.kt.KEPERNYOMAGASSAGA);
        // The pane starts at 1340*vzoom, while the icon column is placed at 670*vzoom.
        sp.setWidth(b.kt.KEPERNYOSZELESSEGE - 700 * b.kt.vzoom);
        sp.setX(1340 * b.kt.vzoom);
        sp.setY(0);

        sp.setFlickScroll(true);

        // Horizontal scrolling is forced on and vertical scrolling off; the scrollbars are drawn
        // over the content.
        sp.setForceScroll(true, false);
        sp.setScrollbarsOnTop(true);
        sp.setWidget(spg);

        PalyaStatFuggoleges elem = null;

        // One stats entry per level of pack 0, spaced by its width plus 10*vzoom. Example with
        // width 300 and vzoom 1: entries sit at 0, 310 and 620, and the group width becomes 920.
        for (i = 0; i < b.csomagok.csomagok.get(0).palyak.size(); i++) {

            elem = new PalyaStatFuggoleges(b.csomagok.csomagok.get(0).palyak.get(i));
            elem.setX((elem.getWidth() + 10 * b.kt.vzoom) * i);
            spg.addActor(elem);
            statElemek.add(elem);
        }

        // Pack 0 must hold at least one level; otherwise elem is still null here.
        spg.setWidth(elem.getX() + elem.getWidth());

        PalyaStatFuggolegesIkonok ikonok = new PalyaStatFuggolegesIkonok(this);
        ikonok.setY(0);
        ikonok.setX(670 * b.kt.vzoom);
        stat.addActor(ikonok);

        Gomb statti = new Gomb(b.eroforrasok.gs.get("back"));
        // Only the later setOrigin takes effect, so the 0.9 scale shrinks the button about its
        // center.
        statti.setOrigin(0, statt.getHeight());
        statti.setOrigin(Align.center);
        statti.setScale(0.9f);
        statti.setY(b.kt.KEPERNYOMAGASSAGA - statti.getHeight() + 20 * b.kt.vzoom);
        statti.setX(20 * b.kt.vzoom);
        stat.addActor(statti);

        statti.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Reverses the stat slide and marks stat as parked again.
                fo.addAction(Actions.moveBy(0, fo.getHeight(), 0.5f));
                stat.addAction(Actions.moveBy(0, fo.getHeight(), 0.5f));
                hatter.addAction(Actions.moveBy(0, 1000 * b.kt.vzoom, 0.5f));
                lent = true;

                return true;
            }
        });

        // **************************** LEVELSTART *************************************************************************************
        spg2 = new Group();
        spg2.setWidth(b.kt.KEPERNYOSZELESSEGE * 2);
        spg2.setHeight(b.kt.KEPERNYOMAGASSAGA);

        sp2 = new ScrollPane(spg2);
        levelstart.addActor(sp2);

        sp2.setHeight(b.kt.KEPERNYOMAGASSAGA);
        // Full-width pane at the origin of levelstart.
        sp2.setWidth(b.kt.KEPERNYOSZELESSEGE);
        sp2.setX(0 * b.kt.vzoom);
        sp2.setY(0);

        sp2.setFlickScroll(true);

        sp2.setForceScroll(true, false);
        sp2.setScrollbarsOnTop(true);
        sp2.setWidget(spg2);

        LevelFuggoleges elem2 = null;

        for (i = 0; i < b.csomagok.csomagok.get(0).palyak.size(); i++) {

            elem2 = new LevelFuggoleges(b.csomagok.csomagok.get(0).palyak.get(i));
            // Entries are spaced by their width minus 15*vzoom, so neighbours overlap by 15*vzoom.
            // With width 300 and vzoom 1 they sit at 0, 285 and 570.
            elem2.setX((elem2.getWidth() - 15 * b.kt.vzoom) * i);
            spg2.addActor(elem2);
            levelstartElemek.add(elem2);
        }

        // As with the stats list, pack 0 must hold at least one level for elem2 to be set.
        spg2.setWidth(elem2.getX() + elem2.getWidth());

        // Added after the list, so this strip, 400*vzoom tall at 15% opacity, is drawn over the
        // top of the scrolling entries.
        final Image fejlec = new Image(b.tm.getTexturaRegio("blackBg"));
        fejlec.setWidth(b.kt.KEPERNYOSZELESSEGE);
        fejlec.setHeight(400 * b.kt.vzoom);
        fejlec.setY(b.kt.KEPERNYOMAGASSAGA - 400 * b.kt.vzoom);
        fejlec.addAction(Actions.alpha(0.15f));
        levelstart.addActor(fejlec);

        Gomb backLevelstart = new Gomb(b.eroforrasok.gs.get("back"));
        backLevelstart.setY(b.kt.KEPERNYOMAGASSAGA - backLevelstart.getHeight() - 30 * b.kt.vzoom);
        backLevelstart.setX(50 * b.kt.vzoom);
        // Origin at the top-left corner, so the 0.6 scale shrinks the button toward that corner,
        // and its top edge stays 30*vzoom below the screen top.
        backLevelstart.setOrigin(0, backLevelstart.getHeight());
        backLevelstart.setScale(0.6f);
        levelstart.addActor(backLevelstart);

        backLevelstart.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Same reverse slide as the hardware back key's level-select branch.
                bal = true;
                fo.addAction(Actions.moveBy(fo.getWidth(), 0, 0.5f));
                levelstart.addAction(Actions.moveBy(fo.getWidth(), 0, 0.5f));

                hatter.addAction(Actions.moveBy(400 * b.kt.vzoom, 0, 0.5f));

                return true;
            }
        });

        // Add order sets draw and hit order: background at the bottom, then fo and stat, with
        // levelstart on top.
        addActor(hatter);
        addActor(fo);
        addActor(stat);
        addActor(levelstart);
    }

    @Override
    public void elrejtesElott() {

    }

    @Override
    public void elrejtesUtan() {

    }

    /**
     * Refreshes each stats entry; the stat button calls this before sliding the panel in.
     */
    public void frissitStat() {

        for (PalyaStatFuggoleges elem : statElemek) {
            elem.frissit();
        }
    }

    private SpineAlapObj SpineAlapObj(String atlas, String json, String animacio, String skin, float skala, boolean loop) {
        return null;
    }

    @Override
    public void megjelenitesElott() {

        // Reads level index 1 of pack 0, so that pack must hold at least two levels. The rate
        // button shows only for STATUSZ_NYITOTT or STATUSZ_NYITOTT_TELJESITETT.
        if (b.csomagok.csomagok.get(0).palyak.get(1).statusz == Palya.STATUSZ_NYITOTT || b.csomagok.csomagok.get(0).palyak.get(1).statusz == Palya.STATUSZ_NYITOTT_TELJESITETT) {
            rate.setVisible(true);
        } else {
            rate.setVisible(false);
        }

        // Resyncs the sound icon with the stored flag on every show, using the same "on when
        // absent" default.
        if (b.ad.getAdattarolo("kodolatlan").getBoolean("zene", true)) {
            sound.setDrawable(soundOn);
        } else {
            sound.setDrawable(soundOff);
        }

        // The no-ads button hides only when b.rf exists and reports kikapcsolt; a null b.rf leaves
        // it visible.
        if (b.rf != null && b.rf.kikapcsolt) {
            noads.setVisible(false);
        } else {
            noads.setVisible(true);
        }
    }

}
