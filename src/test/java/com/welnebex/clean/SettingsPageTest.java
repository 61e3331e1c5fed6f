/*
 * Tests the settings page and the quick-clean switch that depends on the overlay permission.
 * open() fixes the permission and the stored quick-clean state, resets the QuickCleanManager
 * singleton, builds MainActivity and clicks R.id.ni to open settings. click() looks up ids in the
 * shown fragment's view, so each call acts on whichever page is showing at that moment. next()
 * pops the next activity the main activity started, and stored() reads the manager's current
 * state.
 */
package com.welnebex.clean;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.superability.clean.expert.R;
import com.ui.prefs.StatusStore;
import com.ui.presenter.QuickCleanManager;
import com.welnebex.clean.mvp.view.activity.FloatPermissionDialogActivity;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.activity.SecurityPrivacyActivity;
import com.welnebex.clean.mvp.view.activity.UserPrivacyActivity;
import com.welnebex.clean.mvp.view.fragment.AboutUsFragment;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.SettingsPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    private MainActivity activity;

    private SettingsPageFragment open(boolean overlay, boolean stored) {
        // ShadowSettings sets what Settings.canDrawOverlays reports to the app.
        ShadowSettings.setCanDrawOverlays(overlay);
        // Clearing the singleton makes getInstance build a new manager, which is then given the
        // stored state for this test.
        QuickCleanManager.instance = null;
        QuickCleanManager.getInstance(RuntimeEnvironment.getApplication()).setEnabled(stored);
        StatusStore.setFirstLaunch(false);
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings is opened from the main page by R.id.ni, the same entry MainPageTest checks.
        click(R.id.ni);
        return (SettingsPageFragment) activity.getShownFragment();
    }

    private void click(int id) {
        activity.getShownFragment().getView().findViewById(id).performClick();
        // The 100 ms of looper time lets the fragment transaction or delayed action of the click
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent next() {
        // This returns null when no activity has been started since the last call;
        // withPermissionSwitchStoresItsState relies on that.
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean stored() {
        return QuickCleanManager.getInstance(activity).isEnabled();
    }

    /** Settings opens from the main page; its rows, back and the overlay dialog open what they should. */
    @Test
    public void opensSettingsAndItsRows() {
        assertEquals("设置", open(false, false).tvTitle.getText().toString());
        click(R.id.o1);
        // Each of these rows starts an activity of this app, checked by class name.
        assertEquals(SecurityPrivacyActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.o2);
        assertEquals(UserPrivacyActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.o4);
        // The started intent carries the mail intent in its EXTRA_INTENT extra, so that inner
        // intent is checked.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@support.example", mail.getDataString());
        click(R.id.o5);
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, next().getAction());
        // A touch on R.id.go returns to the main page, which must be on top for the next click on
        // R.id.ni.
        StartApp.tap(activity, R.id.go);
        assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
        click(R.id.ni);
        click(R.id.o3);
        assertTrue(activity.getShownFragment() instanceof AboutUsFragment);
        String about = ((TextView) activity.getShownFragment().getView().findViewById(R.id.rs)).getText().toString();
        // The text must contain both the app name and "1.0". The failure message prints the text.
        assertTrue(about, about.contains(activity.getString(R.string.app_name)) && about.contains("1.0"));
        // The dialog activity is set up directly. Clicking R.id.m0 must request the overlay
        // permission for this package.
        FloatPermissionDialogActivity dialog = Robolectric.setupActivity(FloatPermissionDialogActivity.class);
        dialog.findViewById(R.id.m0).performClick();
        Intent grant = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, grant.getAction());
        assertEquals("package:" + dialog.getPackageName(), grant.getDataString());
    }

    /** Without the overlay permission quick clean stays off, even if stored on, and asks for it. */
    @Test
    public void withoutPermissionQuickCleanStaysOff() {
        SettingsPageFragment page = open(false, true);
        // A stored on-state is overridden: without the permission neither the manager nor the
        // switch may be on.
        assertFalse(stored() || page.switchQuickClean.isChecked());
        // R.id.pv and R.id.oi are each clicked. Every time, the state stays off, the red dot stays
        // and the permission dialog is started.
        for (int id : new int[]{R.id.pv, R.id.oi}) {
            click(id);
            assertFalse(stored() || page.switchQuickClean.isChecked());
            assertEquals(View.VISIBLE, page.ivRedDot.getVisibility());
            assertEquals(FloatPermissionDialogActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    /** With the permission the switch and its row store on and off; on hides the red dot, also on reopening. */
    @Test
    public void withPermissionSwitchStoresItsState() {
        SettingsPageFragment page = open(true, false);
        // The red dot shows while quick clean is off, even with the permission.
        assertEquals(View.VISIBLE, page.ivRedDot.getVisibility());
        click(R.id.pv);
        assertTrue(stored() && page.switchQuickClean.isChecked());
        assertNotEquals(View.VISIBLE, page.ivRedDot.getVisibility());
        click(R.id.pv);
        assertFalse(stored() || page.switchQuickClean.isChecked());
        click(R.id.oi);
        assertTrue(stored() && page.switchQuickClean.isChecked());
        // With the permission granted, turning quick clean on starts no activity.
        assertNull(next());
        // Leaving and reopening builds a new page, so its switch and dot must come from the stored
        // state.
        click(R.id.go);
        click(R.id.ni);
        page = (SettingsPageFragment) activity.getShownFragment();
        assertTrue(page.switchQuickClean.isChecked());
        assertNotEquals(View.VISIBLE, page.ivRedDot.getVisibility());
    }
}
