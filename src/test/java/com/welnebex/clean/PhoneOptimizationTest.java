/*
 * Tests the phone-optimization scan, started either from the main page or on a first launch. It
 * steps through the installed apps and stops each one's background processes, moving its arc
 * progress as it goes. At the end it hands over to a result page whose title says whether
 * optimization had already run. start() builds the activity with frames paused, and every wait
 * goes through idle(), which moves the main looper in 10 ms steps. openPage(), back(), shown() and
 * resultTitle() all go through the activity, so they must be called after start().
 */
package com.welnebex.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.superability.clean.expert.R;
import com.ui.prefs.StatusStore;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.fragment.FinishCleanFragment3;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.PhoneOptimizationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneOptimizationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Packages are named p.app1 to p.appN with labels App1 to AppN. The scan is expected to show
     * and stop them in that order.
     */
    private void install(int count) {
        for (int i = 1; i <= count; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "p.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = "App" + i;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * The first-launch flag set here decides whether setup() shows the main page or opens
     * optimization at once.
     */
    private void start(boolean firstLaunch) {
        ShadowChoreographer.setPaused(true);
        StatusStore.setFirstLaunch(firstLaunch);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Because of the Math.max in idle(), idle(0) still moves the clock one 10 ms step.
        idle(0);
    }

    /** Moves the clock in 10 ms steps: a pending frame's sync barrier would hold back longer moves. */
    private static void idle(long millis) {
        // Math.max turns 0 into one step, and other values round up to whole steps: 305 gives t =
        // 0, 10, … 300, that is 31 steps.
        for (long t = 0; t < Math.max(millis, 10); t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private Object shown() {
        return activity.getShownFragment();
    }

    private Object openPage() {
        activity.findViewById(R.id.cx).performClick();
        idle(0);
        return shown();
    }

    private void back() {
        activity.onBackPressed();
        idle(0);
    }

    private String resultTitle() {
        // The cast fails unless the result page is shown.
        return ((TextView) ((FinishCleanFragment3) shown()).getView().findViewById(R.id.rs)).getText().toString();
    }

    /** Scans each app in turn, stops its processes, shows "optimized", then "already optimized" on reopening. */
    @Test
    public void optimizesEachAppThenReportsAlreadyOptimized() {
        install(3);
        start(false);
        // R.id.cx opens optimization from the main page, as the entries in MainPageTest also show.
        PhoneOptimizationFragment page = (PhoneOptimizationFragment) openPage();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Each 300 ms moves the scan on by one app. With three apps the arc reads 33, 66, then
            // 100, and currentStep counts 1 to 3. getBackgroundPackage holds the package stopped
            // last.
            idle(300);
            seen.append(page.mTvScanContent.getText()).append(shadowOf(am).getBackgroundPackage())
                    .append(page.mArcProgress.currentValue).append('/').append(page.itemAdapter.currentStep).append(' ');
        }
        assertEquals("App1p.app133/1 App2p.app266/2 App3p.app3100/3 ", seen.toString());
        assertEquals("100", page.mTickerView.getText());
        // After the scan the page must still be shown at 3400 ms. The next 100 ms crosses the
        // point at which the result page replaces it.
        idle(3400);
        assertSame(page, shown());
        idle(100);
        assertEquals("手机已优化", resultTitle());
        back();
        assertTrue(shown() instanceof MainPageFragment3);
        // After a completed run, reopening reaches the result page within one 10 ms step and shows
        // the already-optimized title.
        openPage();
        assertEquals("手机已是最佳状态", resultTitle());
        back();
        assertTrue(shown() instanceof MainPageFragment3);
    }

    /** On a first launch back is consumed while scanning; once the result page replaces it, back returns to the main page. */
    @Test
    public void firstLaunchBackIsHeldUntilTheResult() {
        start(true);
        Object page = shown();
        assertTrue(page instanceof PhoneOptimizationFragment);
        // During a first-launch scan, back must neither change the page nor finish the activity.
        back();
        assertSame(page, shown());
        assertFalse(activity.isFinishing());
        // 300 ms of scan plus 3500 ms until the result covers the whole run, and the first-launch
        // flag must be cleared by then.
        idle(300 + 3500);
        assertFalse(StatusStore.isFirstLaunch());
        assertEquals("手机已优化", resultTitle());
        back();
        assertTrue(shown() instanceof MainPageFragment3);
    }

    /** Pausing mid-scan stops the progress; resuming goes on from where it stopped. */
    @Test
    public void pauseStopsAndResumeContinues() {
        install(3);
        start(false);
        PhoneOptimizationFragment page = (PhoneOptimizationFragment) openPage();
        idle(300);
        // Pausing after the first step holds the arc at 33, even through 3000 ms that would
        // otherwise finish the scan.
        controller.pause();
        idle(3000);
        assertEquals(33, page.mArcProgress.currentValue);
        // After resume, one more 300 ms step reaches the second app: the arc reads 66 and the
        // label is App2.
        controller.resume();
        idle(300);
        assertEquals(66, page.mArcProgress.currentValue);
        assertEquals("App2", page.mTvScanContent.getText().toString());
    }
}
