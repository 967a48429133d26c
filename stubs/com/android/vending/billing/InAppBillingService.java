// Stand-in for the Play Store's in-app billing service: every purchase answers not paid (1, user
// canceled) unless a test's own call sets it to answer paid.
package com.android.vending.billing;

public class InAppBillingService {
    private static boolean sPaid;

    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /** Returns billing's response code for buying sku. */
    public static int buy(String sku) {
        // Answers at once, with no purchase screen.
        return sPaid ? 0 : 1;
    }
}
