/*
 * initView reads the wxMode argument and shows the permission layout when external storage can't
 * be used. initData captures the context and the storage state on the main thread, then starts a
 * worker thread that runs findJunk and clean. clean posts each result to the main-thread handler,
 * where showFound, the progress bar and showCleaned update the views. The UI methods first check a
 * view for null, so posts that arrive after the views are unbound do nothing.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.base.BaseMvpFragment;
import com.superability.clean.expert.R;
import com.ui.statusbar.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Junk cleaning, or in WeChat mode WeChat's junk alone: finds the junk files, shows their size,
 * deletes them and shows the size cleaned.
 */
public class GarbageCleaningFragment extends BaseMvpFragment {

    public View statusBarView;
    public ImageView ivBack;
    public TextView tvTitle;
    public RelativeLayout container;
    public TextView tvScan;
    public TextView tvClean;
    public TextView tvGarbageSize;
    public TextView tvSizeUnit;
    public LottieAnimationView lottieCollectGarbage;
    public RelativeLayout rlBanner;
    public RelativeLayout rlBottom;
    public ImageView ivBin;
    public RelativeLayout rlHelp;
    public TextView tvCleanTips;
    public RelativeLayout rlPermissionLayout;
    public ImageView imgClose2;
    public TextView promissionOpen;
    public RelativeLayout rlTitleTop;
    public TextView tvReadAndWrite;
    public TextView tvUseSituation;
    public ImageView ivCleanDone;
    public TextView tvCleanA;
    public TextView tvCleanB;
    public TextView tvCleanedTips;
    public FrameLayout flAdContainer;
    public ImageView imgKey;
    public TextView tvNeedPromission;
    public LinearLayout linearMore;
    public TextView turnDownTemperature;
    public TextView phoneAccelerate;
    public TextView phoneSoftware;
    public ProgressBar cleanProgress;
    public TextView mTvRecommendClean;

    /**
     * Main-looper handler through which the worker thread posts every view update.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once in initView and used afterwards by the worker thread.
     */
    public boolean wxMode;

    public static GarbageCleaningFragment newInstance(boolean wxMode) {
        Bundle args = new Bundle();
        args.putBoolean("wxMode", wxMode);
        GarbageCleaningFragment fragment = new GarbageCleaningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c2;
    }

    @Override
    public void initStatusBar() {
        StatusBarHelper.with(this)
                .statusBarView(statusBarView)
                .apply();
    }

    @Override
    public void initView(View rootView) {
        // Missing arguments mean normal mode.
        wxMode = getArguments() != null && getArguments().getBoolean("wxMode");
        tvTitle.setText(wxMode ? "微信专清" : "垃圾清理");
        rlPermissionLayout.setVisibility(hasStorageAccess() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        // Both values are read on the main thread before the thread starts, since getContext may
        // return null once the fragment is detached.
        final Context context = getContext();
        final boolean storageAccess = hasStorageAccess();
        // One thread runs both steps in order, so clean always receives the finished list.
        new Thread(() -> clean(findJunk(context, storageAccess))).start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go:
                goBack();
                break;
            case R.id.m0:
                ((BaseMvpActivity) getActivity()).switchFragment(this, new GetMorePromissionFragment());
                break;
            default:
                break;
        }
    }

    public boolean hasStorageAccess() {
        // Both the write permission and a mounted storage are required. If either fails, findJunk
        // skips external storage, keeping only the app cache in normal mode and finding nothing in
        // WeChat mode.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * WeChat mode: WeChat's cache and log folders. Otherwise: this app's caches, and under
     * external storage every .log and .tmp file and every cache folder in Android/data.
     */
    public List<File> findJunk(Context context, boolean storageAccess) {
        // A LinkedHashSet drops files reached twice and keeps discovery order, so no size is
        // counted twice and deletion follows the order found.
        Set<File> junk = new LinkedHashSet<>();
        File external = Environment.getExternalStorageDirectory();
        if (wxMode) {
            if (storageAccess) {
                addFiles(new File(external, "Android/data/com.tencent.mm/cache"), junk);
                addFiles(new File(external, "tencent/MicroMsg/xlog"), junk);
            }
        } else {
            addFiles(context.getCacheDir(), junk);
            if (storageAccess) {
                // Passing the absolute Android/data path lets the walk recognise cache folders
                // only below it.
                findExternalJunk(external, new File(external, "Android/data").getAbsolutePath(), junk);
            }
        }
        return new ArrayList<>(junk);
    }

    public final void findExternalJunk(File dir, String androidData, Set<File> junk) {
        File[] children = dir.listFiles();
        // listFiles returns null for a folder that can't be listed, which ends that branch.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A cache folder below Android/data is taken whole, with every file in it. A cache
                // folder elsewhere is walked like any other: Android/data/x/cache/a.bin is junk,
                // but Download/cache/a.bin is not.
                if (child.getName().equals("cache") && child.getAbsolutePath().startsWith(androidData)) {
                    addFiles(child, junk);
                } else {
                    findExternalJunk(child, androidData, junk);
                }
            } else if (child.getName().endsWith(".log") || child.getName().endsWith(".tmp")) {
                junk.add(child);
            }
        }
    }

    /**
     * Every file in the folder and its subfolders.
     */
    public final void addFiles(File dir, Set<File> junk) {
        // A null folder, or one that can't be listed, adds nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFiles(child, junk);
            } else {
                // Only files are added, so the folders themselves are left in place.
                junk.add(child);
            }
        }
    }

    /**
     * Runs off the main thread: deletes the junk and posts the total, the progress and the result.
     */
    public final void clean(List<File> junk) {
        long total = 0;
        for (File file : junk) {
            // The total is summed before any deletion, so the found size covers every file, even
            // those that then fail to delete.
            total += file.length();
        }
        final long found = total;
        handler.post(() -> showFound(found));
        long cleaned = 0;
        for (int i = 0; i < junk.size(); i++) {
            // The length is read before delete, since a deleted file reports 0; only files
            // actually deleted count toward cleaned.
            long length = junk.get(i).length();
            if (junk.get(i).delete()) {
                cleaned += length;
            }
            // With 3 files the posts are 33, 66 and 100. With no files the loop never runs, and
            // only showCleaned sets the bar to 100.
            final int progress = (i + 1) * 100 / junk.size();
            handler.post(() -> {
                if (cleanProgress != null) {
                    cleanProgress.setProgress(progress);
                }
            });
        }
        final long done = cleaned;
        handler.post(() -> showCleaned(done));
    }

    public void showFound(long size) {
        // One field guards them all, since the views are bound and unbound together.
        if (tvGarbageSize == null) {
            return;
        }
        String[] parts = formatSize(size);
        tvGarbageSize.setText(parts[0]);
        tvSizeUnit.setText(parts[1]);
        tvScan.setText("发现垃圾");
        tvUseSituation.setText(parts[0] + parts[1]);
    }

    public void showCleaned(long size) {
        if (tvCleanA == null) {
            return;
        }
        String[] parts = formatSize(size);
        cleanProgress.setProgress(100);
        ivCleanDone.setVisibility(View.VISIBLE);
        tvScan.setText("清理完成");
        tvClean.setText("清理完成");
        tvCleanA.setText("已清理");
        tvCleanB.setText(parts[0] + parts[1]);
        tvCleanedTips.setText(wxMode ? "微信垃圾已清理" : "手机垃圾已清理");
    }

    /**
     * The size as a number and its unit, such as {"1.5", "MB"}.
     */
    public static String[] formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // GB is the largest unit, so 2 TB shows as "2048.0 GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes print as a whole number; larger units get one decimal with a dot. 1023 gives
        // {"1023", "B"}, and 1536 gives 1536/1024 = {"1.5", "KB"}.
        String number = unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, units[unit]};
    }
}
