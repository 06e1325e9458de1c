// Stand-in for the Facebook SDK 3.x Graph response (com.facebook.Response).
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {

	GraphObject graphObject;

	Response(GraphObject graphObject) {
		this.graphObject = graphObject;
	}

	public GraphObject getGraphObject() {
		return graphObject;
	}

	@Override
	public String toString() {
		return "Response" + graphObject.getInnerJSONObject();
	}
}
