/*
 * Drives the one-key optimization screen. On view setup it asks OptimizeManager whether
 * optimization is needed, and if not it replaces itself with the finish page straight away.
 * Otherwise it prepares a numeric ticker, the presenter's item list and a spinning scan icon, and
 * starts the scan in onResume when the page is visible. The PhoneOptimizationView callbacks
 * updateProgress and updateScanItem recolour the page by progress band, advance the current item
 * and send per-step statistics. Once the presenter reports it is finished, one delayed replacement
 * swaps in the finish page. Back presses are consumed on a first launch.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.money.common.ui.widget.image.RoundImageView;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.base.BaseMvpFragment;
import com.welnebex.clean.widget.ColorArcProgressBar;
import com.superability.clean.expert.R;
import com.ui.adapter.OptimizationItemAdapter;
import com.ui.contract.PhoneOptimizationView;
import com.ui.display.DensityUtil;
import com.ui.mvp.BasePresenter;
import com.ui.prefs.StatusStore;
import com.ui.presenter.PhoneOptimizationPresenter;
import com.ui.stats.StatisticsUtils;
import com.ui.statusbar.StatusBarHelper;
import com.ui.utils.OptimizeManager;

import java.util.List;

public class PhoneOptimizationFragment extends BaseMvpFragment implements PhoneOptimizationView {
    /**
     * Log tag used by updateProgress; it holds the simple class name.
     */
    public final String tag = PhoneOptimizationFragment.class.getSimpleName();

    public View mStatusView;
    public TickerView mTickerView;
    public RecyclerView mRvItems;
    public TextView mTvScanContent;//正在清理的文字
    public TextView mTvScanState;//正在清理提示文字
    public RoundImageView mIvScanIcon;//正在清理图标
    public View mIvScanningAnim;
    public ImageView mIvBgMain;//背景
    public ColorArcProgressBar mArcProgress;//进度

    /**
     * Stays null when initView returns early, which is why updateProgress checks it before use.
     */
    public OptimizationItemAdapter itemAdapter;

    /**
     * Created in addPresenters and added to the modules list; onPause, onResume and updateProgress
     * call into it.
     */
    public PhoneOptimizationPresenter scanHelper;

    /**
     * Created on the first startScanAnimation and reused after that; onDestroyView cancels it.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Set once in initView; when false, onResume never starts a scan and the page has already
     * redirected to the finish page.
     */
    public boolean needsOptimization;//判断是否进入此界面

    /**
     * Once set, it is never cleared, so the delayed jump is posted at most once per fragment
     * instance even if progress updates keep arriving after completion.
     */
    public boolean jumpScheduled = false;
    /**
     * Read from StatusStore in initData; onBackPressed depends on it.
     */
    public boolean firstLaunch;

    /**
     * Stores the flag under the "isFirst" argument key.
     */
    public static PhoneOptimizationFragment newInstance(boolean isFirst) {
        PhoneOptimizationFragment fragment = new PhoneOptimizationFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFirst", isFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bx;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void addPresenters(List<BasePresenter> modules) {
        // getActivity is passed in, so this needs the fragment to be attached.
        scanHelper = new PhoneOptimizationPresenter(getActivity());
        modules.add(this.scanHelper);

    }

    @Override
    public void initView(View rootView) {
        needsOptimization = OptimizeManager.getInstance().needsOptimization();
        if (!needsOptimization) {
            // This is the same finish page as the post-scan jump but with true as the last
            // argument; returning here skips the ticker, list and animation setup, so those stay
            // uninitialised.
            FinishCleanFragment3 fragment = FinishCleanFragment3.newInstance("type_one_key_opt", 0, true);
            showFragment(fragment);
            return;
        }

        mTickerView.setCharacterLists(TickerUtils.provideNumberList());
        mTickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);


        mRvItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 30 dp above the first item and 15 dp below the last.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = DensityUtil.dpToPx(getContext(), 30);
                }
                // With a single item, position 0 is also itemCount - 1, so that item gets both the
                // top and the bottom offset.
                if (pos == state.getItemCount() - 1) {
                    outRect.bottom = DensityUtil.dpToPx(getContext(), 15);
                }
            }
        });
        itemAdapter = new OptimizationItemAdapter();
        mRvItems.setAdapter(itemAdapter);
        // The list is filled from the presenter before any scan runs.
        itemAdapter.setItems(scanHelper.getItems());

        // Only the rotation starts here; the scan itself begins in onResume.
        startScanAnimation();
    }

    @Override
    public void initStatusBar() {
        StatusBarHelper.with(this)
                .statusBarView(mStatusView)
                .darkFont(true)
                .apply();
    }

    @Override
    public void initData() {
        firstLaunch = StatusStore.isFirstLaunch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the infinite rotation so it does not keep running on a destroyed view.
        cancelScanAnimation();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the framework's onPause runs.
        scanHelper.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run while the user-visible hint is false, or before a view exists, so both
        // checks gate the scan.
        if (getUserVisibleHint() && getView() != null) {
            if (needsOptimization) {
                StatisticsUtils.onStatisticsEvent("AutoOptimizePageShow",
                        new String[]{"isFirst", StatusStore.isFirstOptimizePageShow() ? "firstin" : "UnFirstin"});
                scanHelper.resume();
                // A scan starts on every qualifying resume, right after the presenter is resumed.
                scanHelper.startScan(true);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (firstLaunch) {
            // Returning true reports the back press as handled, so the user cannot leave this page
            // on a first launch.
            return true;
        }
        return super.onBackPressed();
    }

    public final void cancelScanAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    /**
     * Calling this again does not stack animators: an existing one is resumed instead. It does
     * nothing while the view is unbound.
     */
    public final void startScanAnimation() {
        if (mIvScanningAnim == null) {
            return;
        }

        if (rotateAnimator != null) {
            rotateAnimator.resume();
            return;
        }

        // One full turn every 10 seconds at constant speed, repeated until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(mIvScanningAnim, "rotation", 0f, 360f)
                .setDuration(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    public void updateProgress(int progress, int step) {
        // Progress picks one of three bands for both the colour and the background: 1 to 30, 31 to
        // 75, and everything else. For example, 45 selects R.color.at and R.drawable.fx, while 0
        // or 90 fall to R.color.aq and R.drawable.fw.
        int color;
        if (progress > 0 && progress <= 30) {
            color = getContext().getResources().getColor(R.color.as);
        } else if (progress > 30 && progress <= 75) {
            color = getContext().getResources().getColor(R.color.at);
        } else {
            color = getContext().getResources().getColor(R.color.aq);
        }
        Drawable drawable;
        if (progress > 0 && progress <= 30) {
            drawable = getContext().getDrawable(R.drawable.fy);
        } else if (progress > 30 && progress <= 75) {
            drawable = getContext().getDrawable(R.drawable.fx);
        } else {
            drawable = getContext().getDrawable(R.drawable.fw);
        }
        mIvBgMain.setImageDrawable(drawable);
        // The first arc colour is fixed; only the second follows the progress band.
        mArcProgress.setArcColors(Color.parseColor("#CCFFFFFF"), color);
        mTickerView.setTextColor(color);
        // The int is turned into text by concatenation so the ticker can scroll its digits, for
        // example "45".
        mTickerView.setText(progress + "");
        mArcProgress.setCurrentValues(progress);

        Log.e(tag, "step:" + step);
        if (this.itemAdapter != null) {
            // step is used as the item index both here and for the statistics keys below.
            itemAdapter.setCurrentStep(step);
        }

        // isFinished is polled on every update; the first time it is true, the finish page is
        // shown 3.5 seconds later on the main thread.
        if (!jumpScheduled
                && scanHelper.isFinished()) {
            jumpScheduled = true;
            // 扫描完成后延迟跳转结果页
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FinishCleanFragment3 fragment = FinishCleanFragment3.newInstance("type_one_key_opt", 0, false);
                    showFragment(fragment);
                }
            }, 3500);
        }


        // Steps 1 to 3 map to event names, for example step 2 becomes "AutoOptimizePageStep2". Any
        // other step leaves the key empty, so no event is sent.
        String key = "";
        switch (step) {
            case 1:
                key = "AutoOptimizePageStep1";
                break;
            case 2:
                key = "AutoOptimizePageStep2";
                break;
            case 3:
                key = "AutoOptimizePageStep3";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            StatisticsUtils.onStatisticsEvent(key,
                    new String[]{"isFirst", StatusStore.isFirstOptimizeStep(step) ? "firstin" : "UnFirstin"});
            Log.e(tag, "StatisticsUtils:" + key);
        }

    }

    /**
     * This does nothing when the fragment is detached (null activity) or the host is not a
     * BaseMvpActivity.
     */
    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity act = getActivity();
        if (act instanceof BaseMvpActivity) {
            ((BaseMvpActivity) act).replaceFragment(this, fragment);
        }
    }

    @Override
    public void updateScanItem(Drawable drawable, String text) {
        mIvScanIcon.setImageDrawable(drawable);
        mTvScanContent.setText(text);
    }
}
