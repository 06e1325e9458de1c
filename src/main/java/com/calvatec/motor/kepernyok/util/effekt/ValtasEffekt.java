/*
 * Base for screen transitions. A subclass decides when the old screen leaves and the new one
 * joins, at once or later through actions.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.KepernyoInterfesz;

/**
 * How FizikaiKepernyo.kepernyoValtasa moves from one screen to the next. It ends with
 * fk.valtasVege(regi, uj).
 */
public abstract class ValtasEffekt
{
	public abstract void valtas(FizikaiKepernyo fk, KepernyoInterfesz regi, KepernyoInterfesz uj);
}
