/*
 * Wraps Settings.canDrawOverlays, available from API 23, and checks the permission anew on each
 * call.
 */
package com.ui.utils;

import android.content.Context;
import android.provider.Settings;

public final class PermissionUtils {

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean hasFloatPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
