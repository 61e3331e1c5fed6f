/*
 * Looks up the Lottie view and the percentage label by id and checks their types, assigning them
 * to SafeFragment. unbind nulls both and throws on a second call.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.superability.clean.expert.R;

public class SafeFragment_ViewBinding implements Unbinder {
  public SafeFragment target;

  @UiThread
  public SafeFragment_ViewBinding(SafeFragment target, View source) {
    this.target = target;

    target.mLottieVirus = Utils.findRequiredViewAsType(source, R.id.k8, "field 'mLottieVirus'", LottieAnimationView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.u9, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind is detected.
    this.target = null;

    target.mLottieVirus = null;
    target.mTvValue = null;
  }
}
