/*
 * Stand-in for the GrowingIO analytics agent's hooks, which no registry serves here. Analytics
 * are not rebuilt: each hook does nothing.
 */
package com.growingio.android.sdk.autoburry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class VdsAgent {

    public static void onPendingIntentGetBroadcastBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetBroadcastAfter(Context context, int requestCode, Intent intent, int flags, PendingIntent pendingIntent) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }
}
