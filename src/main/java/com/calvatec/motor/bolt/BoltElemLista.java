/*
 * Holds a shop's item views in a plain ordered list, empty at first.
 */
package com.calvatec.motor.bolt;

import java.util.ArrayList;

public class BoltElemLista
{
	public ArrayList<BoltElemUI> elemek = new ArrayList<BoltElemUI>();
}
