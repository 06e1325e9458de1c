/*
 * Holds one mutable int, starting at 0, so BoltElemAdat can update the count in place.
 */
package com.calvatec.motor.bolt;

/**
 * How many of an item are bought, as read from its store.
 */
public class TaroltErtek
{
	public int ertek = 0;
}
