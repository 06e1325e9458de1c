// Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest and its Builder).
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String eszkoz) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
