/*
 * Android entry activity. onCreate sets up a full-screen window, a dim-screen wake lock, and the
 * Facebook, leaderboard, external link, analytics, in-app purchase and ad helpers. It passes these
 * into MJ and places the resulting view at the top of a RelativeLayout that the ad surfaces also
 * receive. The lifecycle overrides hold the wake lock while resumed and forward pause, resume and
 * destroy to the ad surfaces. onActivityResult hands results to Google Play Services, the active
 * Facebook session and the in-app purchase helper, in that order.
 */
package com.calvatec.p8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.Session;
import com.calvatec.jatek.MJ;
import com.calvatec.motor.jpg.JPEGMegnyito;
import com.calvatec.motor.jpg.SimaJPEGMegnyito;
import com.calvatec.motor.rendszer.Beallitasok;

public class Jatek extends AndroidApplication {

	private PowerManager.WakeLock wakeLock;
	Handler handler;
	RelativeLayout layout;
	AndroidReklamFeluletek reklam;
	AndroidInappVasarlasiMechanizmus inapp;
	AndroidGooglePlayServicesToplista toplista;
	Beallitasok settings;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();	
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause, so the screen stays on, dimmed, only while
		// the activity is in front.
		this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		
		 // requestWindowFeature must run before setContentView, which happens at the end of
		 // onCreate.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 
		handler=new Handler();
				
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);		
		
		AndroidFBKapcsolat fb=new AndroidFBKapcsolat(this,handler);
		toplista=new AndroidGooglePlayServicesToplista(this,handler);
		AndroidKulsoHivatkozasok kh=new AndroidKulsoHivatkozasok(this);		
		AndroidAnalitikaMotor analitika=new AndroidAnalitikaMotor(this);		
		inapp=new AndroidInappVasarlasiMechanizmus(this);
		
		// The same layout goes to the ad surfaces and on to the Admob banner surface. It later
		// receives the game view and becomes the content view.
		layout= new RelativeLayout(this);
		reklam=new AndroidReklamFeluletek(this,layout,handler);

		JPEGMegnyito jpegmegnyito=new SimaJPEGMegnyito();
		
		View gameView=initializeForView(new MJ(Beallitasok.ANDROID,"en",fb,kh,analitika,reklam,inapp,jpegmegnyito,
													Beallitasok.STANDARD,720,toplista),cfg);
		
		RelativeLayout.LayoutParams gameViewParams= new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gameViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        gameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(gameView,gameViewParams);
		setContentView(layout);

		analitika.programIndit();
	}
	
	@Override
	protected void onPause() {		
		// Below loading state 10 the process ends here, and the rest of onPause does not run.
		if (Beallitasok.getInstance().betoltesAllapota<10){
			System.exit(0);
		}
		if (reklam!=null) reklam.onPause();
		// Released before super.onPause, balancing the acquire in onResume.
		wakeLock.release();		
		if (Beallitasok.getInstance().analitika!=null)Beallitasok.getInstance().analitika.elkuld();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (reklam!=null) reklam.onResume();
		wakeLock.acquire();
    }
	
	@Override
	protected void onDestroy(){
		if (reklam!=null) reklam.onDestroy();
		super.onDestroy();
		// Released only if still held, since onPause has normally released it already.
		if (wakeLock.isHeld()) wakeLock.release();		
	}
	
	@Override
	public void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		
		// Call Google Play Services activity result method.
		if (toplista!=null)toplista.onActivityResult(requestCode,resultCode);
		
		// Call Facebook activity result method.
		if(Session.getActiveSession() != null){
			Session.getActiveSession().onActivityResult(this,requestCode,
						resultCode, data);	       
		}
		
		// Let the in-app purchase helper handle the result, otherwise pass it on.
        if (inapp!=null && inapp.inappHelper!=null){
            // The framework's default handling runs only when the helper declines the result; with
            // no helper it is not called at all.
            if (!inapp.inappHelper.handleActivityResult(requestCode, resultCode, data))super.onActivityResult(requestCode, resultCode, data);
        }
	}
	
}
