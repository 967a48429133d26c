/*
 * Tests SettingsActivity under Robolectric. Opening it must send preferencesActivityTriggered to
 * the wallpaper events proxy, which logs under its tag. Each clickable entry must either show a
 * toast or start an intent. The unlock banner must open BuyActivity. Writing the pro flag must
 * report the changed key to the proxy and hide the banner. Results are read from the log, the
 * toast shadow and the activity's queue of started intents.
 */
package com.allarix.archa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

    /**
     * Returns only the newest message and throws if nothing has been logged under the tag.
     */
    private String lastLog() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LiveWallpaperUnityFacade.TAG);
        return logs.get(logs.size() - 1).msg;
    }

    private Intent click(String key) {
        Preference preference = activity.findPreference(key);
        // Calls the entry's click listener directly instead of tapping it, so a missing key or
        // listener fails with a NullPointerException.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // Takes the next started intent off the queue, or null when the click started nothing, as
        // with About.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openingTellsWallpaperAndAboutShowsToast() {
        assertEquals("preferencesActivityTriggered", lastLog());
        assertEquals(null, click("pref_about"));
        assertEquals(activity.getString(R.string.pref_about_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkEntriesStartTheirIntents() {
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                click("SHARED_MORE_JOKO").getDataString());
        assertEquals("https://plus.google.com/communities/000000000000000000000",
                click("KEY_ARCHA_COMMUNITY").getDataString());
        Intent chooser = click("SHARED_SEND_EMAIL");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual email intent as an extra.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@studio.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void bannerOpensBuyActivity() {
        activity.findViewById(R.id.unlock_banner_view).performClick();
        assertEquals(BuyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedPreferenceReachesWallpaperAndProHidesBanner() {
        View banner = activity.findViewById(R.id.unlock_banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // commit writes synchronously, so the change listener has already run when the next
        // assertions check the log and banner.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SHARED_PRO_NYC", true).commit();
        assertEquals("preferenceChanged SHARED_PRO_NYC", lastLog());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
