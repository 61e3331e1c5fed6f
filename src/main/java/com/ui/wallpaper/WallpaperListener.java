/*
 * Each method receives the calling engine, so one listener can serve several engines and tell them
 * apart.
 */
package com.ui.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * What the wallpaper's engines call on the cache's listener.
 */
public interface WallpaperListener {

    /**
     * Draws a frame on the holder's surface; false when it drew nothing.
     */
    boolean drawPreview(WallpaperService.Engine engine, SurfaceHolder surfaceHolder);

    void applyStaticPreview(WallpaperService.Engine engine);

    void updatePreviewMargins(WallpaperService.Engine engine, SurfaceHolder surfaceHolder, boolean topVisible);

    void resetState(WallpaperService.Engine engine);
}
