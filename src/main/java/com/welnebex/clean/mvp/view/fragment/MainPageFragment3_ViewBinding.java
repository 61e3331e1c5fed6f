/*
 * Binds the views of a MainPageFragment3's layout to the fragment's fields and ties clicks on
 * twenty-two views to fifteen no-argument handler methods on it. Several handlers are reached from
 * more than one view: each category has a text button and a row layout, and three image views
 * share onHomeEyeClick. The binding keeps its own reference to every clickable view, including
 * seven that the fragment never receives, so unbind() can detach their listeners after nulling the
 * fragment's fields. unbind() must come after the constructor and run only once.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.welnebex.clean.widget.radar.RadarScanView;
import com.welnebex.clean.widget.ripple.WaveView;
import com.superability.clean.expert.R;

/**
 * target is non-null only from construction until unbind(); the View fields below let listeners be
 * removed without going through the fragment.
 */
public class MainPageFragment3_ViewBinding implements Unbinder {
  public MainPageFragment3 target;

  /**
   * Same instance as target.mCleanButton, kept here because unbind() nulls that field before it
   * detaches listeners.
   */
  public View cleanButtonView;

  public View bottomTipsView;

  public View wxCleanView;

  public View ramCleanView;

  public View powerConsumptionBanView;

  public View garbageCleaningView;

  public View cpuCoolView;

  public View rlWxLayoutView;

  public View rlRamLayoutView;

  public View rlPowerConsumptionLayoutView;

  public View rlGarbageCleaningView;

  public View rlCpuLayoutView;

  public View ivCloseView;

  public View ivSpeedCenterView;

  public View ivSpeedTipsView;

  /**
   * This and the six fields after it belong to views that are bound only for clicks; these are the
   * only references to them that any binding keeps.
   */
  public View accelerationView;

  public View cleanView;

  public View deepCleanView;

  public View wxView;

  public View coolView;

  public View phoneOptimizationView;

  public View settingsView;

  /**
   * Runs on the UI thread with the inflated root as source. Every lookup is required. A missing
   * id, or a view of another class than a field declares, throws IllegalStateException whose
   * message quotes the field or method name. Fields set before the failure stay set.
   */
  @UiThread
  public MainPageFragment3_ViewBinding(final MainPageFragment3 target, View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.l4, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mFlInformationFlowContainer = Utils.findRequiredViewAsType(source, R.id.es, "field 'mFlInformationFlowContainer'", FrameLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ix, "field 'mLayout'", ConstraintLayout.class);
    // mStatusBarView, mStorage and mInScanValueView are plain View fields, so they are found
    // without a type check.
    target.mStatusBarView = Utils.findRequiredView(source, R.id.ph, "field 'mStatusBarView'");
    target.mStorage = Utils.findRequiredView(source, R.id.bd, "field 'mStorage'");
    // mWaveView and mRadarScanView must be instances of the project's WaveView and RadarScanView;
    // any other view at these ids fails the cast.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.t, "field 'mWaveView'", WaveView.class);
    target.mGradientLayer = Utils.findRequiredViewAsType(source, R.id.fx, "field 'mGradientLayer'", ImageView.class);
    target.mRadarScanView = Utils.findRequiredViewAsType(source, R.id.n, "field 'mRadarScanView'", RadarScanView.class);
    // A view that is both a field and a click source is found once and cast with a type check.
    // That single instance goes to the field, to cleanButtonView and to the listener.
    view = Utils.findRequiredView(source, R.id.bs, "field 'mCleanButton' and method 'homeCleanType'");
    target.mCleanButton = Utils.castView(view, R.id.bs, "field 'mCleanButton'", AppCompatTextView.class);
    cleanButtonView = view;
    // The handler takes no argument, so the clicked View is not passed on. Each handler can act
    // only on which view was wired to it, not on an id. All these listeners share the debouncer's
    // single enabled flag, so one handled tap blocks others until the main looper re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeCleanType();
      }
    });
    // ivSpeedup, ivOptimization and ivDeepClean are type-checked as ImageView but get no listener.
    target.ivSpeedup = Utils.findRequiredViewAsType(source, R.id.i6, "field 'ivSpeedup'", ImageView.class);
    target.ivOptimization = Utils.findRequiredViewAsType(source, R.id.fz, "field 'ivOptimization'", ImageView.class);
    target.mInScanValueView = Utils.findRequiredView(source, R.id.g4, "field 'mInScanValueView'");
    // mScanTvValue must be a TickerView from the ticker library, or the cast throws.
    target.mScanTvValue = Utils.findRequiredViewAsType(source, R.id.u9, "field 'mScanTvValue'", TickerView.class);
    target.mScanTvUnit = Utils.findRequiredViewAsType(source, R.id.u3, "field 'mScanTvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r3, "field 'mTvBottomTips' and method 'homeCleanTypeDetailed'");
    target.mTvBottomTips = Utils.castView(view, R.id.r3, "field 'mTvBottomTips'", TextView.class);
    bottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeCleanTypeDetailed();
      }
    });
    target.ivDeepClean = Utils.findRequiredViewAsType(source, R.id.h7, "field 'ivDeepClean'", ImageView.class);
    // mWxClean and the row mRlWxLayout both call jumpToWXActivity, so tapping either one does the
    // same thing. The same pairing holds below for Ram, Power, GarbageCleaning and Cpu.
    view = Utils.findRequiredView(source, R.id.by, "field 'mWxClean' and method 'jumpToWXActivity'");
    target.mWxClean = Utils.castView(view, R.id.by, "field 'mWxClean'", AppCompatTextView.class);
    wxCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToWXActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bx, "field 'mRamClean' and method 'jumpToRamActivity'");
    target.mRamClean = Utils.castView(view, R.id.bx, "field 'mRamClean'", AppCompatTextView.class);
    ramCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToRamActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bv, "field 'mPowerConsumptionBan' and method 'jumpToPowerActivity'");
    target.mPowerConsumptionBan = Utils.castView(view, R.id.bv, "field 'mPowerConsumptionBan'", AppCompatTextView.class);
    powerConsumptionBanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToPowerActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt, "field 'mGarbageCleaning' and method 'jumpToGarbageCleaningActivity'");
    target.mGarbageCleaning = Utils.castView(view, R.id.bt, "field 'mGarbageCleaning'", AppCompatTextView.class);
    garbageCleaningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToGarbageCleaningActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.br, "field 'mCpuCool' and method 'jumpToCpuActivity'");
    target.mCpuCool = Utils.castView(view, R.id.br, "field 'mCpuCool'", AppCompatTextView.class);
    cpuCoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCpuActivity();
      }
    });
    // The tip text views have no click handler, so a single findRequiredViewAsType call finds and
    // casts each one.
    target.mWxRecommendedTips = Utils.findRequiredViewAsType(source, R.id.uj, "field 'mWxRecommendedTips'", AppCompatTextView.class);
    target.mRamRecommendedTips = Utils.findRequiredViewAsType(source, R.id.t6, "field 'mRamRecommendedTips'", AppCompatTextView.class);
    target.mPowerRecommendedTips = Utils.findRequiredViewAsType(source, R.id.sz, "field 'mPowerRecommendedTips'", AppCompatTextView.class);
    target.mGarbageCleaningTips = Utils.findRequiredViewAsType(source, R.id.s9, "field 'mGarbageCleaningTips'", AppCompatTextView.class);
    target.mCpuRecommendedTips = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mCpuRecommendedTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.nl, "field 'mRlWxLayout' and method 'jumpToWXActivity'");
    target.mRlWxLayout = Utils.castView(view, R.id.nl, "field 'mRlWxLayout'", RelativeLayout.class);
    rlWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToWXActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.n9, "field 'mRlRamLayout' and method 'jumpToRamActivity'");
    target.mRlRamLayout = Utils.castView(view, R.id.n9, "field 'mRlRamLayout'", RelativeLayout.class);
    rlRamLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToRamActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.n6, "field 'mRlPowerConsumptionLayout' and method 'jumpToPowerActivity'");
    target.mRlPowerConsumptionLayout = Utils.castView(view, R.id.n6, "field 'mRlPowerConsumptionLayout'", RelativeLayout.class);
    rlPowerConsumptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToPowerActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.mu, "field 'mRlGarbageCleaning' and method 'jumpToGarbageCleaningActivity'");
    target.mRlGarbageCleaning = Utils.castView(view, R.id.mu, "field 'mRlGarbageCleaning'", RelativeLayout.class);
    rlGarbageCleaningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToGarbageCleaningActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.mo, "field 'mRlCpuLayout' and method 'jumpToCpuActivity'");
    target.mRlCpuLayout = Utils.castView(view, R.id.mo, "field 'mRlCpuLayout'", RelativeLayout.class);
    rlCpuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCpuActivity();
      }
    });
    // mIvClose, mIvSpeedCenter and mIvSpeedTips all lead to the same onHomeEyeClick, so that
    // method cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.h3, "field 'mIvClose' and method 'onHomeEyeClick'");
    target.mIvClose = Utils.castView(view, R.id.h3, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.i4, "field 'mIvSpeedCenter' and method 'onHomeEyeClick'");
    target.mIvSpeedCenter = Utils.castView(view, R.id.i4, "field 'mIvSpeedCenter'", ImageView.class);
    ivSpeedCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.i5, "field 'mIvSpeedTips' and method 'onHomeEyeClick'");
    target.mIvSpeedTips = Utils.castView(view, R.id.i5, "field 'mIvSpeedTips'", ImageView.class);
    ivSpeedTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeEyeClick();
      }
    });
    target.mIvWhiteScroll = Utils.findRequiredViewAsType(source, R.id.iy, "field 'mIvWhiteScroll'", ImageView.class);
    // From here on, views are bound only for their clicks; no target field receives them.
    view = Utils.findRequiredView(source, R.id.cy, "method 'onAccelerationClick'");
    accelerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccelerationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv, "method 'onCleanClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ct, "method 'onDeepCleanClick'");
    deepCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeepCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.d2, "method 'onWXClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWXClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cs, "method 'onCoolClick'");
    coolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cx, "method 'onPhoneOptimizationClick'");
    phoneOptimizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneOptimizationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ni, "method 'jumpToSettingsPage'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToSettingsPage();
      }
    });
  }

  /**
   * A second call finds target null and throws. Overriders must call this, as CallSuper asks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Captured locally because this.target is nulled before the fields are cleared, which is what
    // lets a repeat call be detected.
    MainPageFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the plain View ones, so the fragment keeps
    // no views from this layout.
    target.mNestedScrollView = null;
    target.mFlInformationFlowContainer = null;
    target.mLayout = null;
    target.mStatusBarView = null;
    target.mStorage = null;
    target.mWaveView = null;
    target.mGradientLayer = null;
    target.mRadarScanView = null;
    target.mCleanButton = null;
    target.ivSpeedup = null;
    target.ivOptimization = null;
    target.mInScanValueView = null;
    target.mScanTvValue = null;
    target.mScanTvUnit = null;
    target.mTvBottomTips = null;
    target.ivDeepClean = null;
    target.mWxClean = null;
    target.mRamClean = null;
    target.mPowerConsumptionBan = null;
    target.mGarbageCleaning = null;
    target.mCpuCool = null;
    target.mWxRecommendedTips = null;
    target.mRamRecommendedTips = null;
    target.mPowerRecommendedTips = null;
    target.mGarbageCleaningTips = null;
    target.mCpuRecommendedTips = null;
    target.mRlWxLayout = null;
    target.mRlRamLayout = null;
    target.mRlPowerConsumptionLayout = null;
    target.mRlGarbageCleaning = null;
    target.mRlCpuLayout = null;
    target.mIvClose = null;
    target.mIvSpeedCenter = null;
    target.mIvSpeedTips = null;
    target.mIvWhiteScroll = null;

    // Each anonymous listener captures target. Clearing them through the binding's own references
    // cuts every path from these views back to the fragment, including the seven click-only views
    // that the fragment never held.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    bottomTipsView.setOnClickListener(null);
    bottomTipsView = null;
    wxCleanView.setOnClickListener(null);
    wxCleanView = null;
    ramCleanView.setOnClickListener(null);
    ramCleanView = null;
    powerConsumptionBanView.setOnClickListener(null);
    powerConsumptionBanView = null;
    garbageCleaningView.setOnClickListener(null);
    garbageCleaningView = null;
    cpuCoolView.setOnClickListener(null);
    cpuCoolView = null;
    rlWxLayoutView.setOnClickListener(null);
    rlWxLayoutView = null;
    rlRamLayoutView.setOnClickListener(null);
    rlRamLayoutView = null;
    rlPowerConsumptionLayoutView.setOnClickListener(null);
    rlPowerConsumptionLayoutView = null;
    rlGarbageCleaningView.setOnClickListener(null);
    rlGarbageCleaningView = null;
    rlCpuLayoutView.setOnClickListener(null);
    rlCpuLayoutView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivSpeedCenterView.setOnClickListener(null);
    ivSpeedCenterView = null;
    ivSpeedTipsView.setOnClickListener(null);
    ivSpeedTipsView = null;
    accelerationView.setOnClickListener(null);
    accelerationView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    deepCleanView.setOnClickListener(null);
    deepCleanView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    coolView.setOnClickListener(null);
    coolView = null;
    phoneOptimizationView.setOnClickListener(null);
    phoneOptimizationView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
