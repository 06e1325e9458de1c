/*
 * No-op base for leaderboard and achievement access: every operation does nothing and isConnected
 * reports false, while setLoginCallback stores the callback a subclass notifies after sign-in.
 */
package com.calvatec.motor.toplista;

public class GooglePlayServicesToplista
{
	public GPSLoginCallback callback=null;
	
	public void init() {

	}

	public void megjelenit() {

	}

	public void rogzitEredmenyt(int eredmeny) {

	}

	public void onStart() {

	}

	public void onStop() {

	}

	public boolean isConnected() {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode) {
	}
	
	public void setLoginCallback(GPSLoginCallback cb) 
	{
		this.callback = cb;
	}

	public void megjelenitAchievementek() {	
	}
	
	public void unlockAchievement(String id) {	
	}

}
