/*
 * Declares one hook, which FBKapcsolat calls only when the request it was given to succeeds.
 */
package com.calvatec.motor.fb;

public abstract class FBCallback
{
	public abstract void onSikeresBelepes();
}
