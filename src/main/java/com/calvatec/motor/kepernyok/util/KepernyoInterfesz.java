/*
 * The five callbacks every screen object implements. The transition effects cast screens to Actor,
 * so an implementation must also be an Actor.
 */
package com.calvatec.motor.kepernyok.util;

/**
 * A screen of FizikaiKepernyo. The hooks run around every switch; HWVisszaGomb gets the back key.
 */
public interface KepernyoInterfesz
{
	public void megjelenitesElott();
	public void megjelenitesUtan();
	public void elrejtesElott();
	public void elrejtesUtan();
	public void HWVisszaGomb();
}
