/*
 * Maps billing response codes to readable descriptions. It runs a purchase by asking the billing
 * service for a code, wrapping it in an IabResult and handing it to the listener before returning.
 */
package com.allarix.archa.util;

import com.android.vending.billing.InAppBillingService;

/** Buys products through the billing service and describes its response codes. */
public class IabHelper {
    private static final String[] RESPONSE_NAMES = { "OK", "User Canceled", "Service Unavailable",
            "Billing Unavailable", "Item Unavailable", "Developer Error", "Error", "Item Already Owned",
            "Item Not Owned" };

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result);
    }

    public static String getResponseDesc(int code) {
        // Codes outside the table's 0 to 8 range read as Unknown, so 9 becomes "9:Unknown".
        String name = code >= 0 && code < RESPONSE_NAMES.length ? RESPONSE_NAMES[code] : "Unknown";
        return code + ":" + name;
    }

    public static void launchPurchaseFlow(String sku, OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(InAppBillingService.buy(sku), null));
    }
}
