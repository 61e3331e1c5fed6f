/*
 * Fills the shared c4 layout at run time: the go view gets the title and closes the page, and the
 * rs view gets the policy text. startActivity adds no NEW_TASK flag, so it needs an activity
 * context.
 */
package com.welnebex.clean.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.superability.clean.expert.R;

/**
 * The 隐私政策 page.
 */
public class SecurityPrivacyActivity extends Activity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SecurityPrivacyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c4);
        ((TextView) findViewById(R.id.go)).setText("< 隐私政策");
        ((TextView) findViewById(R.id.rs)).setText("本应用只在手机上扫描和清理文件，不收集、不上传任何个人信息。");
        findViewById(R.id.go).setOnClickListener(v -> finish());
    }
}
