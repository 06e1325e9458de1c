/*
 * Runs the game in one JVM the way the device would, for the start and for the tests. The
 * constructor resets process-wide state with alaphelyzet and starts the activity with indit; tests
 * then drive it through kepkocka, koppint, vissza and menuig, and read it through kepernyoNev,
 * popupok and allapot. Static state is shared by every instance: the captured output KIIRAS, the
 * kilepett flag and the Beallitasok singleton, which alaphelyzet renews in place. ujFolyamat tears
 * the activity down while a helper thread keeps drawing, then runs the same reset and start again.
 */
package com.calvatec.p8;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.jatek.kepernyok.FomenuPlatform;
import com.calvatec.motor.kepernyok.util.KepernyoInterfesz;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.ui.Gomb;
import com.facebook.Session;
import com.iaputil.IabHelper;

/**
 * The device under Robolectric, for the start and every test: starts com.calvatec.p8.Jatek on a
 * 1280x720 landscape surface with the EGL and GPU stand-ins, runs frames of 1/60 s, taps, presses
 * back and tells the state. System.exit from the game throws KilepesKivetel instead of ending the
 * JVM. Everything the game prints to System.out is kept for allapot().
 */
public class Eszkoz {

	/**
	 * The 1280x720 landscape size is used both for the surface and to flip tap coordinates in
	 * koppint(Actor).
	 */
	public static final int SZELESSEG = 1280, MAGASSAG = 720;

	/** Frames run after a tap or a back press, and at most until the main menu (a minute at least). */
	static final int UTANA = 10, MENU_KORLAT = 60_000;

	/** Thrown by the game's System.exit; the program has ended. */
	public static class KilepesKivetel extends SecurityException {
		KilepesKivetel(int kod) {
			super("System.exit(" + kod + ")");
		}
	}

	/**
	 * Set by Orzo when the game calls System.exit; indit clears it, and allapot reports it as
	 * KILEPETT.
	 */
	public static volatile boolean kilepett;

	/** The original System.out; the game's prints go to KIIRAS. */
	public static final PrintStream KI = System.out;
	/**
	 * ByteArrayOutputStream synchronizes its writes on itself, which lets allapot lock the same
	 * object and read then reset without losing a concurrent print.
	 */
	static final ByteArrayOutputStream KIIRAS = new ByteArrayOutputStream();
	static {
		// Autoflush is on, so every println reaches KIIRAS at once and is not left waiting in the
		// PrintStream.
		System.setOut(new PrintStream(KIIRAS, true, StandardCharsets.UTF_8));
	}

	/** Allows everything, but an exit called from the project's code (surefire's own exit passes). */
	static class Orzo extends SecurityManager {
		/**
		 * Both checkPermission overrides are empty, so installing this manager forbids nothing but
		 * the exits that checkExit catches.
		 */
		@Override
		public void checkPermission(Permission p) {
		}

		@Override
		public void checkPermission(Permission p, Object context) {
		}

		@Override
		public void checkExit(int kod) {
			// getStackTrace includes checkExit itself, whose class is Orzo, so Orzo is excluded by
			// name; any other frame under com.calvatec., game or test code, turns the exit into an
			// exception.
			for (StackTraceElement e : Thread.currentThread().getStackTrace())
				if (e.getClassName().startsWith("com.calvatec.") && !e.getClassName().equals(Orzo.class.getName())) {
					kilepett = true;
					throw new KilepesKivetel(kod);
				}
		}
	}

	public ActivityController<Jatek> vezerlo;
	public Jatek jatek;
	public AndroidGraphics grafika;
	/**
	 * One GL10 is shared by surface creation, surface change and every drawn frame.
	 */
	final GL10 gl10 = GpuHelyettes.gl10();
	/**
	 * AndroidGraphics' private lastFrameTime, written before each frame so that libGDX measures a
	 * fixed frame time.
	 */
	final Field utolsoKepkocka;

	/**
	 * A fresh process of a new test: the state of an earlier start in this JVM is dropped first;
	 * nothing is paid and no Facebook user logs in.
	 */
	public Eszkoz() {
		try {
			// The field is looked up before anything starts; if libGDX has no such field, the
			// constructor fails at once with IllegalStateException.
			utolsoKepkocka = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		utolsoKepkocka.setAccessible(true);
		// With no ids given, nothing counts as paid, and no Facebook user is logged in; tests that
		// need either set them after construction.
		IabHelper.tesztbenFizetett();
		Session.tesztFelhasznalo(null);
		alaphelyzet();
		indit();
	}

	void indit() {
		// An hour of media: a looping music that ends every second piles up the shadow's events.
		ShadowMediaPlayer.setMediaInfoProvider(forras -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		// Installed on every start, and kilepett is cleared, so an exit from an earlier process
		// does not carry over.
		System.setSecurityManager(new Orzo());
		kilepett = false;
		// The qualifier string comes out as "w1280dp-h720dp-land-mdpi"; it must be set before
		// buildActivity so that the activity is created with it.
		RuntimeEnvironment.setQualifiers("w" + SZELESSEG + "dp-h" + MAGASSAG + "dp-land-mdpi");
		// setup() takes the activity through create, start and resume.
		vezerlo = Robolectric.buildActivity(Jatek.class).setup();
		jatek = vezerlo.get();
		grafika = (AndroidGraphics) jatek.getGraphics();
		grafika.onSurfaceCreated(gl10, null);
		grafika.setGL20(GpuHelyettes.gl20());
		// the first onSurfaceChanged runs the game's create()
		grafika.onSurfaceChanged(gl10, SZELESSEG, MAGASSAG);
	}

	/**
	 * The game's process-wide state back to a fresh process's; the app data stay. Beallitasok' object
	 * stays (a static final may already be folded into compiled code), its fields are renewed.
	 */
	static void alaphelyzet() {
		Beallitasok b = Beallitasok.getInstance(), uj = new Beallitasok();
		try {
			// Only instance fields are copied from the new object; static fields keep their
			// values.
			for (Field f : Beallitasok.class.getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					f.set(b, f.get(uj));
				}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// These static FomenuPlatform fields and the PlayHaven flag survive the activity, so they
		// are cleared here; otherwise the next start would still see the earlier start's values.
		FomenuPlatform.trBalF = FomenuPlatform.trKozepF = FomenuPlatform.trJobbF = null;
		FomenuPlatform.trBalL = FomenuPlatform.trKozepL = FomenuPlatform.trJobbL = null;
		AndroidReklamFeluletPlayHaven.configured = false;
	}

	public Beallitasok b() {
		return Beallitasok.getInstance();
	}

	/** n frames of 1/60 s; the main looper runs what was posted to it meanwhile. */
	public void kepkocka(int n) {
		for (int i = 0; i < n; i++) {
			// The looper's clock moves 16 ms, which runs whatever was posted to it and has come
			// due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				// lastFrameTime is set to 16_666_667 ns before now, so the frame sees about 1/60 s
				// as its time step whatever the real time between frames.
				utolsoKepkocka.setLong(grafika, System.nanoTime() - 16_666_667L);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			grafika.onDrawFrame(gl10);
		}
	}

	/** A tap at screen pixels (origin top left). */
	public void koppint(float x, float y) {
		View v = grafika.getView();
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		kepkocka(1);
		v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		kepkocka(UTANA);
	}

	/** A tap on the actor's middle, then the frames of a half-second slide. */
	public void koppint(Actor a) {
		// The middle is taken in stage coordinates, whose y grows upward; a middle at stage y 100
		// is tapped at screen y 720 - 100 = 620.
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		koppint(p.x, MAGASSAG - p.y);
		// These 30 frames come after the UTANA frames that the pixel tap already ran.
		kepkocka(30);
	}

	/** The first visible button of this style under g, searched in depth; null if none. */
	public Gomb gomb(Group g, String stilus) {
		for (Actor a : g.getChildren()) {
			if (!a.isVisible())
				continue;
			// Styles are compared by reference with the one registered under that name in
			// eroforrasok.gs, so a button with an equal but separate style does not match.
			if (a instanceof Gomb && ((Gomb) a).gs == b().eroforrasok.gs.get(stilus))
				return (Gomb) a;
			// Children are searched depth-first in their stored order; the first visible match
			// wins, and hidden subtrees are skipped as a whole.
			if (a instanceof Group && gomb((Group) a, stilus) != null)
				return gomb((Group) a, stilus);
		}
		return null;
	}

	/** The texts of the labels under a, in drawing order. */
	public static void feliratok(Actor a, List<String> ki) {
		// A label's own text comes before the texts of any children it has.
		if (a instanceof Label)
			ki.add(((Label) a).getText().toString());
		if (a instanceof Group)
			for (Actor gy : ((Group) a).getChildren())
				feliratok(gy, ki);
	}

	public void vissza() {
		View v = grafika.getView();
		// A back press is a down event followed by an up event; UTANA frames then let the game act
		// on it.
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		kepkocka(UTANA);
	}

	/**
	 * Frames until loading has ended and the main menu is shown. The AssetManager loads on its own
	 * thread in real time, so each frame here also waits a millisecond.
	 */
	public void menuig() {
		for (int i = 0; i < MENU_KORLAT; i++) {
			// Checked before each frame, so this returns at once when the menu is already shown.
			if (b().betoltesAllapota == 10 && "fomenu".equals(kepernyoNev()))
				return;
			kepkocka(1);
			// Each frame also parks for 1 ms of real time, so MENU_KORLAT frames give the loader
			// thread at least a minute.
			LockSupport.parkNanos(1_000_000);
		}
		// On timeout, the message carries the current screen and the game's output for diagnosis.
		throw new IllegalStateException("no main menu after " + MENU_KORLAT + " frames: " + allapot());
	}

	public String kepernyoNev() {
		// The screen's name is found by looking up the current screen object by identity among the
		// registered screens; the result is null before the FizikaiKepernyo exists or when the
		// current screen is not registered.
		if (b().fk == null)
			return null;
		for (Map.Entry<String, KepernyoInterfesz> e : b().fk.kepernyok.entrySet())
			if (e.getValue() == b().fk.aktualisKepernyo)
				return e.getKey();
		return null;
	}

	public List<String> popupok() {
		List<String> lathato = new ArrayList<String>();
		// A popup counts as shown only when it exists, is visible and is attached to a parent; its
		// simple class name is what is reported.
		for (Group g : new Group[] { b().helpPopup, b().sharePopup, b().ratePopup })
			if (g != null && g.isVisible() && g.hasParent())
				lathato.add(g.getClass().getSimpleName());
		return lathato;
	}

	/** Screen, visible popups and the game's prints since the last call. */
	public String allapot() {
		String kiirt;
		synchronized (KIIRAS) {
			// Reading clears the buffer, so each call shows only what was printed since the
			// previous call.
			kiirt = KIIRAS.toString(StandardCharsets.UTF_8).trim();
			KIIRAS.reset();
		}
		return "[" + kepernyoNev() + "] popupok: " + popupok() + (kilepett ? " KILEPETT" : "")
				+ (kiirt.isEmpty() ? "" : "\n  > " + kiirt.replace("\n", "\n  > "));
	}

	/** Ends this run (pause, stop, destroy) and starts again as a new process; the app data stay. */
	public void ujFolyamat() {
		jatek.finish();
		// pause and destroy wait for a frame, so they run inside rajzolasKozben.
		rajzolasKozben(() -> vezerlo.pause().stop().destroy());
		// The reset and start are the same steps as in the constructor, but the paid list and the
		// Facebook user are not cleared, so the new process keeps them as well as the app data.
		alaphelyzet();
		indit();
	}

	/** AndroidGraphics.pause and destroy wait for a frame: a helper thread draws meanwhile. */
	void rajzolasKozben(Runnable r) {
		AtomicBoolean kesz = new AtomicBoolean();
		Thread rajzolo = new Thread(() -> {
			// The helper draws a frame about every 2 ms until the runnable has returned.
			while (!kesz.get()) {
				grafika.onDrawFrame(gl10);
				LockSupport.parkNanos(2_000_000);
			}
		}, "rajzolo");
		rajzolo.setDaemon(true);
		rajzolo.start();
		try {
			// kesz is set in finally, so the helper stops even when r throws; join then waits for
			// its last frame.
			r.run();
		} finally {
			kesz.set(true);
			try {
				rajzolo.join();
			} catch (InterruptedException e) {
				// An interrupted join restores the interrupt flag on the calling thread instead of
				// dropping it.
				Thread.currentThread().interrupt();
			}
		}
	}
}
