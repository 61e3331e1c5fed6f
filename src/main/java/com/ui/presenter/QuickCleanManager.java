/*
 * Keeps one lazily made instance for the process, built on the application context so it holds no
 * activity. The enabled flag lives in the "quick_clean" preferences and defaults to false. running
 * is kept only in memory and is lost with the process.
 */
package com.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The quick-clean setting, stored, and whether a quick clean is running.
 */
public final class QuickCleanManager {

    public static QuickCleanManager instance;

    public final SharedPreferences prefs;
    public boolean running;

    public QuickCleanManager(Context context) {
        prefs = context.getSharedPreferences("quick_clean", Context.MODE_PRIVATE);
    }

    public static QuickCleanManager getInstance(Context context) {
        if (instance == null) {
            instance = new QuickCleanManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
