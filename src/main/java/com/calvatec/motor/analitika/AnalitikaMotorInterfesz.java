/*
 * Declares calls for logging URLs and categorised events, marking program start and stop, and
 * sending what was logged.
 */
package com.calvatec.motor.analitika;

public interface AnalitikaMotorInterfesz
{
	public void logURL(String url);
	public void logEsemeny(String kategoria, String akcio, String label);
	public void programIndit();
	public void programMegallit();
	public void elkuld();
}
