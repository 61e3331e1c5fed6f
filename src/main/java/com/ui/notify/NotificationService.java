/*
 * Runs as a started service that puts up a foreground notification through NotificationHelper and
 * listens for six broadcast actions. The app-settings and torch actions are handled here. Every
 * other registered action opens MainActivity with the action copied onto its intent, and
 * MainActivity.route picks the page from it. The receiver lives from onCreate to onDestroy.
 */
package com.ui.notify;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.welnebex.clean.mvp.view.activity.MainActivity;

/**
 * Keeps the ongoing notification and carries out its six quick actions.
 */
public class NotificationService extends Service {

    public static final String ACTION_HOME = "com.superability.clean.expert.ACTION_HOME";
    public static final String ACTION_GARBAGE_CLEAN = "com.superability.clean.expert.ACTION_GARBAGE_CLEAN";
    public static final String ACTION_ACCELERATE = "com.superability.clean.expert.ACTION_ACCELERATE";
    public static final String ACTION_WX_CLEAN = "com.superability.clean.expert.ACTION_WX_CLEAN";
    public static final String ACTION_SOFTWARE = "com.superability.clean.expert.ACTION_SOFTWARE";
    public static final String ACTION_FLASH = "com.superability.clean.expert.ACTION_FLASH";

    /**
     * Torch state as last set by toggleTorch; false until the first toggle.
     */
    public boolean torchOn;

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_SOFTWARE.equals(action)) {
                // The NEW_TASK flag is needed because a service has no activity task to start
                // into.
                startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (ACTION_FLASH.equals(action)) {
                toggleTorch();
            } else {
                // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity, which gets the
                // action in onNewIntent instead of being created again.
                startActivity(new Intent(context, MainActivity.class).setAction(action)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.getInstance().startForegroundNotification(this);
        IntentFilter filter = new IntentFilter();
        // The filter takes all six actions; home, garbage clean, accelerate and WeChat clean all
        // fall to the receiver's last branch.
        for (String action : new String[]{ACTION_HOME, ACTION_GARBAGE_CLEAN, ACTION_ACCELERATE, ACTION_WX_CLEAN, ACTION_SOFTWARE, ACTION_FLASH}) {
            filter.addAction(action);
        }
        registerReceiver(actionReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Pairs the registration in onCreate, so the receiver does not outlive the service.
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Turns the first camera's torch on, or off when it is on.
     */
    public void toggleTorch() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length > 0) {
                // Sets the opposite of the recorded state and flips torchOn only after
                // setTorchMode returns, so a CameraAccessException leaves the record unchanged.
                // With no camera, nothing happens.
                cameraManager.setTorchMode(ids[0], !torchOn);
                torchOn = !torchOn;
            }
        } catch (CameraAccessException e) {
            Log.e("NotificationService", "torch: " + e.getMessage());
        }
    }
}
