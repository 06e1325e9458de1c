/*
 * Holds the two libGDX stages and the named screens, and swaps the current screen.
 * aktualisKepernyoBeallitasa places the first screen and runs all its hooks at once.
 * kepernyoValtasa runs the before-hooks at once and leaves the after-hooks to valtasVege, which
 * the effect calls. render acts and draws uiGame before ui, so ui is drawn over the world.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.calvatec.motor.kepernyok.util.effekt.ValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.HashMap;

/**
 * The device screen. uiGame, drawn first, is free for a game world; the current screen sits on ui
 * behind everything else added to ui, such as popups.
 */
public class FizikaiKepernyo
{
	public Stage ui;
	public StoppolhatoStage uiGame;
	public HashMap<String, KepernyoInterfesz> kepernyok = new HashMap<String, KepernyoInterfesz>();
	public KepernyoInterfesz aktualisKepernyo = null;
	KepernyoInterfesz elozoKepernyo = null;
	public int maxZindex = 0;
	
	public FizikaiKepernyo()
	{
		Beallitasok b = Beallitasok.getInstance();
		// Both stages share one FitViewport size, so their coordinates match and keep their
		// aspect, with bars on other screen shapes.
		uiGame = new StoppolhatoStage(new FitViewport(b.kt.KEPERNYOSZELESSEGE, b.kt.KEPERNYOMAGASSAGA));
		ui = new Stage(new FitViewport(b.kt.KEPERNYOSZELESSEGE, b.kt.KEPERNYOMAGASSAGA));
	}
	
	public void addKepernyo(String nev, KepernyoInterfesz k)
	{
		kepernyok.put(nev, k);
	}
	
	public KepernyoInterfesz getKepernyo(String nev)
	{
		return kepernyok.get(nev);
	}
	
	public KepernyoInterfesz getElozoKepernyo()
	{
		return elozoKepernyo;
	}
	
	public void aktualisKepernyoBeallitasa(KepernyoInterfesz k)
	{
		k.megjelenitesElott();
		aktualisKepernyo = k;
		hozzaad(k);
		k.megjelenitesUtan();
	}
	
	/**
	 * The hooks before the switch run at once; the effect calls valtasVege when it is done.
	 */
	public void kepernyoValtasa(KepernyoInterfesz uj, ValtasEffekt effekt)
	{
		// A current screen must already exist, since regi.elrejtesElott is called at once;
		// aktualisKepernyoBeallitasa has to come first.
		KepernyoInterfesz regi = aktualisKepernyo;
		elozoKepernyo = regi;
		// aktualisKepernyo changes before the effect starts, so the back key reaches the new
		// screen during the transition.
		aktualisKepernyo = uj;
		regi.elrejtesElott();
		uj.megjelenitesElott();
		effekt.valtas(this, regi, uj);
	}
	
	public void valtasVege(KepernyoInterfesz regi, KepernyoInterfesz uj)
	{
		regi.elrejtesUtan();
		uj.megjelenitesUtan();
	}
	
	public void hozzaad(KepernyoInterfesz k)
	{
		Actor a = (Actor) k;
		a.setPosition(0, 0);
		// Index 0 puts the screen below every other child of ui's root, so popups added later stay
		// on top.
		ui.getRoot().addActorAt(0, a);
	}
	
	public void render(float delta)
	{
		uiGame.act(delta);
		uiGame.draw();
		ui.act(delta);
		ui.draw();
	}
	
	public void resize(int szelesseg, int magassag)
	{
		// true recentres each camera on the new viewport.
		uiGame.getViewport().update(szelesseg, magassag, true);
		ui.getViewport().update(szelesseg, magassag, true);
	}
	
	public void dispose()
	{
		uiGame.dispose();
		ui.dispose();
	}
}
