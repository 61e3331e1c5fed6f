/*
 * Tests the security check opened from the main page. It plays a Lottie animation, counts a
 * percentage from 50% to 100%, then replaces itself with the result page. open() builds
 * MainActivity with frames paused, clicks R.id.i4, and waits for the animation's composition by
 * sleeping in real time between short looper moves. Both tests begin with open() and share the
 * activity field it sets. idle() moves the main looper's clock by exactly the given milliseconds.
 */
package com.welnebex.clean;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.superability.clean.expert.R;
import com.ui.prefs.StatusStore;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.fragment.FinishCleanFragment3;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.SafeFragment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    MainActivity activity;

    /** Opens the check from the main page once its animation has loaded. */
    SafeFragment open() throws Exception {
        ShadowChoreographer.setPaused(true);
        StatusStore.setFirstLaunch(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.i4).performClick();
        idle(100);
        SafeFragment safe = (SafeFragment) activity.getShownFragment();
        // This allows up to 200 rounds of 20 ms, about 4 s, and stops as soon as the composition
        // is set. open() returns the page either way.
        for (int i = 0; i < 200 && safe.mLottieVirus.getComposition() == null; i++) {
            Thread.sleep(20);
            idle(1);
        }
        return safe;
    }

    /** The check animates, counts 50% to 100%, then says the apps are safe; back returns home. */
    @Test
    public void securityCheckCountsThenShowsResult() throws Exception {
        SafeFragment safe = open();
        TextView value = safe.mTvValue;
        Set<String> shown = new HashSet<>();
        // Lottie moves on with the real time between frames: the clock keeps pace with it.
        long last = System.nanoTime();
        // The loop runs up to 500 rounds and stops as soon as another fragment replaces the check.
        for (int i = 0; i < 500 && activity.getShownFragment() == safe; i++) {
            // A set keeps each distinct count shown, so the assertion only needs 50%, 100% and
            // more than five distinct texts in all.
            shown.add(value.getText().toString());
            Thread.sleep(20);
            long now = System.nanoTime();
            // Elapsed nanoseconds become whole milliseconds, so the looper clock advances by the
            // real time that passed.
            idle((now - last) / 1000000);
            last = now;
        }
        assertTrue(shown.contains("50%") && shown.contains("100%") && shown.size() > 5);
        // The count is hidden once the check ends.
        assertEquals(View.GONE, value.getVisibility());
        assertTrue(activity.getShownFragment() instanceof FinishCleanFragment3);
        assertEquals("应用已安全", ((TextView) activity.findViewById(R.id.rs)).getText().toString());
        activity.onBackPressed();
        idle(100);
        assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
    }

    /** Back during the check returns home, and its count no longer touches the page. */
    @Test
    public void backDuringCheckLeavesIt() throws Exception {
        open();
        // After 500 ms the check is in progress when back is pressed. The 3000 ms after it would
        // let a count still running reach its end, and the main page must stay shown.
        idle(500);
        activity.onBackPressed();
        idle(3000);
        assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
