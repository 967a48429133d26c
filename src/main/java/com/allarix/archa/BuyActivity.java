/*
 * Shows a purchase screen whose button buys the "nyc" product. A wait view covers the screen until
 * the billing result comes back. A failure shows the result's message in a toast and keeps the
 * screen open. A success stores a true "SHARED_PRO_NYC" flag in the default shared preferences and
 * closes the activity.
 */
package com.allarix.archa;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.allarix.archa.util.IabHelper;
import com.allarix.archa.util.IabResult;

public class BuyActivity extends Activity {
    static final String SKU_NYC = "nyc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_activity);

        final View wait = findViewById(R.id.screen_wait);
        findViewById(R.id.buy_button_nyc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wait.setVisibility(View.VISIBLE);
                IabHelper.launchPurchaseFlow(SKU_NYC, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result) {
                        // The wait view is hidden before either branch runs, so a failed purchase
                        // does not leave it covering the screen.
                        wait.setVisibility(View.GONE);
                        if (result.isFailure()) {
                            Toast.makeText(BuyActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // apply writes in the background, but the in-memory value is visible at
                        // once to anyone reading the same preferences.
                        PreferenceManager.getDefaultSharedPreferences(BuyActivity.this).edit()
                                .putBoolean("SHARED_PRO_NYC", true).apply();
                        finish();
                    }
                });
            }
        });
    }
}
