/*
 * Starts the Unity-backed wallpaper service after writing the preferences XML defaults into shared
 * preferences.
 */
package com.allarix.archa;

import android.preference.PreferenceManager;

import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {
    @Override
    public void onCreate() {
        // Set default values for prefs
        PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
        // The defaults are written before the base class's onCreate runs.
        super.onCreate();
    }
}
