// Stand-in for the Facebook SDK 3.x Graph object (com.facebook.model.GraphObject).
package com.facebook.model;

import org.json.JSONObject;

public class GraphObject {

	JSONObject json;

	public GraphObject(JSONObject json) {
		this.json = json;
	}

	public JSONObject getInnerJSONObject() {
		return json;
	}
}
