/*
 * Connects PhoneOptimizationFragment's view fields to views in the inflated layout by resource id,
 * using the Butter Knife Unbinder contract. The constructor looks up each required view, and the
 * typed lookups also check the view's class. unbind reverses this by nulling every field, and a
 * second call fails.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money.common.ui.widget.image.RoundImageView;
import com.robinhood.ticker.TickerView;
import com.welnebex.clean.widget.ColorArcProgressBar;
import com.superability.clean.expert.R;

public class PhoneOptimizationFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  public PhoneOptimizationFragment target;

  @UiThread
  public PhoneOptimizationFragment_ViewBinding(PhoneOptimizationFragment target, View source) {
    this.target = target;

    // findRequiredView fails, naming the given field in its message, when the id is not in the
    // layout.
    target.mStatusView = Utils.findRequiredView(source, R.id.ux, "field 'mStatusView'");
    target.mTickerView = Utils.findRequiredViewAsType(source, R.id.q7, "field 'mTickerView'", TickerView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.nq, "field 'mRvItems'", RecyclerView.class);
    target.mTvScanContent = Utils.findRequiredViewAsType(source, R.id.tf, "field 'mTvScanContent'", TextView.class);
    target.mTvScanState = Utils.findRequiredViewAsType(source, R.id.sh, "field 'mTvScanState'", TextView.class);
    target.mIvScanIcon = Utils.findRequiredViewAsType(source, R.id.tg, "field 'mIvScanIcon'", RoundImageView.class);
    target.mIvScanningAnim = Utils.findRequiredView(source, R.id.i0, "field 'mIvScanningAnim'");
    target.mIvBgMain = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mIvBgMain'", ImageView.class);
    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.av, "field 'mArcProgress'", ColorArcProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOptimizationFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mStatusView = null;
    target.mTickerView = null;
    target.mRvItems = null;
    target.mTvScanContent = null;
    target.mTvScanState = null;
    target.mIvScanIcon = null;
    target.mIvScanningAnim = null;
    target.mIvBgMain = null;
    target.mArcProgress = null;
  }
}
