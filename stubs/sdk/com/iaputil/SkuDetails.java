// Stand-in for the in-app billing helper's SkuDetails (com.iaputil).
package com.iaputil;

public class SkuDetails {

	String ar;

	public SkuDetails(String ar) {
		this.ar = ar;
	}

	public String getPrice() {
		return ar;
	}
}
