/*
 * Slides the old screen off vertically by its own height over ido seconds. The switch is reported
 * finished only after the move, and the old actor is dropped from the stage last.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.KepernyoInterfesz;

/**
 * The new screen is in place at once, behind the old one (the popup), which slides out of the
 * screen in ido seconds: upwards when felfele is true, downwards otherwise.
 */
public class PopupFentrolKiValtasEffekt extends ValtasEffekt
{
	float ido;
	boolean felfele;
	
	public PopupFentrolKiValtasEffekt(float ido, boolean felfele)
	{
		this.ido = ido;
		this.felfele = felfele;
	}
	
	@Override
	public void valtas(final FizikaiKepernyo fk, final KepernyoInterfesz regi, final KepernyoInterfesz uj)
	{
		// regi must be an Actor, or this cast throws ClassCastException.
		Actor r = (Actor) regi;
		// The new screen is added first, so it is already visible under the old one while that one
		// slides.
		fk.hozzaad(uj);
		// The order inside the sequence matters: move, then valtasVege, then removal. For example,
		// with a height of 720 and felfele true, the old screen moves by +720 (up).
		r.addAction(Actions.sequence(Actions.moveBy(0, felfele ? r.getHeight() : -r.getHeight(), ido),
				Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						fk.valtasVege(regi, uj);
					}
				}), Actions.removeActor()));
	}
}
