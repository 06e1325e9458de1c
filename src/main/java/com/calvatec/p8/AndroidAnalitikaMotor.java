/*
 * Android analytics back end built on Google Analytics. The constructor takes the shared
 * GoogleAnalytics instance and makes one Tracker from the analytics XML config. Screen views and
 * events are sent through that tracker, and elkuld pushes any locally queued hits out at once.
 */
package com.calvatec.p8;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calvatec.motor.analitika.AnalitikaMotorInterfesz;

public class AndroidAnalitikaMotor implements AnalitikaMotorInterfesz 
{
	AndroidApplication aa;
	
	 GoogleAnalytics analytics;
     
	 Tracker tr;
	 
	    public AndroidAnalitikaMotor (AndroidApplication a)         
	    {
	  		 aa=a;
	         
			 analytics = GoogleAnalytics.getInstance(aa);
			         
	         tr = analytics.newTracker(R.xml.analytics);	         	         	         
		}
	    
	    @Override
		public void logURL(String url)
		{		
		    // The screen name stays set on the tracker, so later event hits are also tagged with
		    // this URL.
		    tr.setScreenName(url);
	        tr.send(new HitBuilders.AppViewBuilder().build());
			
		}

		@Override
		public void logEsemeny(String kategoria, String akcio, String label)
		{
			tr.send(new HitBuilders.EventBuilder()
		    .setCategory(kategoria)
		    .setAction(akcio).setLabel(label).build());

		}

		/**
		 * Start and stop need no work for this back end.
		 */
		@Override
		public void programIndit() 
		{		
			
		}

		@Override
		public void programMegallit() 
		{		
			
		}

		@Override
		public void elkuld() 
		{
            analytics.dispatchLocalHits();
		}
}
