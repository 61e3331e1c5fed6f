/*
 * Checks that phone acceleration stops background processes of user apps only. The Kills shadow
 * replaces ActivityManager.killBackgroundProcesses so that each call just appends the package name
 * to a static list, in call order. The test installs two user apps around one system app through
 * the package-manager shadow before the activity starts, so acceleration finds all three when it
 * runs.
 */
package com.welnebex.clean;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.superability.clean.expert.R;
import com.ui.prefs.StatusStore;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneAccelerationTest.Kills.class)
public class PhoneAccelerationTest {

    @Implements(ActivityManager.class)
    public static class Kills extends ShadowActivityManager {
        /**
         * This list is static and the shown code never clears it, so it gathers calls from every
         * test that runs under this shadow.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    /**
     * Flags of 0 make a user app, and FLAG_SYSTEM makes a system app. Setting nonLocalizedLabel
     * gives the app a label without any resources.
     */
    private static void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Acceleration stops the user apps' background processes, not the system app's, says how many; back returns. */
    @Test
    public void stopsUserApps() {
        // The expected kill list is a.user then b.user, so the check also depends on the order in
        // which acceleration sees the installed packages.
        install("a.user", 0);
        install("s.system", ApplicationInfo.FLAG_SYSTEM);
        install("b.user", 0);
        StatusStore.setFirstLaunch(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking R.id.bx starts acceleration. Idling lets it finish and replace itself with its
        // result page.
        activity.findViewById(R.id.bx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView result = activity.getShownFragment().getView().findViewById(R.id.rs);
        // The count 2 is the two user apps; the system app is left out.
        assertEquals("已停止 2 个后台应用", result.getText().toString());
        assertEquals(Arrays.asList("a.user", "b.user"), Kills.killed);
        // Clicking R.id.go on the result page must lead back to the main page.
        activity.getShownFragment().getView().findViewById(R.id.go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
    }
}
