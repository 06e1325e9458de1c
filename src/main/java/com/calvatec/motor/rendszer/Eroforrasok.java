/*
 * A two-phase contract around asynchronous loading. Subclasses fill gs by name, and putting a name
 * again replaces the earlier style.
 */
package com.calvatec.motor.rendszer;

import com.calvatec.motor.ui.GombStilus;

import java.util.HashMap;

/**
 * A game's resources: betoltesInditasa queues them, betoltesVege runs once the AssetManager has
 * loaded them. gs holds the button styles by name.
 */
public abstract class Eroforrasok
{
	public HashMap<String, GombStilus> gs = new HashMap<String, GombStilus>();
	
	public abstract void betoltesInditasa();
	
	public abstract void betoltesVege();
}
