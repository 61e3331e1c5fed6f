/*
 * Reads and writes app flags in the private "status" preferences file, looking the file up again
 * on every call. isFirstTime reads a flag and clears it in one call, so each of its keys answers
 * true only once until the app's data is cleared. isFirstOptimizeStep keeps one such key per step
 * number, such as "first_optimize_step_2".
 */
package com.ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ui.app.AppContext;

/**
 * App state kept in SharedPreferences.
 */
public final class StatusStore {

    public static SharedPreferences prefs() {
        // Needs AppContext.onCreate to have run, because getContext is null before that.
        return AppContext.getContext().getSharedPreferences("status", Context.MODE_PRIVATE);
    }

    /**
     * True until the first-launch optimization has finished.
     */
    public static boolean isFirstLaunch() {
        return prefs().getBoolean("first_launch", true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        prefs().edit().putBoolean("first_launch", firstLaunch).apply();
    }

    public static boolean isFirstOptimizePageShow() {
        return isFirstTime("first_optimize_page_show");
    }

    public static boolean isFirstOptimizeStep(int step) {
        return isFirstTime("first_optimize_step_" + step);
    }

    public static void setWallpaperMode(int mode) {
        prefs().edit().putInt("wallpaper_mode", mode).apply();
    }

    /**
     * True the first time a key is asked, then false.
     */
    public static boolean isFirstTime(String key) {
        boolean first = prefs().getBoolean(key, true);
        if (first) {
            // apply writes in the background, but the in-memory value changes at once, so a second
            // call made right away already returns false.
            prefs().edit().putBoolean(key, false).apply();
        }
        return first;
    }
}
