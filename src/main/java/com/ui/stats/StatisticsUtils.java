/*
 * Writes each event to logcat under the tag "Statistics"; the second form appends the array as
 * Arrays.toString prints it, such as "[k, v]".
 */
package com.ui.stats;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics are not rebuilt: an event is only logged.
 */
public final class StatisticsUtils {

    public static void onStatisticsEvent(String name) {
        Log.i("Statistics", name);
    }

    public static void onStatisticsEvent(String name, String[] keyValues) {
        Log.i("Statistics", name + " " + Arrays.toString(keyValues));
    }
}
