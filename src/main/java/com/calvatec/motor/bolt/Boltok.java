/*
 * Maps shop names to their BoltUI; a name never added gives null.
 */
package com.calvatec.motor.bolt;

import java.util.HashMap;

/**
 * The shops by name.
 */
public class Boltok
{
	public HashMap<String, BoltUI> boltok = new HashMap<String, BoltUI>();
}
