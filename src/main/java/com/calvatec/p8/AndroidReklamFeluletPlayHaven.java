/*
 * Shows a PlayHaven full-screen placement named by azonosito. The first instance created
 * configures the PlayHaven library with two decoded keys and sends an open request. The static
 * configured flag keeps later instances from repeating this, and any exception there is only
 * printed. megjelenit creates the placement on its first call and opens the full-screen activity.
 * On later calls it opens the activity only when the placement reports it is displayable, then
 * preloads the next one.
 */
package com.calvatec.p8;

import android.content.Intent;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calvatec.motor.adattarolas.EgyszeruKodoltAdattarolo;
import com.calvatec.motor.reklam.ReklamFelulet;
import com.playhaven.android.Placement;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;

public class AndroidReklamFeluletPlayHaven extends ReklamFelulet {

	AndroidApplication activity;
	Handler handler;
	Placement placement=null;
	boolean bekapcsolt;
	/**
	 * Decides the order on the first megjelenit call: true starts the screen before preloading,
	 * false preloads first and then starts it.
	 */
	boolean megjelenitRogton;
	public static boolean configured=false;
	
	public AndroidReklamFeluletPlayHaven(String azonosito,AndroidApplication activity,boolean megjelenitRogton) {
		this.activity=activity;
		this.tipus=TIPUS_PLAYHAVEN_INTERSTITIAL;
		this.azonosito=azonosito;
		this.handler=handler;		
		this.megjelenitRogton=megjelenitRogton;
		
		try{
			if (!configured){
				// Set before configuring, so a configure that throws is not tried again by the
				// next instance.
				configured=true;
				String k1=".U.aOYf{i8,8LjfYc8A8-Jp{pqS[V8c0FZ]0Z0]ZLYJ8p:t,5,=Z?0-JlI-j=JiZl4N,qxIAh)";
				String k2="xI9FW{FFI:7F-=,,q=V{i0eqI,8Ag8f42JfIP[/IUJ3{=,,0vAe,t4V{Q{l{U8V:PAU0FPxfa9";
				PlayHaven.configure(activity, EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez(k1),EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez(k2));
				OpenRequest open = new OpenRequest();
		        open.send(activity);
			}
		}catch(Exception e){System.out.println("hiba: "+e);}
	}

	
	@Override
	public void inicializalas() {}
	@Override
	public void bekapcsol() {bekapcsolt=true;}
	@Override
	public void kikapcsol() {bekapcsolt=false;}	
	@Override
	public void megjelenit() {
		if (megjelenitRogton){
			if (placement==null){
				placement = new Placement(azonosito);
				Intent intent = FullScreen.createIntent(activity,placement);
				activity.startActivity(intent);
				placement.preload(activity);
			}else{
				// A placement that is not yet displayable is skipped silently; nothing is shown
				// until a later megjelenit call finds it ready.
				if (placement.isDisplayable()){
					Intent intent = FullScreen.createIntent(activity,placement);
					activity.startActivity(intent);
					placement.preload(activity);
				}
			}
		} else{
			if (placement==null){
				placement = new Placement(azonosito);
				placement.preload(activity);
				Intent intent = FullScreen.createIntent(activity,placement);
				activity.startActivity(intent);
			}else{
				if (placement.isDisplayable()){
					Intent intent = FullScreen.createIntent(activity,placement);
					activity.startActivity(intent);
					placement.preload(activity);
				}
			}
		}
	}
	@Override
	public void elrejt() {}
	@Override
	public void eloreBetolt() {}
	@Override
	public void onResume (){}
	@Override
	public void onPause(){}
	@Override
	public void onDestroy (){}
	@Override
	public void onCreate () {}
}
