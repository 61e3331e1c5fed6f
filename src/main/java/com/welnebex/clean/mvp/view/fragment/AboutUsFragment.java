/*
 * Reuses the c4 layout as a page in the fragment stack. The go view goes back through the
 * activity, and rs shows the app name with the version name on the next line. If the package
 * lookup fails, the version is left empty and only the label remains.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.welnebex.clean.base.BaseMvpFragment;
import com.superability.clean.expert.R;

/**
 * About page: the app's name and version.
 */
public class AboutUsFragment extends BaseMvpFragment {

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c4;
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.go).setOnClickListener(v -> goBack());
        String version;
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) rootView.findViewById(R.id.rs)).setText(getString(R.string.app_name) + "\n版本 " + version);
    }

    @Override
    public void initData() {
    }
}
