/*
 * Wraps a Spine skeleton in a scene2d Group so it can be placed, animated and drawn like any other
 * actor. A constructor loads the skeleton data, init builds the skeleton and animation state, and
 * animations and skins are registered under integer ids and then switched by id. Each draw call
 * advances and poses the skeleton, and draws the child actors before or after it. The position
 * setters keep the skeleton's coordinates in step with the group's.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.HashMap;

/**
 * Spine animáció segítő osztály
 */

public class SpineAlapObj extends Group {
	/**
	 * These switches are read in init and setKlikkFelulet, so they take effect only for objects
	 * built after they are set.
	 */
	public static boolean debugSpine = false; // spine váz megrajzolása
	public static boolean debugGroup = false; // group kijelölése
	public static boolean debugKlikk = false; // klikk felület kijelölése
	
	Animation akt;
	Animation next;
	SkeletonRenderer renderer;
	SkeletonRendererDebug rendererDebug;
	public Skeleton skeleton;
	SkeletonData skeletonData;
	protected AnimationState state;
	/**
	 * Id of the running animation; 0 means none has been started, and animValtas ignores ids of 0
	 * or below, so ids should start at 1.
	 */
	protected int allapot = 0;
	public int elozoAllapot = 0;
	/**
	 * Offsets from the actor position to the skeleton position: half the width across and 0 up, so
	 * the skeleton stands at the bottom centre. Example: width 200 at x 50 puts the skeleton at x
	 * 150.
	 */
	float eltolasX;
	float eltolasY;
	
	HashMap<Integer, Animation> animaciok = null;
	HashMap<Integer, String> skinek = null;
	Image hatter = null;
	Group klikkFelulet = null;

	public boolean eloterbenUIElemek = false; // Ha true, az UI elemek a spine animáció után, előtérben rajzolódnak
	public Beallitasok b = Beallitasok.getInstance();

	public SpineAlapObj() {
	}

	/**
	 * The atlas is loaded once, by the AssetManager, which keeps it for later calls and disposes
	 * it with the game. size scales the skeleton data, so all bone lengths and positions scale
	 * with it.
	 */
	static public SkeletonData loadSkeletonData (String atl, String name, float size) {
		// finishLoadingAsset blocks until the atlas is ready, and the isLoaded check keeps the
		// same path from being queued twice.
		AssetManager am = Beallitasok.getInstance().am;
		if (!am.isLoaded(atl))
			am.load(atl, TextureAtlas.class);
		TextureAtlas atlas = am.finishLoadingAsset(atl);
		SkeletonJson json = new SkeletonJson(atlas);
		json.setScale(size);
		return json.readSkeletonData(Gdx.files.internal(name));
	}
	
	/**
	 * Registers the one animation and skin under id 1, applies the skin, and starts the animation
	 * at once at speed 1.
	 */
	public SpineAlapObj(String atl, String name, String anim, String skin, float size, boolean flipx) {
		this();
		SkeletonData sd = loadSkeletonData(atl, name, size);
		init(sd);

		if (flipx) {
			skeleton.setFlipX(true);
		}

		addAnimation(1, anim);
		addSkin(1, skin);
		skinValtas(1);
		animValtas(1, true);
	}

	public SpineAlapObj(String atl, String name, String anim, String skin, float size, boolean flipx, final boolean ismetles) {
		this();
		SkeletonData sd = loadSkeletonData(atl, name, size);
		init(sd);

		if (flipx) {
			skeleton.setFlipX(true);
		}

		addAnimation(1, anim);
		addSkin(1, skin);
		skinValtas(1);
		// véletlen késleltetéssel indul az animáció
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				animValtas(1, ismetles);
			}
		}, (float) Math.random());
	}

	/**
	 * Must run before the other methods, which use the skeleton, state and maps it sets up;
	 * existing maps are kept, but the skeleton and state are always replaced.
	 */
	public void init(SkeletonData sk) {
		if (animaciok == null) {
			animaciok = new HashMap<Integer, Animation>();
		}

		if (skinek == null) {
			skinek = new HashMap<Integer, String>();
		}

		renderer = new SkeletonRenderer();

		if (debugSpine) {
			rendererDebug = new SkeletonRendererDebug();
		}
		skeleton = new Skeleton(sk);

		AnimationStateData stateData = new AnimationStateData(sk);

		state = new AnimationState(stateData);
		state.setTimeScale(1);

		skeletonData = sk;
		setWidth(skeletonData.getWidth());
		setHeight(skeletonData.getHeight());
		eltolasX = getWidth() / 2;
		eltolasY = getHeight() / 2;
		eltolasY = 0;

		if (debugGroup) {
			hatter = new Image(b.tm.getTexturaRegio("blackBg"));
			hatter.setColor(1, 0, 0, 1);
			hatter.setWidth(getWidth());
			hatter.setHeight(getHeight());
			addActor(hatter);
		}
	}

	public void addAnimationStateListener(AnimationState.AnimationStateListener listener) {
		state.addListener(listener);
	}

	/**
	 * For a repeated id the first name is kept and later ones are ignored.
	 */
	public void addAnimation(int id, String name) {
		if (!animaciok.containsKey(id)) {
			Animation animation = skeletonData.findAnimation(name);
			animaciok.put(id, animation);
		}
	}

	public Animation getAnimation(int id) {
		return (animaciok.containsKey(id)) ? animaciok.get(id) : null;
	}

	public void animValtas(int animID, float timeScale, boolean repeat) {
		if (animID > 0){
			// Asking for the running id again neither restarts the animation nor changes its
			// speed; a timeScale of 0 or less keeps the current speed.
			if (allapot != animID) {
				if (timeScale > 0)
					state.setTimeScale(timeScale);
				
				elozoAllapot = allapot;
				allapot = animID;
				// Track 0 is replaced, so one animation plays at a time; an id never given to
				// addAnimation yields null here.
				state.setAnimation(0, getAnimation(animID), repeat);
			}
		}
	}

	public void setSebesseg (float timeScale) {
		state.setTimeScale(timeScale);
	}

	public void animValtas(int animID, boolean repeat) {
		animValtas(animID, 1f, repeat);
	}

	public void animValtasFolyamatos(int animID) {
		animValtas(animID, 1f, true);
	}

	public void animValtasEgyszerJatszik(int animID) {
		animValtas(animID, 1f, false);
	}

	public void addSkin(int id, String name) {
		if (!skinek.containsKey(id)) {
			skinek.put(id, name);
		}
	}

	public String getSkin(int id) {
		return (skinek.containsKey(id)) ? skinek.get(id) : "default";
	}

	public void skinValtas(int skinID) {
		skeleton.setSkin(getSkin(skinID));
	}
	
	public void drawKirajzolasElott(Batch batch, float parentAlpha) {
		// Children go under the skeleton unless eloterbenUIElemek moves them to
		// drawKirajzolasUtan.
		if (batch.isDrawing() && !eloterbenUIElemek)
			super.draw(batch, parentAlpha); // rajzolja a gyerekeket
	}
	
	/**
	 * Empty hook for subclasses; what it draws lands above the children and under the skeleton.
	 */
	public void drawKirajzolasFeluldefinialhato(Batch batch, float parentAlpha) {
		
	}

	public void drawKirajzolasUtan(Batch batch, float parentAlpha) {
		// The animation advances by the frame time only while the actor is drawn, so an invisible
		// actor keeps its animation paused.
		state.update(Gdx.graphics.getDeltaTime());
		state.apply(skeleton);
		skeleton.updateWorldTransform();
		skeleton.update(Gdx.graphics.getDeltaTime());
		renderer.draw(batch, skeleton);
		
		if (debugSpine && rendererDebug != null) {
			rendererDebug.draw(skeleton);
		}
		
		if (eloterbenUIElemek)
			super.draw(batch, parentAlpha); // rajzolja a gyerekeket
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawKirajzolasElott(batch, parentAlpha);
		drawKirajzolasFeluldefinialhato(batch, parentAlpha);
		drawKirajzolasUtan(batch, parentAlpha);
	}

	/**
	 * The skeleton is drawn outside the group's transform, so every position setter must copy the
	 * new position plus the offsets to it.
	 */
	public void moveBy(float x, float y) {
		super.moveBy(x, y);
		skeleton.setX(getX() + eltolasX);
		skeleton.setY(getY() + eltolasY);
	}

	public void setPosition(float x, float y, int alignment) {
		super.setPosition(x, y, alignment);
		skeleton.setX(eltolasX + getX());
		skeleton.setY(eltolasY + getY());
	}
	
	public void setX(float x) {
		super.setX(x);
		skeleton.setX(eltolasX + x);
	}
	
	public void setY(float y) {
		super.setY(y);
		skeleton.setY(eltolasY + y);
	}

	public void setPosition(float x, float y) {
		skeleton.setX(eltolasX + x);
		skeleton.setY(eltolasY + y);
		setX(x);
		setY(y);
	}

	/**
	 * Létrehozza a klikk felületet
	 */
	public void setKlikkFelulet(float x, float y, float width, float height) {
		// The first call makes only the children take touches, so hits land on this area rather
		// than the whole skeleton bounds; later calls resize and re-add the same group.
		if (klikkFelulet == null) {
			klikkFelulet = new Group();
			this.setTouchable(Touchable.childrenOnly);
		}
		
		klikkFelulet.setWidth(width);
		klikkFelulet.setHeight(height);
		klikkFelulet.setX(x);
		klikkFelulet.setY(y);
		
		addActor(klikkFelulet);

		if (debugKlikk){

			hatter = new Image(b.tm.getTexturaRegio("blackBg"));
			hatter.setWidth(klikkFelulet.getWidth());
			hatter.setHeight(klikkFelulet.getHeight());
			hatter.setX(klikkFelulet.getX());
			hatter.setY(klikkFelulet.getY());
			addActor(hatter);
		}
	}
	
	/**
	 * Ha true: így az UI elemek megjelennek a spine animáció fölött is
	 */
	public void setEloterbenUIElemek(boolean eloterbenui) {
		this.eloterbenUIElemek = eloterbenui;
	}
	
}
