/*
 * On a fresh start it adds the main page and, while StatusStore reports a first launch, the
 * optimization page above it. After a restore it takes the main page back from the fragment
 * manager. Every creation starts NotificationService, and both onCreate and onNewIntent pass their
 * intent to route.
 */
package com.welnebex.clean.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.mvp.view.fragment.MainPageFragment3;
import com.welnebex.clean.mvp.view.fragment.PhoneOptimizationFragment;
import com.ui.notify.NotificationService;
import com.ui.prefs.StatusStore;

/**
 * The launcher: the main page, with the one-key optimization above it on a first launch. It
 * starts the notification's service and opens the pages that the notification asks for.
 */
public class MainActivity extends BaseMvpActivity {

    public MainPageFragment3 mainPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already has its fragments, so adding them again would stack
        // duplicates.
        if (savedInstanceState == null) {
            mainPage = new MainPageFragment3();
            showRootFragment(mainPage);
            if (StatusStore.isFirstLaunch()) {
                switchFragment(mainPage, PhoneOptimizationFragment.newInstance(true));
            }
        } else {
            // The main page was added first, so it sits at index 0 of the restored list.
            mainPage = (MainPageFragment3) getSupportFragmentManager().getFragments().get(0);
        }
        startService(new Intent(this, NotificationService.class));
        route(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        route(intent);
    }

    /**
     * Opens the page of a notification action.
     */
    public void route(Intent intent) {
        // A launcher intent carries none of these actions and changes nothing.
        String action = intent.getAction();
        if (NotificationService.ACTION_HOME.equals(action)) {
            // Popping inclusive with a null name empties the back stack, leaving only the main
            // page.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (NotificationService.ACTION_GARBAGE_CLEAN.equals(action)) {
            mainPage.jumpToGarbageCleaningActivity();
        } else if (NotificationService.ACTION_ACCELERATE.equals(action)) {
            mainPage.jumpToRamActivity();
        } else if (NotificationService.ACTION_WX_CLEAN.equals(action)) {
            mainPage.jumpToWXActivity();
        }
    }
}
