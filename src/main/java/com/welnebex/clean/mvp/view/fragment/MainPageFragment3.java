/*
 * Runs the main page: refreshHeader reads the shared MainPageState singleton, picks the lowest
 * item still listed and paints that item's icon, action text, background and coloured title into
 * the header. A tap on the header's action goes through homeCleanType, which opens that item's
 * page, dismisses the item in the state and repaints. The header therefore walks through the items
 * in ascending order and starts over once all are dismissed. Every other entry either opens a page
 * through openPage, which asks the hosting BaseMvpActivity to swap this fragment for the new one,
 * or starts a system settings screen.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.robinhood.ticker.TickerView;
import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.base.BaseMvpFragment;
import com.welnebex.clean.widget.radar.RadarScanView;
import com.welnebex.clean.widget.ripple.WaveView;
import com.superability.clean.expert.R;
import com.ui.state.MainPageState;
import com.ui.statusbar.StatusBarHelper;

import java.util.Collections;

/**
 * Main page: a header that shows the first item of MainPageState still listed, and the entries
 * that open every other page.
 */
public class MainPageFragment3 extends BaseMvpFragment {

    /**
     * Public view references; none is assigned in this class. refreshHeader writes to
     * mGradientLayer, mCleanButton and mTvBottomTips, so those three must be bound before initData
     * runs.
     */
    public NestedScrollView mNestedScrollView;
    public FrameLayout mFlInformationFlowContainer;
    public ConstraintLayout mLayout;
    public View mStatusBarView;
    public View mStorage;
    public WaveView mWaveView;
    public ImageView mGradientLayer;
    public RadarScanView mRadarScanView;
    public AppCompatTextView mCleanButton;
    public ImageView ivSpeedup;
    public ImageView ivOptimization;
    public View mInScanValueView;
    public TickerView mScanTvValue;
    public TextView mScanTvUnit;
    public TextView mTvBottomTips;
    public ImageView ivDeepClean;
    public AppCompatTextView mWxClean;
    public AppCompatTextView mRamClean;
    public AppCompatTextView mPowerConsumptionBan;
    public AppCompatTextView mGarbageCleaning;
    public AppCompatTextView mCpuCool;
    public AppCompatTextView mWxRecommendedTips;
    public AppCompatTextView mRamRecommendedTips;
    public AppCompatTextView mPowerRecommendedTips;
    public AppCompatTextView mGarbageCleaningTips;
    public AppCompatTextView mCpuRecommendedTips;
    public RelativeLayout mRlWxLayout;
    public RelativeLayout mRlRamLayout;
    public RelativeLayout mRlPowerConsumptionLayout;
    public RelativeLayout mRlGarbageCleaning;
    public RelativeLayout mRlCpuLayout;
    public ImageView mIvClose;
    public ImageView mIvSpeedCenter;
    public ImageView mIvSpeedTips;
    public ImageView mIvWhiteScroll;

    @Override
    public int getLayoutId() {
        return R.layout.c3;
    }

    @Override
    public void initStatusBar() {
        // mStatusBarView is handed to the helper here, so it has to be bound before initStatusBar
        // is called.
        StatusBarHelper.with(this)
                .statusBarView(mStatusBarView)
                .apply();
    }

    @Override
    public void initData() {
        refreshHeader();
    }

    /**
     * Shows the smallest item still listed; when none is, all are listed again.
     */
    public void refreshHeader() {
        MainPageState state = MainPageState.getInstance();
        if (state.shownItems.isEmpty()) {
            state.resetDismissed();
        }
        // The header always shows the lowest index left: with shownItems {2, 4} it sets index 2,
        // and once 2 is dismissed the next refresh picks 4.
        state.setIndex(Collections.min(state.shownItems));
        mGradientLayer.setImageResource(state.getIcon());
        mCleanButton.setText(state.getActionText());
        mCleanButton.setBackgroundResource(state.getActionIcon());
        mTvBottomTips.setText(state.getTitle());
        // getColor must return a string that Color.parseColor accepts, such as #RRGGBB, or this
        // line throws IllegalArgumentException.
        mTvBottomTips.setTextColor(Color.parseColor(state.getColor()));
    }

    public void homeCleanType() {
        MainPageState state = MainPageState.getInstance();
        int index = state.getIndex();
        // Indexes 1 and 4 both open the acceleration page, and index 3 leaves the app for the
        // system storage settings.
        switch (index) {
            case 0:
                jumpToWXActivity();
                break;
            case 1:
                jumpToRamActivity();
                break;
            case 2:
                jumpToGarbageCleaningActivity();
                break;
            case 3:
                onDeepCleanClick();
                break;
            case 4:
                jumpToCpuActivity();
                break;
            default:
                // An index outside 0..4 opens nothing: every item is listed again, the header is
                // repainted, and nothing is dismissed.
                state.resetDismissed();
                refreshHeader();
                return;
        }
        // The item is dismissed only after its page is opened, then the header is repainted. With
        // shownItems {0, 2}, a tap opens the wx page, drops 0 and shows item 2.
        state.dismiss(index);
        refreshHeader();
    }

    public void homeCleanTypeDetailed() {
        homeCleanType();
    }

    public void jumpToWXActivity() {
        // true and false pick the cleaning page's two modes; the junk entry below passes false.
        openPage(GarbageCleaningFragment.newInstance(true));
    }

    public void jumpToRamActivity() {
        openPage(PhoneAccelerationFragment.newInstance());
    }

    public void jumpToPowerActivity() {
        // Starts the system battery usage screen; startActivity throws ActivityNotFoundException
        // if nothing handles this action.
        startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    public void jumpToGarbageCleaningActivity() {
        openPage(GarbageCleaningFragment.newInstance(false));
    }

    public void jumpToCpuActivity() {
        openPage(PhoneAccelerationFragment.newInstance());
    }

    public void onHomeEyeClick() {
        openPage(new SafeFragment());
    }

    public void onAccelerationClick() {
        jumpToRamActivity();
    }

    public void onCleanClick() {
        jumpToGarbageCleaningActivity();
    }

    public void onDeepCleanClick() {
        startActivity(new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    public void onWXClick() {
        jumpToWXActivity();
    }

    public void onCoolClick() {
        jumpToCpuActivity();
    }

    public void onPhoneOptimizationClick() {
        openPage(PhoneOptimizationFragment.newInstance(false));
    }

    public void jumpToSettingsPage() {
        openPage(SettingsPageFragment.newInstance(false, true));
    }

    /**
     * Opens a page above this one; back returns here.
     */
    public void openPage(BaseMvpFragment fragment) {
        ((BaseMvpActivity) getActivity()).switchFragment(this, fragment);
    }
}
