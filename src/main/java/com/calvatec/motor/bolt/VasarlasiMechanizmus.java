/*
 * Declares what a sales backend must offer: setup, item registration, buying, an ownership query,
 * restore and whether prices are shown; buying and the query take the item itself.
 */
package com.calvatec.motor.bolt;

/**
 * Sells BoltElemAdat items; the platform supplies the subclass.
 */
public abstract class VasarlasiMechanizmus
{
	public abstract void inicializalas();
	public abstract boolean isAsync();
	public abstract void addBoltElemAdat(BoltElemAdat bea);
	public abstract boolean vasarol(BoltElemAdat elem);
	public abstract int isMegvasarolt(BoltElemAdat elem);
	public abstract void restore();
	public abstract boolean mutatAr();
}
