/*
 * Takes all its settings from the arguments Bundle, so they survive recreation, and initView reads
 * them back. The short newInstance passes type as both type and from, with no title and showAd
 * false. For type "type_one_key_opt", the alreadyDone flag chooses between two fixed titles and
 * any passed title is ignored. Other types show the title, which the short form leaves null.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnebex.clean.base.BaseMvpFragment;
import com.superability.clean.expert.R;

/**
 * Result page of a finished job: shows its title, or for the one-key optimization whether the
 * phone was optimized now or already was.
 */
public class FinishCleanFragment3 extends BaseMvpFragment {

    /**
     * newInstance("type_one_key_opt", 1, true) shows the already-optimal title.
     */
    public static FinishCleanFragment3 newInstance(String type, int showType, boolean alreadyDone) {
        return newInstance(showType, null, type, false, type, alreadyDone);
    }

    public static FinishCleanFragment3 newInstance(int showType, String title, String type, boolean showAd, String from, boolean alreadyDone) {
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putString("title", title);
        args.putString("type", type);
        args.putBoolean("showAd", showAd);
        args.putString("from", from);
        args.putBoolean("alreadyDone", alreadyDone);
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c4;
    }

    @Override
    public void initView(View rootView) {
        Bundle args = getArguments();
        String title = args.getString("title");
        if ("type_one_key_opt".equals(args.getString("type"))) {
            title = args.getBoolean("alreadyDone") ? "手机已是最佳状态" : "手机已优化";
        }
        ((TextView) rootView.findViewById(R.id.rs)).setText(title);
        rootView.findViewById(R.id.go).setOnClickListener(v -> goBack());
    }

    @Override
    public void initData() {
    }
}
