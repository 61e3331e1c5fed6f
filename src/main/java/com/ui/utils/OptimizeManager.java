/*
 * A lazily created singleton with no fields of its own. The last optimization time lives in
 * StatusStore under "last_optimized", so needsOptimization and setOptimized hold across restarts.
 * stopBackgroundApp and stopBackgroundApps pass package names to
 * ActivityManager.killBackgroundProcesses, which requires the KILL_BACKGROUND_PROCESSES
 * permission.
 */
package com.ui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ui.prefs.StatusStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops the background processes of the installed apps, and remembers when that was last done.
 */
public final class OptimizeManager {

    /**
     * How long after an optimization the phone counts as optimized.
     */
    public static final long OPTIMIZED_PERIOD = 3 * 60 * 1000;

    public static OptimizeManager instance;

    public static OptimizeManager getInstance() {
        if (instance == null) {
            instance = new OptimizeManager();
        }
        return instance;
    }

    public boolean needsOptimization() {
        long last = StatusStore.prefs().getLong("last_optimized", 0);
        // A missing timestamp reads as 0, so a phone never optimized always needs it. One
        // optimized 100 s ago does not need it, and one optimized 180 s ago or more does.
        return System.currentTimeMillis() - last >= OPTIMIZED_PERIOD;
    }

    public void setOptimized() {
        StatusStore.prefs().edit().putLong("last_optimized", System.currentTimeMillis()).apply();
    }

    /**
     * The installed apps that are neither system apps nor this one.
     */
    public List<ApplicationInfo> getUserApps(Context context) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // The FLAG_SYSTEM test drops preinstalled apps, and the own-package test keeps the app
            // from stopping itself.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                apps.add(app);
            }
        }
        return apps;
    }

    public void stopBackgroundApp(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
    }

    /**
     * Stops every user app's background processes and says how many apps that was.
     */
    public int stopBackgroundApps(Context context) {
        List<ApplicationInfo> apps = getUserApps(context);
        for (ApplicationInfo app : apps) {
            stopBackgroundApp(context, app.packageName);
        }
        return apps.size();
    }
}
