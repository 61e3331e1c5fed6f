package com.ui.log;

import android.util.Log;

public final class DebugLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
