/*
 * start adds NEW_TASK when the context is not an activity, as Android requires for such starts. A
 * click on the m0 view opens the overlay-permission page for this package and finishes the dialog,
 * so returning from settings lands on the page beneath.
 */
package com.welnebex.clean.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.superability.clean.expert.R;

/**
 * A dialog that says why quick clean needs the overlay permission, and opens the system page
 * that grants it.
 */
public class FloatPermissionDialogActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FloatPermissionDialogActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c7);
        findViewById(R.id.m0).setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            finish();
        });
    }
}
