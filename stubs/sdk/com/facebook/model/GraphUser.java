// Stand-in for the Facebook SDK 3.x Graph user (com.facebook.model.GraphUser).
package com.facebook.model;

import org.json.JSONObject;

public class GraphUser extends GraphObject {

	public GraphUser(JSONObject json) {
		super(json);
	}

	public String getId() {
		return json.optString("id");
	}

	public String getFirstName() {
		return json.optString("first_name");
	}

	public String getName() {
		return json.optString("name");
	}
}
