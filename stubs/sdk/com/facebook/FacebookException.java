// Stand-in for the Facebook SDK 3.x exception (com.facebook.FacebookException).
package com.facebook;

public class FacebookException extends RuntimeException {

	public FacebookException(String uzenet) {
		super(uzenet);
	}
}
