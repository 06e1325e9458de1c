// Stand-in for the in-app billing helper's IabResult (com.iaputil).
package com.iaputil;

public class IabResult {

	boolean sikeres;

	public IabResult(boolean sikeres) {
		this.sikeres = sikeres;
	}

	public boolean isSuccess() {
		return sikeres;
	}

	public boolean isFailure() {
		return !sikeres;
	}
}
