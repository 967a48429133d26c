/*
 * Clicks BuyActivity's buy button under Robolectric and checks both outcomes. With billing
 * answering code 1, the test expects a toast and an unset flag. With billing answering paid, it
 * expects the stored flag and a finishing activity.
 */
package com.allarix.archa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
    private final BuyActivity activity = Robolectric.setupActivity(BuyActivity.class);

    /**
     * The purchase callback runs inside the click, so the flag can be read immediately afterwards.
     */
    private boolean buy() {
        activity.findViewById(R.id.buy_button_nyc).performClick();
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SHARED_PRO_NYC", false);
    }

    @Test
    public void unpaidPurchaseShowsMessageAndLeavesFlag() {
        assertFalse(buy());
        assertEquals("1:User Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidPurchaseSetsFlagAndCloses() {
        InAppBillingService.setPaid(true);
        try {
            assertTrue(buy());
            assertTrue(activity.isFinishing());
        } finally {
            // Resets the static paid switch even if an assertion fails, so other tests still start
            // unpaid.
            InAppBillingService.setPaid(false);
        }
    }
}
