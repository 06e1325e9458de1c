/*
 * Base for screens built from scene2d actors. It is sized to the whole screen from the shared
 * settings, and subclasses override only the hooks they need.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * A full-screen group shown on FizikaiKepernyo's ui stage. The hooks do nothing here.
 */
public class UIKepernyo extends Group implements KepernyoInterfesz
{
	public FizikaiKepernyo fk;
	public Beallitasok b = Beallitasok.getInstance();
	/**
	 * Field initialisers run before the constructor body. So b.kt must already be set when a
	 * screen is built, or setWidth below throws NullPointerException.
	 */
	public KepernyoTulajdonsagok kt = b.kt;
	
	public UIKepernyo(FizikaiKepernyo teljesKepernyo)
	{
		fk = teljesKepernyo;
		setWidth(kt.KEPERNYOSZELESSEGE);
		setHeight(kt.KEPERNYOMAGASSAGA);
	}
	
	@Override
	public void megjelenitesElott()
	{
	}
	@Override
	public void megjelenitesUtan()
	{
	}
	@Override
	public void elrejtesElott()
	{
	}
	@Override
	public void elrejtesUtan()
	{
	}
	@Override
	public void HWVisszaGomb()
	{
	}
}
