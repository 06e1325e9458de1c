// Stand-in for the in-app billing helper's SkuDetails (com.iaputil).
package com.iaputil;

/**
 * No price list is known here, so nothing makes one (Inventory.getSkuDetails answers null).
 */
public abstract class SkuDetails {

	public abstract String getPrice();
}
