/*
 * Builds a "package" URI from this app's package name for the details screen. No NEW_TASK flag is
 * added, so callers should pass an activity context.
 */
package com.ui.state;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionHelper {

    /**
     * Opens the system's settings page of this app, where its permissions are granted.
     */
    public static void openPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
