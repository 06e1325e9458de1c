/*
 * Builds the Android set of advertising surfaces and fans lifecycle events out to them.
 * inicializalas adds the surfaces in a fixed order, each constructor starting its own SDK work,
 * then calls inicializalas on every surface. inicializalas2 defers to the base class version. The
 * onCreate, onResume, onPause and onDestroy overrides print a tag and forward the call to each
 * surface in list order.
 */
package com.calvatec.p8;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calvatec.motor.reklam.RateReklamFelulet;
import com.calvatec.motor.reklam.ReklamFeluletek;

public class AndroidReklamFeluletek extends ReklamFeluletek{

	RelativeLayout layout;
	AndroidApplication activity;	
	Handler handler;

	public AndroidReklamFeluletek(AndroidApplication activity,RelativeLayout layout,Handler handler){
		// Assigned in the constructor, so it is set before inicializalas builds any surface.
		debugHashAdmob="75AFD335D616AA9C091EDA865FB14AF5";
		this.activity=activity;
		this.layout=layout;
		this.handler=handler;
	}
	
	@Override
	public void inicializalas() {
		// List order is the order lifecycle calls reach the surfaces. Each inicializalas runs only
		// after all are added, so the Admob interstitial starts switched off and the banner
		// switched on but hidden, while Tapjoy's is empty and keeps its connect result.
		reklamFeluletek.add(new AndroidReklamFeluletTapjoy("tapjoy",activity,handler));
		reklamFeluletek.add(new AndroidReklamFeluletAdmobInterstitial("admobinterstital",activity,handler));
		// The two interstitial placements preload before opening, while moregames1 opens first.
		// Only the first PlayHaven instance configures the library.
		reklamFeluletek.add(new AndroidReklamFeluletPlayHaven("interstitial1",activity,false));
		reklamFeluletek.add(new AndroidReklamFeluletPlayHaven("interstitial2",activity,false));
		reklamFeluletek.add(new AndroidReklamFeluletPlayHaven("moregames1",activity,true));
		reklamFeluletek.add(new RateReklamFelulet("ratepopup"));
		reklamFeluletek.add(new AndroidReklamFeluletAdmob("admob",activity,layout,handler));
		
		for (int i=0;i<reklamFeluletek.size();i++)	
			reklamFeluletek.get(i).inicializalas();
	}
	@Override
	public void inicializalas2() {
		// Calls the base version rather than this class's override, so this call does not add the
		// surfaces to the list again.
		super.inicializalas();
	}

	@Override
	public void onResume (){
		System.out.println("rf resume");
		for (int i=0;i<reklamFeluletek.size();i++)reklamFeluletek.get(i).onResume();
	}
	@Override
	public void onPause(){
		System.out.println("rf pause");
		for (int i=0;i<reklamFeluletek.size();i++)reklamFeluletek.get(i).onPause();
	}
	@Override
	public void onDestroy (){
		System.out.println("rf destroy");
		for (int i=0;i<reklamFeluletek.size();i++)reklamFeluletek.get(i).onDestroy();		
	}
	@Override
	public void onCreate () {
		System.out.println("rf create");
		for (int i=0;i<reklamFeluletek.size();i++)reklamFeluletek.get(i).onCreate();		
	}	
}
