// Stand-in for the in-app billing helper's Purchase (com.iaputil).
package com.iaputil;

public class Purchase {

	String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
