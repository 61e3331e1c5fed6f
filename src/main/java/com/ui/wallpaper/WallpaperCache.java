/*
 * Caches wallpaper bitmaps in one shared instance and keeps a user-chosen bitmap as a JPEG file in
 * a temp directory. getWallpaperBitmap returns the cached system wallpaper or loads it from
 * WallpaperManager while holding the lock. cacheCopy and setCustomBitmap store new bitmaps and
 * raise the changed flag, which consumeChanged reads and clears. The custom bitmap is written when
 * set, deleted when cleared, and decoded back on demand by getCustomBitmap, scaled so its longer
 * side is 600 pixels.
 */
package com.ui.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.welnebex.clean.wallpaper.SuperabilityCleanExpertWallSrv;
import com.ui.app.AppContext;
import com.ui.prefs.StatusStore;
import com.ui.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 壁纸缓存
 */
public class WallpaperCache {
    /**
     * Created by getInstance with double-checked locking.
     */
    public static WallpaperCache instance;
    public static final String TAG = "WallpaperCache";

    //Bitmap
    public Bitmap cachedBitmap;
    /**
     * Filled by cacheCopy and returned by getCopiedBitmap.
     */
    public Bitmap copiedBitmap;
    /**
     * Set through setCustomBitmap, or decoded from the saved file by getCustomBitmap.
     */
    public Bitmap customBitmap;

    //锁
    public final Object lock = new Object();
    /**
     * Starts true and nothing in this class sets it false, so waitUntilReady returns at once
     * unless other code clears it.
     */
    public boolean ready = true;
    /**
     * Only written through setLoaded and only read through isLoaded.
     */
    public boolean loaded;

    //state
    public int mode = 1;
    /**
     * Resolved once in the constructor; the custom image path is built under it.
     */
    public String tempDirPath;
    /**
     * Starts true, so the first consumeChanged call returns true even before any bitmap is stored.
     */
    public boolean changed = true;
    public WallpaperListener listener;


    public WallpaperCache() {
        this.tempDirPath = FileUtil.getDirPath(AppContext.getContext(), "tempphoto");
    }

    public static WallpaperCache getInstance() {
        if (instance == null) {
            synchronized (WallpaperCache.class) {
                if (instance == null) {
                    instance = new WallpaperCache();
                }
            }
        }

        return instance;
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }

    public WallpaperListener getListener() {
        return listener;
    }

    public void setMode(int mode) { this.mode = mode; }

    public void setCachedBitmap(Bitmap bm) { this.cachedBitmap = bm; }

    public int getMode() { return mode; }

    public boolean isLoaded() { return loaded; }

    /**
     * Returns true once per change: after setCustomBitmap(bm) the first call gives true and the
     * next gives false until another change.
     */
    public boolean consumeChanged() {
        if (changed) {
            changed = false;
            return true;
        }

        return false;
    }

    /**
     * lock.wait() needs the lock's monitor; getWallpaperBitmap calls this inside
     * synchronized(lock), while a call without the monitor throws IllegalMonitorStateException. On
     * interrupt the trace is printed and the method returns.
     */
    public final void waitUntilReady() {
        if (!ready) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前是否是壁纸
     *
     * @param context context
     */
    public static boolean isWallpaperActive(Context context) {
        try {
            // The component name of this app's wallpaper service is compared, ignoring case, with
            // that of the active live wallpaper; a null info gives false, and so does any
            // Throwable.
            ComponentName com = new ComponentName(context.getPackageName(), SuperabilityCleanExpertWallSrv.class.getName());
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();

            if (info != null) {
                ComponentName component = info.getComponent();

                if (component.flattenToString().equalsIgnoreCase(com.flattenToString())) {
                    return true;
                }
            }
        } catch (Throwable e) { }

        return false;
    }

    /**
     * 获取壁纸bitmap
     *
     * @param context context
     * @return bitmap
     */
    public Bitmap getWallpaperBitmap(Context context) {
        // The whole lookup holds the lock, so concurrent callers load the wallpaper once and later
        // ones get the cached bitmap; a recycled bitmap counts as missing and is reloaded.
        synchronized (lock) {
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                return cachedBitmap;
            }

            // wait releases the lock while blocked and takes it back before the load continues.
            waitUntilReady();

            // Read from the wallpaper manager.
            WallpaperManager wm = WallpaperManager.getInstance(AppContext.getContext());
            Drawable drawable = null;

            if (wm != null) {
                try {
                    // A failing getDrawable leaves drawable null, which leads to the blank
                    // fallback.
                    drawable = wm.getDrawable();
                } catch (Exception ignored) { }
            }

            if (drawable == null) {
                // With no drawable a blank 1080x720 bitmap is cached, and later calls return it
                // instead of retrying until it is recycled or replaced.
                cachedBitmap = Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888);
                return cachedBitmap;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // The BitmapDrawable's own bitmap is cached as getBitmap returns it.
                cachedBitmap = bitmapDrawable.getBitmap();
                return cachedBitmap;
            } else{
                // Other drawable types are drawn into a bitmap by BitmapUtils.
                cachedBitmap = BitmapUtils.drawableToBitmap(drawable);
                return cachedBitmap;
            }
        }
    }

    /**
     * 缓存bitmap副本
     *
     * @param src src
     */
    public void cacheCopy(Bitmap src) {
        // copy with isMutable true gives an ARGB_8888 bitmap that later drawing or recycling of
        // src does not touch.
        copiedBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        setChanged(true);
    }

    /**
     * 获取自定义bitmap
     *
     * @return bitmap
     */
    public Bitmap getCustomBitmap() {
        // The file is read only while the field is null; if decoding fails, null is returned and
        // the next call tries again.
        if (customBitmap == null) {
            customBitmap = decodeFile(tempDirPath+ File.separator+"uekncsuw");
        }

        return customBitmap;
    }

    /**
     * 设置自定义bitmap
     *
     * @param customBitmap customBitmap
     */
    public void setCustomBitmap(Bitmap customBitmap) {
        // A non-null bitmap is saved as JPEG and raises changed; null deletes the file and leaves
        // changed as it was.
        this.customBitmap = customBitmap;

        if (customBitmap != null) {//****这里把图片保存了****
            saveCustomBitmap(customBitmap);
            setChanged(true);
        } else {
            deleteCustomBitmap();
        }
    }

    public Bitmap getCopiedBitmap() {
        return copiedBitmap;
    }

    /**
     * Only the store is written; the mode field keeps its value, so getMode still returns the old
     * mode.
     */
    public void saveMode(int mode) {
        saveModeToStore(mode);
    }

    //****保存图片****
    public final void saveCustomBitmap(Bitmap bitmap) {
        // getCustomBitmap and deleteCustomBitmap build this same path; all three must agree for
        // saved images to be found and removed.
        String path = tempDirPath + File.separator + "uekncsuw";
        // The boolean from saveBitmap is dropped, so a failed save goes unreported.
        saveBitmap(path, bitmap);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void deleteCustomBitmap() {
        String path = tempDirPath + File.separator + "uekncsuw";
        // The result of delete is ignored; a missing file only makes it return false.
        new File(path).delete();
    }

    public final void saveModeToStore(int mode) {
        StatusStore.setWallpaperMode(mode);
    }

    /**
     * 解码文件
     *
     * @param filePath 文件路径
     */
    public final Bitmap decodeFile(String filePath) {
        // The file is read in 1 MB chunks and held fully in memory before decoding.
        byte[] buff = new byte[1024 * 1024];
        Bitmap b = null;

        try (FileInputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            //****这里是读取出图片****
            int len;
            while ((len = in.read(buff, 0, buff.length)) != -1) {
                out.write(buff, 0, len);
            }
            out.close();
            in.close();

            byte[] temp = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap decoded = BitmapFactory.decodeByteArray(temp, 0, temp.length, options);

            int width = decoded.getWidth();
            int height = decoded.getHeight();
            if (width > height) {//缩放到最长边为600
                int IMAGE_MAX_SIZE = 600;
                // Example: 1920x1080 gives shortSide = 1080 / 1920 × 600 = 337, so the result is
                // 600x337. Square images skip scaling and keep their decoded size. A null decode
                // ends in the catch, and null is returned.
                int shortSide = (int) ((float) height / width * IMAGE_MAX_SIZE);
                b = scaleBitmap(decoded, IMAGE_MAX_SIZE, shortSide);
                decoded.recycle();
            } else if (width < height) {
                int IMAGE_MAX_SIZE = 600;
                // Portrait example: 1080x1920 gives shortSide = 1080 / 1920 × 600 = 337.5, cut to
                // 337, so the result is 337x600.
                int shortSide = (int) ((float) width / height * IMAGE_MAX_SIZE);
                b = scaleBitmap(decoded, shortSide, IMAGE_MAX_SIZE);
                // The full-size decode is recycled since only the scaled bitmap is returned.
                decoded.recycle();
            } else {
                b = decoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "decode bitmap error");
        }

        return b;
    }

    /**
     * 保存图片
     *
     * @param filePath 文件路径
     * @param bitmap bitmap
     */
    public final boolean saveBitmap(String filePath, Bitmap bitmap) {
        boolean saved = false;
        // Compression runs before the file is opened, so the file is only created once the bytes
        // exist.
        byte temp[] = compressJpeg(bitmap);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(temp);
            out.close();
            // Set only after the write completes; open or write failures are logged and false is
            // returned.
            saved = true;
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            Log.e(TAG, "saveBitmapToSdcard(): file not found");
        } catch (IOException e2) {
            e2.printStackTrace();
            Log.e(TAG, "saveBitmapToSdcard(): java io exception");
        }

        return saved;
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap bitmap
     * @param newWidth 新宽
     * @param newHeight 新高
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        // ---- Get and map bitmap ----
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Independent factors per axis: 1920x1080 scaled to 600x337 gives 0.3125 and about 0.3120.
        double scaleWidth = newWidth / width;
        double scaleHeight = newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale((float) scaleWidth, (float) scaleHeight);

        // The filter flag set to true gives bilinear filtering while the source is resampled.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * jpeg压缩
     *
     * @param bitmap bitmap
     */
    public final byte[] compressJpeg(Bitmap bitmap) {
        ByteArrayOutputStream bstream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality, and any alpha in the bitmap is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bstream);

        return bstream.toByteArray();
    }
}
