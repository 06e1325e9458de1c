/*
 * Gives every caller one KepernyoTulajdonsagok through a static field.
 */
package com.calvatec.motor.kepernyok.util;

public class Kamera
{
	public static KepernyoTulajdonsagok kepernyoTulajdonsagok;
}
