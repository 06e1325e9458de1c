/*
 * Facebook login, friend list and feed posting for Android. facebookLogin opens a session asking
 * for "user_friends". Once the session is open it asks for the current user. It then asks for
 * /me/friends and builds a comma-separated id string in the inherited baratok field. When that
 * finishes it calls belepesVege. belepesVege also runs with false if the user is null or the
 * session closes. The baratokBetoltve flag is set only after the friend request completes, and
 * getBaratok checks it. Posting opens a feed dialog on the UI thread.
 */
package com.calvatec.p8;

import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.calvatec.motor.fb.FBCallback;
import com.calvatec.motor.fb.FBFelhasznalo;
import com.calvatec.motor.fb.FBKapcsolat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class AndroidFBKapcsolat extends FBKapcsolat
{
	private UiLifecycleHelper uiHelper;
	
	AndroidApplication aa;
	
	Handler h;
		
	
	boolean baratokBetoltve=false;
	
	public AndroidFBKapcsolat(AndroidApplication aa,Handler h)
	{	
		this.aa=aa;
				
		this.h=h;
	}

 public void facebookLogin()
 {
 
  try{         
   List<String> permissions= new ArrayList<String>();
      
   List<String> permissions2= Arrays.asList("user_friends"); 
   
  // The session callback can run more than once as the state changes. Only an opened session
  // triggers the user and friend requests, and a closed one reports a failed login.
  Session.openActiveSession(aa,true, permissions2 , new Session.StatusCallback() {

      // callback when session changes state
      public void call(Session session, SessionState state, Exception exception) 
      {
          if (session.isOpened())
          {
              // make request to the /me API
              Request.newMeRequest(session, new Request.GraphUserCallback()
              {

                // callback after Graph API response with user object
                public void onCompleted(GraphUser user, Response response) 
                {
                  if (user != null) 
                  {
                	  // The first name is preferred, and the full name is used only when the first
                	  // name is empty.
                	  if (user.getFirstName().length()>0)
                	  {
                		  felhasznalo=new FBFelhasznalo(user.getId(),user.getFirstName());
                	  }
                	  else
                	  {
                		  felhasznalo=new FBFelhasznalo(user.getId(),user.getName());	  
                	  }
                	  
                	  System.out.println("FB user name: "+felhasznalo.nev+" - "+felhasznalo.uid);
                	  
                	  belepve=true;
                	  
                	  //baratokbetoltese
                	  baratok=user.getId();
                	  
                      Session session = Session.getActiveSession();      
                      Request request = new Request(session,"/me/friends",null,HttpMethod.GET, 
                        new Request.Callback() {      
                   public void onCompleted(Response response) 
                   { 
                        try 
                        {              
                        	 System.out.println("Arr:"+response);
                        	 
                             // If the response has no graph object or no "data" array, the
                             // exception is only printed. The flag below is still set and the
                             // login still reports success, with baratok holding just the user's
                             // id or the ids appended so far.
                             JSONArray arr = response.getGraphObject().getInnerJSONObject().getJSONArray("data");
                             
                             
                             for(int i=0;i<arr.length();i++)
                             {
                            	if (baratok.length()>0)
                            	{
                            		baratok=baratok+",";
                            	}
                            	baratok=baratok+arr.optJSONObject(i).getString("id");
                            	System.out.println("Haver: "+arr.optJSONObject(i).getString("id"));
                            }
                         } catch (Exception e) 
                         {
                             System.out.println(e);          
                         }
                        
                        baratokBetoltve=true;
                        
                        belepesVege(true,"");
                   }
                }); 
          Request.executeBatchAsync(request);
                  }
                  else belepesVege(false,"");
                }
                }).executeAsync();
          }
          else if (session.isClosed()) belepesVege(false,"");
      }
  });
  
    } catch (Exception e) {
     System.out.println(e);
  }
  
 }
	
	@Override
	public void belepes(FBCallback call) 
	{
		 facebookLogin();
		 
		 super.belepes(call);
	}

	@Override
	public void felhasznaloiAdatokBetoltese(FBCallback call) 
	{
		// User data is already filled in during login, so loading reports success immediately
		// without any request.
		super.felhasznaloiAdatokBetoltese(call);
		super.felhasznaloiAdatokBetolteseVege(true, "");
	}

	@Override
	public void post(final String link, final String cim, final String leiras, final String kepUrl, FBCallback call) 
	{	
		// The dialog must be built and shown on the Android UI thread, not the libGDX render
		// thread that calls post.
		aa.runOnUiThread(new Runnable()
		{
			public void run()
			{    
				       Session session = Session.getActiveSession();	
					   
					   Bundle params = new Bundle();
					   
					   params.putString("name",cim);
					   params.putString("link",link);
					   params.putString("picture",kepUrl);
					   params.putString("description",leiras);
					   
					   
					   WebDialog feedDialog = (
					        new WebDialog.FeedDialogBuilder(aa,
					            session,
					            params))
					        .setOnCompleteListener(new WebDialog.OnCompleteListener() {
					            // The dialog's outcome is ignored, whether it was posted,
					            // cancelled or failed.
					            @Override
					            public void onComplete(Bundle values,
					                FacebookException error) {
					            
					            
					            }

					        })
					        .build();
					    
					   
					   feedDialog.show();
				

				
			}
		});	
		
		
		// Success is reported as soon as the dialog is scheduled, before the user has done
		// anything in it.
		super.postVege(true, "");
		
		
	}
	
	 @Override
		public String getBaratok() 
		{
			// Until the friend request has finished, callers get an empty string rather than a
			// partial list.
			if (baratokBetoltve)
			{
				return baratok;
			}
			else
			{
				return "";
			}
			
		}

	
}
