/*
 * Uses the shared c4 layout, like the policy page, but puts the agreement title in go and its text
 * in rs. Tapping go finishes the page. startActivity adds no NEW_TASK flag, so callers pass an
 * activity context.
 */
package com.welnebex.clean.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.superability.clean.expert.R;

/**
 * The 用户协议 page.
 */
public class UserPrivacyActivity extends Activity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserPrivacyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c4);
        ((TextView) findViewById(R.id.go)).setText("< 用户协议");
        ((TextView) findViewById(R.id.rs)).setText("使用本应用即表示您同意由本应用清理您选择的垃圾文件和后台应用。");
        findViewById(R.id.go).setOnClickListener(v -> finish());
    }
}
