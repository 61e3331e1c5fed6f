/*
 * Checks NotificationService's ongoing notification and where its quick-action broadcasts lead.
 * quickActions starts MainActivity, confirms that it started the service, then builds the service
 * itself to read its foreground notification. It inflates the notification's layout and sends each
 * action broadcast. follow() turns a broadcast into its outcome: either the action of an intent to
 * another app, or the fragment MainActivity shows once the intent is delivered to it. The
 * controller field must be set before follow() is called.
 */
package com.welnebex.clean;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.superability.clean.expert.R;
import com.ui.notify.NotificationService;
import com.ui.prefs.StatusStore;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.PhoneAccelerationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * The application context used to send broadcasts and to get system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Records activities and services started anywhere in the application, queued in order.
     */
    private final ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;

    /**
     * Each broadcast is expected to start exactly one activity while the looper idles. With none,
     * getNextStartedActivity returns null and the next line throws.
     */
    private Object follow(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowApp.getNextStartedActivity();
        // An intent with no component targets another app, such as a settings screen, so its
        // action is the result.
        if (started.getComponent() == null) {
            return started.getAction();
        }
        // newIntent hands the intent to the running activity through onNewIntent, rather than
        // building a second activity.
        controller.newIntent(started);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getShownFragment();
    }

    /** The app starts the service; its silent ongoing notification has six labelled buttons that lead to their pages. */
    @Test
    public void quickActions() throws Exception {
        StatusStore.setFirstLaunch(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting the activity must have started the service.
        assertEquals(NotificationService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // Activities started while the app came up are dropped, so follow() reads only those the
        // broadcasts start.
        shadowApp.clearNextStartedActivities();
        // Robolectric records a start request without creating the service, so the service is
        // built and created here.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("speedclean", notification.getChannelId());
        // Low importance keeps the notification silent.
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                app.getSystemService(NotificationManager.class).getNotificationChannel("speedclean").getImportance());
        // FLAG_ONGOING_EVENT marks a notification the user cannot swipe away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // apply() inflates the RemoteViews into real views, so each label can be read by id.
        ViewGroup buttons = (ViewGroup) notification.contentView.apply(app, new FrameLayout(app));
        int[] ids = {R.id.mx, R.id.n8, R.id.mb, R.id.nl, R.id.nd, R.id.ms};
        for (int id : ids) {
            assertFalse(((TextView) buttons.findViewById(id)).getText().toString().isEmpty());
        }

        // The actions are followed one after another in the same activity. The home action in
        // between brings the main page back before the next action.
        GarbageCleaningFragment junk = (GarbageCleaningFragment) follow(NotificationService.ACTION_GARBAGE_CLEAN);
        assertFalse(junk.wxMode);
        assertTrue(follow(NotificationService.ACTION_HOME) instanceof MainPageFragment3);
        assertTrue(follow(NotificationService.ACTION_ACCELERATE) instanceof PhoneAccelerationFragment);
        follow(NotificationService.ACTION_HOME);
        assertTrue(((GarbageCleaningFragment) follow(NotificationService.ACTION_WX_CLEAN)).wxMode);
        // This action leaves the app for the system's app-management settings, so follow() returns
        // the action string.
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, follow(NotificationService.ACTION_SOFTWARE));

        CameraManager camera = app.getSystemService(CameraManager.class);
        // The torch can be switched only on a camera that exists, so camera "0" is added first.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Two flash broadcasts in a row toggle the torch: on after the first, off after the
        // second.
        app.sendBroadcast(new Intent(NotificationService.ACTION_FLASH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        app.sendBroadcast(new Intent(NotificationService.ACTION_FLASH));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(camera).getTorchMode("0"));
    }
}
