/*
 * Google Play Games leaderboard and achievements for Android. It is a GoogleApiClient connection
 * listener itself, and three fields carry state between calls: connected, belepesFolyamatban (a
 * connect is running) and statusz (the action to resume). When show is asked for while
 * disconnected, the action is stored in statusz and init starts a connect. onConnected then hands
 * statusz to the login callback and resets it. Calls made while a connect is running are ignored.
 * A score submitted while disconnected is dropped.
 */
package com.calvatec.p8;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.calvatec.motor.toplista.GPSLoginCallback;
import com.calvatec.motor.toplista.GooglePlayServicesToplista;

public class AndroidGooglePlayServicesToplista extends GooglePlayServicesToplista implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener
{
	private UiLifecycleHelper uiHelper;
	
	AndroidApplication aa;
	
	Handler h;
		
	boolean baratokBetoltve=false;

	private GoogleApiClient mGoogleApiClient;

	private boolean connected = false;
	private boolean belepesFolyamatban = false;
	
	private int statusz = GPSLoginCallback.CSAKLOGIN;
	
	public AndroidGooglePlayServicesToplista(AndroidApplication aa,Handler h)
	{	
		this.aa=aa;
				
		this.h=h;
	}

	/**
	 * The resolution started in onConnectionFailed uses the connection error code as its request
	 * code. Only an OK result for request code 4 reconnects, and other results just get logged.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode) 
	{
		System.out.println("GPGS: "+requestCode+" "+responseCode);
		if (requestCode == 4 && responseCode == Activity.RESULT_OK) 
		{
			mGoogleApiClient.connect();
		}
	}
	
	@Override
	public void init()
	{
		
		// Create the Google Api Client with access to the Play Game services
		
		if (!belepesFolyamatban)
		{	
			belepesFolyamatban=true;
			
			final AndroidGooglePlayServicesToplista toplista=this;
			
			aa.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// The client is built and connected on the Android UI thread. This object
					// receives both the connected and the failed callbacks.
					mGoogleApiClient = new GoogleApiClient.Builder(toplista.aa)
						.addConnectionCallbacks(toplista)
						.addOnConnectionFailedListener(toplista)
						.addApi(Games.API).addScope(Games.SCOPE_GAMES)
						.build();
					
					mGoogleApiClient.connect();
				}
				});
		}
		
	}
	
	@Override
	public void onStart() 
	{
		
	}
	
	@Override
	public void onStop()
	{
		
	}

	
	@Override
	public void megjelenitAchievementek() 
	{
		if (!belepesFolyamatban)
		{	
			if (connected)
			{
				 aa.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), 111);
			}
			else
			{
				// The request is remembered rather than retried here. The login callback gets
				// MEGJELENIT_ACHIEVEMENT and can call this method again once connected is true.
				statusz=GPSLoginCallback.MEGJELENIT_ACHIEVEMENT;
				
				init();
			}
		}
		
	}
	
	@Override
	public void unlockAchievement(String id) 
	{
		// Unlocks made while disconnected or during a connect are dropped, not queued.
		if (!belepesFolyamatban && connected)
		{	
			 Games.Achievements.unlock(mGoogleApiClient, id);
		}
		
	}
	
	@Override
	public void megjelenit()
	{
		if (!belepesFolyamatban)
		{	
			if (connected)
			{
				 // Request code 2 is not matched by onActivityResult, so closing the leaderboard
				 // screen triggers no reconnect.
				 aa.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,"CgkIjZL01t0JEAIQBg"),2);
			}
			else
			{
				statusz=GPSLoginCallback.MEGJELENIT;
				
				init();
			}
		}
	}
	
	@Override
	public void rogzitEredmenyt(final int eredmeny)
	{
		if (!belepesFolyamatban)
		{	
			if (connected)
			{
				// The score is submitted from the UI thread, and only when already connected.
				// Otherwise it is dropped and no connect is started.
				aa.runOnUiThread(new Runnable()
				{
					public void run()
					{
						 Games.Leaderboards.submitScore(mGoogleApiClient,"CgkIjZL01t0JEAIQBg", eredmeny);
					}
				});
			}
		}
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result)
	{	
		System.out.println("GPGS: sikertelen connect "+result);
		
		// Clearing the flag here lets a later init or show call try again, even when no resolution
		// is available.
		belepesFolyamatban=false;
		
        if (result.hasResolution())
        {
            try
            {
               // This opens the platform's resolution screen, such as sign-in, and its result
               // comes back through onActivityResult.
               result.startResolutionForResult(aa, result.getErrorCode());
            }
            catch (IntentSender.SendIntentException e)
            {
                // If the resolution intent cannot be sent, the code tries to connect again
                // directly.
                mGoogleApiClient.connect();
            }
        }
        
	}
	

	@Override
	public void onConnected(Bundle connectionHint)
	{	
		 System.out.println("GPGS: sikeres connect");
		 
		 connected=true;
		 
		 belepesFolyamatban=false;	 
		 
		 // statusz goes back to login-only only when a callback exists; with no callback, the
		 // pending action carries over to the next connect.
		 if (callback!=null)
		 {
			 callback.onSikeresBelepes(this, statusz);
			 statusz=GPSLoginCallback.CSAKLOGIN;
		 }
	}

	@Override
	public void onConnectionSuspended(int cause) 
	{
		// Only connected is cleared, so show calls will start init again. belepesFolyamatban stays
		// as it was.
		connected=false;
	}

	
	@Override
	public boolean isConnected() 
	{
		return connected;
	}

	
}
