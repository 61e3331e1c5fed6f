package com.ui.log;

import android.util.Log;

public final class ErrorLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
