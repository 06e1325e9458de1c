/*
 * A shop's view is just its list of item views, created empty.
 */
package com.calvatec.motor.bolt;

public class BoltUI
{
	public BoltElemLista elemek = new BoltElemLista();
}
