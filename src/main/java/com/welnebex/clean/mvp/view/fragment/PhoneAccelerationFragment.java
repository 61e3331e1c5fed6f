/*
 * On load, asks OptimizeManager to stop background apps and writes the count into the result text;
 * the R.id.go view calls goBack.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.welnebex.clean.base.BaseMvpFragment;
import com.superability.clean.expert.R;
import com.ui.utils.OptimizeManager;

/**
 * Phone acceleration and cooling: stops the user apps' background processes and says how many.
 */
public class PhoneAccelerationFragment extends BaseMvpFragment {

    public TextView tvResult;

    public static PhoneAccelerationFragment newInstance() {
        return new PhoneAccelerationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c4;
    }

    @Override
    public void initView(View rootView) {
        tvResult = rootView.findViewById(R.id.rs);
        rootView.findViewById(R.id.go).setOnClickListener(v -> goBack());
    }

    @Override
    public void initData() {
        // initView must have run first, since tvResult is set there. For example, 3 stopped apps
        // show 已停止 3 个后台应用.
        int stopped = OptimizeManager.getInstance().stopBackgroundApps(getContext());
        tvResult.setText("已停止 " + stopped + " 个后台应用");
    }
}
