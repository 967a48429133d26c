// Stand-in for the uLiveWallpaper Unity plug-in's facade: events go to the Android log instead of
// the Unity scene.
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public class LiveWallpaperUnityFacade {
    public static final String TAG = "uLiveWallpaper";
    private static final EventsProxy sEventsProxy = new EventsProxy();

    public static EventsProxy getEventsProxy() {
        return sEventsProxy;
    }

    public static class EventsProxy {
        public void preferencesActivityTriggered() {
            Log.i(TAG, "preferencesActivityTriggered");
        }

        public void preferenceChanged(String key) {
            Log.i(TAG, "preferenceChanged " + key);
        }
    }
}
