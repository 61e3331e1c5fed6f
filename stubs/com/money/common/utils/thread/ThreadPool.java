/*
 * Stand-in for the common library's thread pool, which no registry serves here: UI tasks are
 * posted to the main looper.
 */
package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadPool {

    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runUITask(Runnable task, long delay) {
        uiHandler.postDelayed(task, delay);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        uiHandler.removeCallbacks(task);
    }
}
