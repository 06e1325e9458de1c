/*
 * Callback run after a leaderboard sign-in; the int constants say which pending action (login
 * only, leaderboard, achievements) triggered it.
 */
package com.calvatec.motor.toplista;

public abstract class GPSLoginCallback 
{
	public final static int CSAKLOGIN=0;
	public final static int MEGJELENIT=1;
	public final static int MEGJELENIT_ACHIEVEMENT=2;
	
	public abstract void onSikeresBelepes(GooglePlayServicesToplista topLista, int statusz);
}
