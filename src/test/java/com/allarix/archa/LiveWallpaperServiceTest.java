/*
 * Checks that starting LiveWallpaperService on its own writes the default frame rate "30" and
 * graphics quality "1" into the application's default shared preferences.
 */
package com.allarix.archa;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    // Not beside a SettingsActivity: its preferences write the same defaults when they attach.
    @Test
    public void startingWritesDefaults() {
        Robolectric.setupService(LiveWallpaperService.class);
        // Read through the application context, because no activity exists in this test.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("30", prefs.getString("pref_frames_per_second", null));
        assertEquals("1", prefs.getString("pref_graphics_quality", null));
    }
}
