/*
 * Two callbacks that report whether an advertisement is available.
 */
package com.calvatec.motor.reklam;

public interface ElerhetoHirdetesCallback
{
	public void vanHirdetes();
	public void nincsHirdetes();
}
