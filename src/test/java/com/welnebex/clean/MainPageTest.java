/*
 * Robolectric tests for MainActivity's main page. Each test gets a fresh activity from start(). It
 * clicks views by id through click() or StartApp.tap() and leaves pages through back(). It then
 * checks which fragment getShownFragment() reports, or which system intent was started. Frames are
 * paused, and click() and back() each move the main looper on 100 ms, so delayed page changes
 * settle before the next assertion. MainPageState.instance is cleared before every build, so the
 * activity does not pick up a state object left by an earlier test.
 */
package com.welnebex.clean;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.superability.clean.expert.R;
import com.ui.prefs.StatusStore;
import com.ui.state.MainPageState;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.PhoneAccelerationFragment;
import com.welnebex.clean.mvp.view.fragment.PhoneOptimizationFragment;
import com.welnebex.clean.mvp.view.fragment.SafeFragment;
import com.welnebex.clean.mvp.view.fragment.SettingsPageFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    MainActivity activity;

    @Before
    public void start() {
        // While paused, frames and animations advance only when the looper clock is moved on, as
        // click() and back() do.
        ShadowChoreographer.setPaused(true);
        MainPageState.instance = null;
        // Marking this as not a first launch makes setup() show the main page.
        // PhoneOptimizationTest shows that a first launch opens optimization instead.
        StatusStore.setFirstLaunch(false);
        // setup() takes the activity through create, start and resume, so its first fragment is
        // already shown when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app starts on the main page. */
    @Test
    public void startsOnMainPage() {
        assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
    }

    /** The header shows the first item still listed; its button acts on it and moves on. */
    @Test
    public void headerActsOnItsItemAndMovesOn() {
        // The same page instance comes back after each back(), so its fields show the label
        // changes that follow each action.
        MainPageFragment3 page = (MainPageFragment3) activity.getShownFragment();
        assertEquals("点击清理微信垃圾", page.mCleanButton.getText().toString());
        assertEquals("微信垃圾详情 >", page.mTvBottomTips.getText().toString());
        assertEquals(Color.WHITE, page.mTvBottomTips.getCurrentTextColor());
        assertEquals(R.drawable.fy, shadowOf(page.mGradientLayer.getDrawable()).getCreatedFromResId());

        // Clicking R.id.bs acts on the first item: it opens the garbage-cleaning page with wxMode
        // set.
        click(R.id.bs);
        Fragment shown = activity.getShownFragment();
        assertTrue(shown instanceof GarbageCleaningFragment && ((GarbageCleaningFragment) shown).wxMode);
        back();
        // Back on the main page, the label has moved to the next item.
        assertEquals("点击加速手机", page.mCleanButton.getText().toString());

        // The sequence walks through the items. R.id.r3 opens acceleration, then further R.id.bs
        // clicks act on the following items. One of them starts the system's internal-storage
        // settings instead of a fragment.
        click(R.id.r3);
        assertTrue(activity.getShownFragment() instanceof PhoneAccelerationFragment);
        back();
        click(R.id.bs);
        back();
        click(R.id.bs);
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.bs);
        back();
        // Once every item has been acted on, the label offers a new scan, and one more click
        // starts again at the first item.
        assertEquals("重新扫描垃圾", page.mCleanButton.getText().toString());
        click(R.id.bs);
        assertEquals("点击清理微信垃圾", page.mCleanButton.getText().toString());
    }

    /** Each entry opens its page, and back returns to the main page. */
    @Test
    public void entriesOpenTheirPages() {
        // Each row pairs a view id with what its click must lead to. A Boolean is the expected
        // wxMode of the garbage-cleaning page, a String is the action of a started system intent,
        // and a Class is the fragment type shown.
        Object[][] entries = {
                {R.id.by, true}, {R.id.nl, true}, {R.id.d2, true},
                {R.id.bt, false}, {R.id.mu, false}, {R.id.cv, false},
                {R.id.bx, PhoneAccelerationFragment.class}, {R.id.n9, PhoneAccelerationFragment.class},
                {R.id.cy, PhoneAccelerationFragment.class}, {R.id.br, PhoneAccelerationFragment.class},
                {R.id.mo, PhoneAccelerationFragment.class}, {R.id.cs, PhoneAccelerationFragment.class},
                {R.id.bv, Intent.ACTION_POWER_USAGE_SUMMARY}, {R.id.n6, Intent.ACTION_POWER_USAGE_SUMMARY},
                {R.id.ct, Settings.ACTION_INTERNAL_STORAGE_SETTINGS},
                {R.id.cx, PhoneOptimizationFragment.class}, {R.id.ni, SettingsPageFragment.class}};
        for (Object[] entry : entries) {
            click((Integer) entry[0]);
            Fragment shown = activity.getShownFragment();
            // An intent to another app leaves the main page in place, so this case skips back()
            // and the main-page check.
            if (entry[1] instanceof String) {
                assertEquals(entry[1], shadowOf(activity).getNextStartedActivity().getAction());
                continue;
            } else if (entry[1] instanceof Boolean) {
                // If another page is shown, the cast throws ClassCastException and fails the test
                // for that entry.
                assertEquals(entry[1], ((GarbageCleaningFragment) shown).wxMode);
            } else {
                assertEquals(entry[1], shown.getClass());
            }
            back();
            // Checking after every entry stops a failed return from being hidden by the next
            // click.
            assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
        }
    }

    /** A tap on each security-check button, where its word shows too, opens the security check. */
    @Test
    public void tapsOpenTheSecurityCheck() {
        // StartApp.tap sends a touch to the point at the view's centre, so the test covers
        // whatever lies on top there, not just the view's click listener.
        for (int id : new int[]{R.id.h3, R.id.i4, R.id.i5}) {
            StartApp.tap(activity, id);
            assertTrue(activity.getShownFragment() instanceof SafeFragment);
            back();
        }
    }

    /**
     * performClick runs the listener directly. The 100 ms of looper time then lets posted fragment
     * transactions and delayed actions run.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The same 100 ms wait lets the back transaction commit before the caller checks the shown
     * page.
     */
    void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
