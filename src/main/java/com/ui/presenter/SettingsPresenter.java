/*
 * Combines the stored quick-clean flag with a live overlay-permission check, so revoking the
 * permission in system settings brings the red dot back even while the flag stays on.
 */
package com.ui.presenter;

import android.app.Activity;

import com.ui.mvp.BasePresenter;
import com.ui.utils.PermissionUtils;

public class SettingsPresenter extends BasePresenter {

    public final Activity activity;

    public SettingsPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The red dot asks for quick clean until it is on and permitted.
     */
    public boolean shouldShowRedDot() {
        return !(QuickCleanManager.getInstance(activity).isEnabled() && PermissionUtils.hasFloatPermission(activity));
    }
}
