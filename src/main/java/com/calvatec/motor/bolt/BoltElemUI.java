/*
 * Ties a view to one BoltElemAdat through ea; the item calls frissit after a successful purchase.
 */
package com.calvatec.motor.bolt;

/**
 * A shop's view of one item.
 */
public abstract class BoltElemUI
{
	public BoltElemAdat ea;
	
	public abstract void frissit();
}
