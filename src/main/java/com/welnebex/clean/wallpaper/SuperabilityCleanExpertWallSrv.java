/*
 * Every engine the system asks for draws through one WallpaperListener kept in the WallpaperCache
 * singleton. The first engine creates it from the wallpaper bitmap and the status bar height, and
 * every later engine reuses it. Preview engines are handed to the listener at creation, and
 * margins are updated when a surface appears. A frame is drawn whenever the surface changes size
 * or the engine becomes visible. On destroy, the engine asks the listener to reset its state for
 * it.
 */
package com.welnebex.clean.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.ui.statusbar.StatusBarHelper;
import com.ui.wallpaper.PreviewWallpaperRenderer;
import com.ui.wallpaper.WallpaperCache;
import com.ui.wallpaper.WallpaperListener;

/**
 * The live wallpaper: a preview engine shows the renderer's layout over the wallpaper, and the
 * wallpaper itself shows the custom bitmap, or the wallpaper when none is set.
 */
public class SuperabilityCleanExpertWallSrv extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallEngine();
    }

    public class WallEngine extends Engine {

        public WallpaperListener listener;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            WallpaperCache cache = WallpaperCache.getInstance();
            if (cache.getListener() == null) {
                // The status bar height becomes the renderer's top margin; it is read only when
                // the shared listener is first built.
                int topMargin = StatusBarHelper.statusBarHeight(getResources());
                cache.setListener(new PreviewWallpaperRenderer(cache.getWallpaperBitmap(getApplicationContext()), topMargin));
            }
            listener = cache.getListener();
            if (isPreview()) {
                listener.applyStaticPreview(this);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Runs before any drawFrame, since onSurfaceChanged follows surface creation.
            listener.updatePreviewMargins(this, holder, true);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                drawFrame(getSurfaceHolder());
            }
        }

        @Override
        public void onDestroy() {
            listener.resetState(this);
            super.onDestroy();
        }

        /**
         * A frame that the listener doesn't draw shows the custom bitmap, or else the wallpaper,
         * scaled to the surface.
         */
        public void drawFrame(SurfaceHolder holder) {
            if (listener.drawPreview(this, holder)) {
                return;
            }
            WallpaperCache cache = WallpaperCache.getInstance();
            Bitmap bitmap = cache.getCustomBitmap();
            if (bitmap == null) {
                bitmap = cache.getWallpaperBitmap(getApplicationContext());
            }
            // lockCanvas returns null when the surface cannot be drawn, and the frame is then
            // skipped.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // A null source rect and a full-canvas destination stretch the whole bitmap to the
                // surface without keeping its aspect ratio, e.g. 1000x1000 drawn onto 1080x2340.
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
