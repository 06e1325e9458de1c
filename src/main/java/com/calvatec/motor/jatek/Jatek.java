/*
 * Wires the engine at start-up and drives each frame. create builds the FizikaiKepernyo, the
 * update check and the input chain. render advances loading by one eb step per frame, then clears
 * the screen and lets fk act and draw. Nothing in render raises betoltesAllapota, so each step
 * must do that itself; otherwise the same step repeats every frame.
 */
package com.calvatec.motor.jatek;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.calvatec.motor.halozat.HalozatKezelo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.rendszer.ParameterFrissitesek;

/**
 * The engine's side of the game. create() is called by the game after its settings; render()
 * runs one loading step (eb1 ... eb10) per frame once the assets are in, then drives the screens.
 */
public abstract class Jatek implements ApplicationListener
{
	public Beallitasok b = Beallitasok.getInstance();
	public FizikaiKepernyo fk;
	
	/**
	 * The update server's base address is the system property halozat.cim; without it the game is
	 * offline.
	 */
	@Override
	public void create()
	{
		fk = new FizikaiKepernyo();
		b.fk = fk;
		
		// System.getProperty gives null when the property is unset, and HalozatKezelo treats null
		// as offline.
		b.halozat = new HalozatKezelo(System.getProperty("halozat.cim"));
		b.parameterFrissitesek = new ParameterFrissitesek(b.halozat);
		// The check runs inside create, before any loading step.
		b.parameterFrissitesek.ellenoriz();
		
		if (b.rf != null)
			b.rf.inicializalas();
		
		// Catching BACK keeps Android from closing the app on that key, so it reaches the current
		// screen instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// The multiplexer tries the key handler, then ui, then uiGame; an event one of them
		// handles goes no further, so uiGame gets taps only when ui leaves them.
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter()
		{
			@Override
			public boolean keyDown(int keycode)
			{
				// Other keys, or no screen yet, return false so the stages see them.
				if (keycode != Input.Keys.BACK || fk.aktualisKepernyo == null)
					return false;
				fk.aktualisKepernyo.HWVisszaGomb();
				return true;
			}
		}, fk.ui, fk.uiGame));
	}
	
	public void eroforrasokBetoltve()
	{
		b.eroforrasok.betoltesVege();
	}
	
	public abstract void eb1();
	public abstract void eb2();
	public abstract void eb3();
	public abstract void eb4();
	public abstract void eb5();
	public abstract void eb6();
	public abstract void eb7();
	public abstract void eb8();
	public abstract void eb9();
	public abstract void eb10();
	
	@Override
	public void render()
	{
		// Steps run only on frames where b.am.update() is true, and at most one per frame.
		if (b.betoltesAllapota < 10 && b.am.update())
		{
			switch (b.betoltesAllapota)
			{
				case 0: eb1(); break;
				case 1: eb2(); break;
				case 2: eb3(); break;
				case 3: eb4(); break;
				case 4: eb5(); break;
				case 5: eb6(); break;
				case 6: eb7(); break;
				case 7: eb8(); break;
				case 8: eb9(); break;
				// default covers state 9 only, since the guard stops at 10.
				default: eb10(); break;
			}
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		fk.render(Gdx.graphics.getDeltaTime());
	}
	
	@Override
	public void resize(int width, int height)
	{
		fk.resize(width, height);
	}
	
	/**
	 * The Android backend pauses and resumes the sounds and music itself, and no frame reaches the
	 * screens while paused.
	 */
	@Override
	public void pause()
	{
	}
	
	@Override
	public void resume()
	{
	}
	
	@Override
	public void dispose()
	{
		// fk is disposed first, then b.am.
		fk.dispose();
		b.am.dispose();
	}
}
