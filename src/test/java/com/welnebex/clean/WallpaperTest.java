/*
 * Tests the app's live-wallpaper engine. In preview it draws its layout over the current system
 * wallpaper. Once set as the wallpaper, it draws WallpaperCache's custom bitmap if one exists, and
 * the system wallpaper otherwise. The Wallpapers shadow keeps the system wallpaper and the chosen
 * wallpaper component in static fields. engine() builds an engine attached to a wrapper, as the
 * system would, and every engine draws into the screen bitmap through a proxied SurfaceHolder. The
 * test then checks pixels of that bitmap, the saved custom-bitmap file, and a stored preference.
 */
package com.welnebex.clean;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.ui.prefs.StatusStore;
import com.ui.wallpaper.WallpaperCache;
import com.welnebex.clean.wallpaper.SuperabilityCleanExpertWallSrv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperTest.Wallpapers.class)
public class WallpaperTest {

    /** The system's wallpaper manager: Robolectric's own shadow of it needs classes that SDK 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Both fields are static, so every WallpaperManager instance sees the same wallpaper and
         * info.
         */
        static Bitmap wallpaper;
        static WallpaperInfo info;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }

        @Implementation
        protected Drawable getDrawable() {
            // getDrawable returns null until setBitmap has been called, as when no wallpaper is
            // set.
            return wallpaper == null ? null : new BitmapDrawable(wallpaper);
        }

        @Implementation
        protected boolean setWallpaperComponent(ComponentName name) throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(name);
            // GET_META_DATA gives WallpaperInfo the service's declared meta-data, which it reads
            // when it is built.
            info = new WallpaperInfo(app, app.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA));
            return true;
        }

        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return info;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Each test instance builds and creates its own service before the test runs.
     */
    private final SuperabilityCleanExpertWallSrv service = Robolectric.buildService(SuperabilityCleanExpertWallSrv.class).create().get();
    private final Bitmap screen = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
    /**
     * Each lockCanvas returns a new canvas on the screen bitmap, so whatever the engine draws
     * lands in screen. Every other holder call returns null.
     */
    private final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
            new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);

    /**
     * The 40x20 bitmap is much smaller than the 200x400 screen, so a red pixel at (100, 300) shows
     * that the wallpaper was stretched over the surface.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Attaches the wrapper that the system would, then creates the engine and its surface. */
    private WallpaperService.Engine engine(boolean preview) throws Exception {
        // allocateInstance creates the hidden wrapper class without running its constructor; only
        // mIsPreview is set on it afterwards.
        Class<?> wrapperClass = Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapperClass);
        Field isPreview = wrapperClass.getDeclaredField("mIsPreview");
        isPreview.setAccessible(true);
        // Engine.isPreview reads this field through mIWallpaperEngine, so the flag set here
        // chooses which mode the engine draws in.
        isPreview.setBoolean(wrapper, preview);
        WallpaperService.Engine engine = service.onCreateEngine();
        Field attached = WallpaperService.Engine.class.getDeclaredField("mIWallpaperEngine");
        attached.setAccessible(true);
        attached.set(engine, wrapper);
        // The calls follow the system's order: create, surface created, then surface changed at
        // 200x400. The pixel checks right after engine() show that this already draws a frame.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, 200, 400);
        return engine;
    }

    /** The preview draws the layout over the wallpaper; the set wallpaper draws the custom bitmap, else the wallpaper; destroying it clears the custom bitmap. */
    @Test
    public void drawsPreviewAndWallpaper() throws Exception {
        WallpaperManager.getInstance(app).setBitmap(solid(Color.RED));
        engine(true);
        // Near the bottom the wallpaper shows through; near the top, at (100, 40), the preview
        // layout covers it.
        assertEquals(Color.RED, screen.getPixel(100, 300));
        assertNotEquals(Color.RED, screen.getPixel(100, 40));

        // Choosing this service as the wallpaper component is what makes WallpaperCache report the
        // wallpaper as active.
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, SuperabilityCleanExpertWallSrv.class));
        assertTrue(WallpaperCache.isWallpaperActive(app));
        // Outside preview, with no custom bitmap yet, the top of the screen shows the red system
        // wallpaper.
        WallpaperService.Engine engine = engine(false);
        assertEquals(Color.RED, screen.getPixel(100, 40));
        WallpaperCache.getInstance().setCustomBitmap(solid(Color.BLUE));
        // A further surface change redraws the frame, this time with the custom bitmap.
        engine.onSurfaceChanged(holder, 0, 200, 400);
        assertEquals(Color.BLUE, screen.getPixel(100, 40));
        // Setting the custom bitmap must have written it to this file under the app's files
        // directory.
        File saved = new File(app.getFilesDir(), "tempphoto/uekncsuw");
        assertTrue(saved.exists());
        engine.onDestroy();
        assertFalse(saved.exists());
        // 0 is only the default for a missing key, so reading -1 shows that onDestroy stored the
        // value.
        assertEquals(-1, StatusStore.prefs().getInt("wallpaper_mode", 0));
    }
}
