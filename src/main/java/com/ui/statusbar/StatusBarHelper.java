/*
 * Works as a builder: with binds a fragment, statusBarView and darkFont set options, and apply
 * does the work. So apply comes last and only after the fragment's views exist. Each call to with
 * makes a new helper, so pages share no settings.
 */
package com.ui.statusbar;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fits a page under the status bar: the given view takes the status bar's height, and a dark font
 * turns the status bar's icons dark.
 */
public final class StatusBarHelper {

    public Fragment fragment;
    public View statusBarView;
    public boolean darkFont;

    public static StatusBarHelper with(Fragment fragment) {
        StatusBarHelper helper = new StatusBarHelper();
        helper.fragment = fragment;
        return helper;
    }

    public StatusBarHelper statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public StatusBarHelper darkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * The status bar's height in pixels, or 0 when the system doesn't say.
     */
    public static int statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, which leaves the view at height 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public void apply() {
        if (statusBarView != null) {
            // The view must already sit in a parent that gave it layout params.
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = statusBarHeight(fragment.getResources());
            statusBarView.setLayoutParams(lp);
        }
        if (darkFont && fragment.getActivity() != null) {
            View decor = fragment.getActivity().getWindow().getDecorView();
            // The flag is ORed in so other UI flags stay set; a false darkFont never clears it.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
