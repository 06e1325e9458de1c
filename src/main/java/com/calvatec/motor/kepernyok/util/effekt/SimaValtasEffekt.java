/*
 * The instant transition: remove, add and report the end, all within this one call.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.KepernyoInterfesz;

/**
 * Swaps the screens at once.
 */
public class SimaValtasEffekt extends ValtasEffekt
{
	@Override
	public void valtas(FizikaiKepernyo fk, KepernyoInterfesz regi, KepernyoInterfesz uj)
	{
		((Actor) regi).remove();
		// The old screen is already detached here, so both are never on stage together.
		fk.hozzaad(uj);
		fk.valtasVege(regi, uj);
	}
}
