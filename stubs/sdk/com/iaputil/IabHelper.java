// Stand-in for the in-app billing helper (IabHelper of the billing v3 sample, kept as com.iaputil): no store is reachable here.
package com.iaputil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Every listener is answered at once on the calling thread. Nothing is paid unless a test's own
 * call to tesztbenFizetett names the product.
 */
public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}
	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	static HashSet<String> fizetett = new HashSet<String>();

	/**
	 * Only for tests: from now on exactly these products count as paid (no argument: none).
	 */
	public static void tesztbenFizetett(String... skuk) {
		fizetett = new HashSet<String>(Arrays.asList(skuk));
	}

	public IabHelper(Context context, String kulcs) {
	}

	public void enableDebugLogging(boolean be) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true), new Inventory(fizetett));
	}

	public void queryInventoryAsync(boolean reszletek, List<String> skuk, QueryInventoryFinishedListener listener) {
		// reszletek and skuk are ignored here, so no product details are fetched, whereas the
		// helper would query the named products.
		queryInventoryAsync(listener);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extra) {
		// No store screen opens, and activity, requestCode and extra are ignored; a product that
		// is not in fizetett fails at once instead of being offered for purchase.
		if (fizetett.contains(sku))
			listener.onIabPurchaseFinished(new IabResult(true), new Purchase(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(false), null);
	}

	// Consuming answers success and leaves the paid set as it is.
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, new IabResult(true));
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		List<IabResult> eredmenyek = new ArrayList<IabResult>();
		for (int i = 0; i < purchases.size(); i++)
			eredmenyek.add(new IabResult(true));
		listener.onConsumeMultiFinished(purchases, eredmenyek);
	}

	// Purchases end before this could be called, so no result is ever this helper's.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
