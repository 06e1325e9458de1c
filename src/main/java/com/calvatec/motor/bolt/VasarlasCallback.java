/*
 * Success must be handled by a subclass; failure does nothing unless overridden.
 */
package com.calvatec.motor.bolt;

public abstract class VasarlasCallback
{
	public abstract void sikeresVasarlas();
	
	public void sikertelenVasarlas()
	{
	}
}
