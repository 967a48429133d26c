/*
 * Settings screen for the wallpaper, built from the same preferences XML the service takes its
 * defaults from. onCreate inflates the layout and preferences, then wires click handlers that show
 * an about toast, open web pages, start an email chooser or launch BuyActivity. It then registers
 * itself for preference changes. Each change is forwarded by key to the Unity events proxy and
 * re-evaluates the unlock banner, which is hidden once the SHARED_PRO_NYC flag is true.
 */
package com.allarix.archa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class SettingsActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned in onCreate before refreshUnlockBanner first reads it, and used in onDestroy to
     * unregister.
     */
    private SharedPreferences mPrefs;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain unlock_banner_view, which is looked up by id later in onCreate
        // and on every preference change.
        setContentView(R.layout.settings_layout);

        addPreferencesFromResource(R.xml.preferences);

        // Unlike the three entries below, this lookup is not null-checked, so the about key must
        // exist in the preferences XML.
        Preference button = findPreference(getString(R.string.pref_about_key));
        button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override 
            public boolean onPreferenceClick(Preference preference) {
                Toast toast = Toast.makeText(SettingsActivity.this,
                        getString(R.string.pref_about_toast), Toast.LENGTH_LONG);
                toast.show();                
                // Returning true marks the click as handled.
                return true;
            }
        });
        
        // Optional entries: each handler is attached only if its key exists in the loaded
        // preference screen.
        Preference morePref = getPreferenceScreen().findPreference("SHARED_MORE_JOKO");
        if (morePref != null) {
        	morePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					startActivity(viewIntent);
					return false;
				}
			});
        }
        // The same variable is reused for each optional entry.
        morePref = getPreferenceScreen().findPreference("KEY_ARCHA_COMMUNITY");
        if (morePref != null) {
        	morePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://plus.google.com/communities/000000000000000000000"));
					
					startActivity(viewIntent);
					return false;
				}
			});
        }
        morePref = getPreferenceScreen().findPreference("SHARED_SEND_EMAIL");
        if (morePref != null) {
        	morePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					// The chooser lets the user pick a sending app for plain text.
					emailIntent.setType("text/plain");
					// EXTRA_EMAIL takes an array of addresses; here it holds one.
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@studio.example" });
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"Archa Suggestions and Feedback");
					startActivity(Intent.createChooser(emailIntent, "Contact Example Studio..."));
					return false;
				}
			});
        }

        findViewById(R.id.unlock_banner_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the unlock screen
                Intent intent = new Intent(SettingsActivity.this, BuyActivity.class);
                startActivity(intent);
            }
        });

        // Set up a listener whenever a key changes
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered on every create and unregistered in onDestroy.
        mPrefs.registerOnSharedPreferenceChangeListener(this);

        // Sets the banner once at start; later changes arrive through onSharedPreferenceChanged.
        refreshUnlockBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including when returning from BuyActivity or a launched page.
        LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the preferences stop calling this activity
        // once it is destroyed.
        mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every changed key is forwarded, not only SHARED_PRO_NYC, and the banner is re-checked
        // for each one.
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
        refreshUnlockBanner();
    }

    private void refreshUnlockBanner() {
        // A missing value counts as false, so the banner stays visible until the flag is stored as
        // true.
        boolean isPro = mPrefs.getBoolean("SHARED_PRO_NYC", false);
        findViewById(R.id.unlock_banner_view).setVisibility(isPro ? View.GONE : View.VISIBLE);
    }
}
