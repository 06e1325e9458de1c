/*
 * A Log whose passed messages each become one console line.
 */
package com.calvatec.motor.log;

/**
 * Prints to the standard output.
 */
public class EgyszeruLog extends Log
{
	@Override
	protected void kiir(String szoveg)
	{
		System.out.println(szoveg);
	}
}
