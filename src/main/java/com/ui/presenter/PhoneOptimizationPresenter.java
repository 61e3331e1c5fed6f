/*
 * startScan loads the app list and queues the first tick. Each tick, scanNext handles one app,
 * reports progress, and requeues itself through scheduleTick until the walk is paused or finished.
 * pause and resume stop and restart the chain without losing position. At 100 percent the
 * presenter records the optimization time in OptimizeManager and clears the first-launch flag.
 */
package com.ui.presenter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ui.contract.PhoneOptimizationView;
import com.ui.mvp.BasePresenter;
import com.ui.prefs.StatusStore;
import com.ui.utils.OptimizeManager;

import java.util.Arrays;
import java.util.List;

/**
 * One-key optimization: walks the user apps one per tick, stopping each one's background
 * processes, and reports the app and the progress to its view.
 */
public class PhoneOptimizationPresenter extends BasePresenter {

    public static final long TICK_MILLIS = 300;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in scheduleTick and pause can find and cancel
     * it.
     */
    public final Runnable tick = this::scanNext;

    public List<ApplicationInfo> apps;
    public int position;
    public boolean paused;
    public boolean finished;

    public PhoneOptimizationPresenter(Activity activity) {
        this.activity = activity;
    }

    public List<String> getItems() {
        return Arrays.asList("清理后台应用", "释放运行内存", "优化系统状态");
    }

    /**
     * Starts the walk; with keepProgress, a walk already started goes on from where it is.
     */
    public void startScan(boolean keepProgress) {
        // Without keepProgress, the list is reloaded and the walk restarts from zero, even after a
        // finished walk.
        if (apps == null || !keepProgress) {
            apps = OptimizeManager.getInstance().getUserApps(activity);
            position = 0;
            finished = false;
        }
        scheduleTick();
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        paused = false;
        scheduleTick();
    }

    public boolean isFinished() {
        return finished;
    }

    public final void scheduleTick() {
        // Removing first keeps at most one tick queued, however often startScan or resume is
        // called.
        handler.removeCallbacks(tick);
        if (apps != null && !paused && !finished) {
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public final void scanNext() {
        PhoneOptimizationView optimizationView = (PhoneOptimizationView) view;
        if (optimizationView == null) {
            // With no attached view the tick returns without requeuing, so the walk stays stopped
            // until startScan or resume runs again.
            return;
        }
        if (position < apps.size()) {
            ApplicationInfo app = apps.get(position++);
            PackageManager pm = activity.getPackageManager();
            optimizationView.updateScanItem(app.loadIcon(pm), app.loadLabel(pm).toString());
            OptimizeManager.getInstance().stopBackgroundApp(activity, app.packageName);
        }
        // An empty list counts as done at once. With 7 apps, the third tick gives 3*100/7 = 42 by
        // integer division.
        int progress = apps.isEmpty() ? 100 : position * 100 / apps.size();
        if (progress == 100) {
            finished = true;
            OptimizeManager.getInstance().setOptimized();
            StatusStore.setFirstLaunch(false);
        }
        // 42 gives step 2; up to 33 is step 1, and from 67, including 100, is step 3.
        int step = progress <= 33 ? 1 : progress <= 66 ? 2 : 3;
        optimizationView.updateProgress(progress, step);
        // Once finished is set, scheduleTick posts nothing, which ends the chain.
        scheduleTick();
    }
}
