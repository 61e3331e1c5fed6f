/*
 * Robolectric tests that drive the real MainActivity. open builds the activity, taps a main page
 * entry and polls until the cleaning page shows its done view. The tests then check the shown
 * sizes, which files remain on disk, and which pages or system screens follow further taps. put
 * lays down zero-filled files of exact sizes, so the expected totals can be computed by hand.
 */
package com.welnebex.clean;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.superability.clean.expert.R;
import com.ui.prefs.StatusStore;
import com.welnebex.clean.mvp.view.activity.MainActivity;
import com.welnebex.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.welnebex.clean.mvp.view.fragment.GetMorePromissionFragment;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.PhoneAccelerationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GarbageCleaningTest {

    private MainActivity activity;

    private static File put(File dir, String path, int size) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static File put(String path, int size) throws Exception {
        return put(Environment.getExternalStorageDirectory(), path, size);
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, such as a page
     * switch, before the caller checks the shown fragment.
     */
    private void click(int id) {
        activity.getShownFragment().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GarbageCleaningFragment open(int button, boolean storage) throws Exception {
        if (storage) {
            // Storage access is granted and mounted only when asked for; otherwise the page runs
            // without it, as the third test needs.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        }
        // Set before the activity is built, so MainActivity starts with first launch already
        // marked false.
        StatusStore.setFirstLaunch(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(button);
        GarbageCleaningFragment page = (GarbageCleaningFragment) activity.getShownFragment();
        // Polls up to 500 times with 10ms sleeps, about five seconds, idling the looper each time
        // so results posted from background work reach the UI. The assert below fails the test if
        // the done view never shows.
        for (int i = 0; i < 500 && page.ivCleanDone.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, page.ivCleanDone.getVisibility());
        return page;
    }

    /** Junk cleaning shows the junk's total, deletes the junk alone, shows the size cleaned; back returns. */
    @Test
    public void cleansJunk() throws Exception {
        // The four junk files total 500 + 1000 + 300 + 248 = 2048 bytes, shown as 2.0 KB.
        File[] junk = {put(RuntimeEnvironment.getApplication().getCacheDir(), "a", 500),
                put("Android/data/x.app/cache/b/c", 1000), put("Download/d.log", 300), put("e.tmp", 248)};
        // A 700-byte file under Download/cache must be left in place, so that folder name alone
        // does not make a file junk.
        File kept = put("Download/cache/f", 700);
        GarbageCleaningFragment page = open(R.id.bt, true);
        assertEquals("2.0", page.tvGarbageSize.getText().toString());
        assertEquals("KB", page.tvSizeUnit.getText().toString());
        assertEquals("2.0KB", page.tvCleanB.getText().toString());
        for (File file : junk) {
            assertFalse(file.exists());
        }
        assertTrue(kept.exists());
        StartApp.tap(activity, R.id.go);
        assertTrue(activity.getShownFragment() instanceof MainPageFragment3);
    }

    /** WeChat mode cleans WeChat's cache and log folders and nothing else. */
    @Test
    public void wxModeCleansWeChatJunkOnly() throws Exception {
        File cache = put("Android/data/com.tencent.mm/cache/a", 1024);
        File xlog = put("tencent/MicroMsg/xlog/b", 512);
        File other = put("c.log", 100);
        GarbageCleaningFragment page = open(R.id.by, true);
        // 1024 + 512 = 1536 bytes, shown as 1.5KB; the 100-byte c.log lies outside wx mode's
        // folders and stays.
        assertEquals("1.5KB", page.tvCleanB.getText().toString());
        assertFalse(cache.exists() || xlog.exists());
        assertTrue(other.exists());
    }

    /** Without storage access the panel leads to the more-permissions page and its actions. */
    @Test
    public void noStorageAccessOffersMorePermissions() throws Exception {
        assertEquals(View.VISIBLE, open(R.id.bt, false).rlPermissionLayout.getVisibility());
        click(R.id.m0);
        assertTrue(activity.getShownFragment() instanceof GetMorePromissionFragment);
        StartApp.tap(activity, R.id.fw);
        assertTrue(activity.getShownFragment() instanceof GarbageCleaningFragment);
        // Each round taps R.id.m0 on the cleaning page to open the more-permissions page, then
        // taps one of its actions. Both actions start this package's app-details settings and land
        // back on the cleaning page.
        for (int id : new int[]{R.id.j7, R.id.m0}) {
            click(R.id.m0);
            click(id);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
            assertEquals("package:" + activity.getPackageName(), intent.getDataString());
            assertTrue(activity.getShownFragment() instanceof GarbageCleaningFragment);
        }
        click(R.id.m0);
        click(R.id.lm);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Back is pressed after each tap, so the next id is tapped from the page shown before it.
        for (int id : new int[]{R.id.qr, R.id.lk}) {
            click(id);
            assertTrue(activity.getShownFragment() instanceof PhoneAccelerationFragment);
            activity.onBackPressed();
        }
    }
}
