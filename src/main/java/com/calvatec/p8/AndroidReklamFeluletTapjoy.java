/*
 * Connects to Tapjoy with a decoded app id and secret key when constructed, and forwards the
 * activity's pause and resume to the Tapjoy connect instance. bekapcsolt starts false and becomes
 * true when the connect reports success or bekapcsol is called. onResume and onPause act only
 * while it is true. Showing, hiding and preloading do nothing here.
 */
package com.calvatec.p8;

import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calvatec.motor.adattarolas.EgyszeruKodoltAdattarolo;
import com.calvatec.motor.reklam.ReklamFelulet;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

import java.util.Hashtable;

public class AndroidReklamFeluletTapjoy extends ReklamFelulet{

	AndroidApplication activity;
	Handler handler;	
	
	public AndroidReklamFeluletTapjoy(String azonosito,AndroidApplication activity,Handler handler){
		this.activity=activity;
		tipus=TIPUS_TAPJOY;
		this.azonosito=azonosito;
		this.handler=handler;
		bekapcsolt=false;
		
		Hashtable <String,Object> connectFlags = new Hashtable<String,Object> ();
		// Flag values are passed as strings; this one turns on Tapjoy's own logging.
		connectFlags.put("enable_logging", "true");
		
		String tapjoyAppIDEncoded="qF/8[jZFu4CFyZ.INqBYC]=[2{D4o:v]j8?80,j[a]L[T0O4,FH]vq2=,qHFw,88h{qAc[4Fvql0[ZqIt/";
		String tapjoySecretKeyEncoded="s[)T)4INRY9Bf}/YTA]SUU/mVhf=SJzG3a{JHMi,UQr9pV[laE";
		
		String tapjoyAppID=EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez(tapjoyAppIDEncoded);
		String tapjoySecretKey=EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez(tapjoySecretKeyEncoded);
		
		TapjoyConnect.requestTapjoyConnect(activity,tapjoyAppID,tapjoySecretKey,connectFlags,new TapjoyConnectNotifier()
		{
			@Override
			public void connectFail() {}

			// Runs whenever the connect completes; until then bekapcsolt stays false and the
			// lifecycle forwards below are skipped.
			@Override
			public void connectSuccess() {bekapcsolt=true;}
		});		
		
		
		try{
			activity.runOnUiThread(new Runnable(){
                public void run() {}
			});
		}catch(Exception e){System.out.println("hiba: "+e);}
	}

	@Override
	public void inicializalas() {}
	@Override
	public void bekapcsol() {bekapcsolt=true;}
	@Override
	public void kikapcsol() {bekapcsolt=false;}	
	@Override
	public void megjelenit() {}
	@Override
	public void elrejt() {}
	@Override
	public void eloreBetolt() {}

	/**
	 * Guarded so a resume or pause before the connect succeeds does not reach the connect
	 * instance.
	 */
	@Override
	public void onResume (){if (bekapcsolt) TapjoyConnect.getTapjoyConnectInstance().appResume();}
	@Override
	public void onPause(){if (bekapcsolt) TapjoyConnect.getTapjoyConnectInstance().appPause();}
	@Override
	public void onDestroy (){}
	@Override
	public void onCreate () {}
}
