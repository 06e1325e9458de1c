// Stand-in for the Facebook SDK 3.x Graph request (com.facebook.Request): answers from the session's user.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs at once on the calling thread. "/me" answers id, first_name and name; "/me/friends"
 * answers {"data":[{"id":...},...]}.
 */
public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	Session session;
	String utvonal;
	Callback callback;
	GraphUserCallback felhasznaloCallback;

	/**
	 * parameterek and modszer are not kept, so an answer depends only on the path and the
	 * session's user; the SDK sends them with the request.
	 */
	public Request(Session session, String utvonal, Bundle parameterek, HttpMethod modszer, Callback callback) {
		this.session = session;
		this.utvonal = utvonal;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		Request keres = new Request(session, "/me", null, HttpMethod.GET, null);
		keres.felhasznaloCallback = callback;
		return keres;
	}

	public static void executeBatchAsync(Request keres) {
		keres.executeAsync();
	}

	public void executeAsync() {
		String[] f = session.felhasznalo;
		if (utvonal.equals("/me/friends")) {
			List<Map<String, String>> baratok = new ArrayList<Map<String, String>>();
			for (int i = 3; i < f.length; i++)
				baratok.add(Collections.singletonMap("id", f[i]));
			callback.onCompleted(new Response(new GraphObject(new JSONObject(Collections.singletonMap("data", new JSONArray(baratok))))));
		} else {
			Map<String, String> en = new HashMap<String, String>();
			en.put("id", f[0]);
			en.put("first_name", f[1]);
			en.put("name", f[2]);
			GraphUser felhasznalo = new GraphUser(new JSONObject(en));
			felhasznaloCallback.onCompleted(felhasznalo, new Response(felhasznalo));
		}
	}
}
