// Stand-in for the uLiveWallpaper Unity plug-in's wallpaper service: Unity does not run here, so
// its engine draws nothing.
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class UnityWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
