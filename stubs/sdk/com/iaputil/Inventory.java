// Stand-in for the in-app billing helper's Inventory (com.iaputil).
package com.iaputil;

import java.util.HashSet;

/**
 * Holds the paid products; no price list is known here, so getSkuDetails answers null.
 */
public class Inventory {

	HashSet<String> fizetett;

	Inventory(HashSet<String> fizetett) {
		this.fizetett = fizetett;
	}

	public boolean hasPurchase(String sku) {
		return fizetett.contains(sku);
	}

	public Purchase getPurchase(String sku) {
		return hasPurchase(sku) ? new Purchase(sku) : null;
	}

	public SkuDetails getSkuDetails(String sku) {
		return null;
	}
}
