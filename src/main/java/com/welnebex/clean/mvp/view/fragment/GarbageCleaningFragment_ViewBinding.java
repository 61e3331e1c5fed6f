/*
 * Wires the views of a GarbageCleaningFragment's layout into that fragment's fields and sends
 * clicks on two of them to its onViewClicked(View). The constructor looks up each view under the
 * given source root by resource id and assigns it straight into the target's fields. It also keeps
 * its own references to the two clickable views so their listeners can be removed later. unbind()
 * must follow the constructor and run at most once: it clears the target reference first, so a
 * second call throws instead of clearing again.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.superability.clean.expert.R;

/**
 * Holds the fragment only from construction until unbind(); a null target is the sign that the
 * bindings were already cleared.
 */
public class GarbageCleaningFragment_ViewBinding implements Unbinder {
  public GarbageCleaningFragment target;

  /**
   * Kept apart from target.ivBack so unbind() can still detach the listener after it has nulled
   * the fragment's fields.
   */
  public View ivBackView;

  public View promissionOpenView;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Every lookup is
   * required, so a layout that lacks a listed id, or holds a view of another class than the field
   * expects, makes the constructor throw IllegalStateException with the quoted description in the
   * message. Any fields assigned before that failure stay set.
   */
  @UiThread
  public GarbageCleaningFragment_ViewBinding(final GarbageCleaningFragment target, View source) {
    this.target = target;

    View view;
    // statusBarView is a plain View, so it is found without a type check.
    target.statusBarView = Utils.findRequiredView(source, R.id.ph, "field 'statusBarView'");
    // A view that is both a field and a click source is found once and then cast with a type
    // check, so one instance feeds the field, ivBackView and the listener.
    view = Utils.findRequiredView(source, R.id.go, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.go, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked View is passed through, so the one handler shared with promissionOpen tells the
    // two apart by id. The debouncing listener shares one enabled flag across all its instances,
    // so a second tap is dropped until the main looper re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in a single findRequiredViewAsType
    // call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.qz, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.te, "field 'tvScan'", TextView.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.r8, "field 'tvClean'", TextView.class);
    target.tvGarbageSize = Utils.findRequiredViewAsType(source, R.id.sb, "field 'tvGarbageSize'", TextView.class);
    target.tvSizeUnit = Utils.findRequiredViewAsType(source, R.id.to, "field 'tvSizeUnit'", TextView.class);
    target.lottieCollectGarbage = Utils.findRequiredViewAsType(source, R.id.jm, "field 'lottieCollectGarbage'", LottieAnimationView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.me, "field 'rlBanner'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.mi, "field 'rlBottom'", RelativeLayout.class);
    target.ivBin = Utils.findRequiredViewAsType(source, R.id.gx, "field 'ivBin'", ImageView.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.mw, "field 'rlHelp'", RelativeLayout.class);
    target.tvCleanTips = Utils.findRequiredViewAsType(source, R.id.rb, "field 'tvCleanTips'", TextView.class);
    target.rlPermissionLayout = Utils.findRequiredViewAsType(source, R.id.n3, "field 'rlPermissionLayout'", RelativeLayout.class);
    target.imgClose2 = Utils.findRequiredViewAsType(source, R.id.fw, "field 'imgClose2'", ImageView.class);
    // This view shares onViewClicked with ivBack, so any branching on which view was tapped
    // happens inside the fragment.
    view = Utils.findRequiredView(source, R.id.m0, "field 'promissionOpen' and method 'onViewClicked'");
    target.promissionOpen = Utils.castView(view, R.id.m0, "field 'promissionOpen'", TextView.class);
    promissionOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.nf, "field 'rlTitleTop'", RelativeLayout.class);
    target.tvReadAndWrite = Utils.findRequiredViewAsType(source, R.id.t9, "field 'tvReadAndWrite'", TextView.class);
    target.tvUseSituation = Utils.findRequiredViewAsType(source, R.id.u8, "field 'tvUseSituation'", TextView.class);
    target.ivCleanDone = Utils.findRequiredViewAsType(source, R.id.h2, "field 'ivCleanDone'", ImageView.class);
    target.tvCleanA = Utils.findRequiredViewAsType(source, R.id.r9, "field 'tvCleanA'", TextView.class);
    target.tvCleanB = Utils.findRequiredViewAsType(source, R.id.r_, "field 'tvCleanB'", TextView.class);
    target.tvCleanedTips = Utils.findRequiredViewAsType(source, R.id.ra, "field 'tvCleanedTips'", TextView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.eo, "field 'flAdContainer'", FrameLayout.class);
    target.imgKey = Utils.findRequiredViewAsType(source, R.id.fy, "field 'imgKey'", ImageView.class);
    target.tvNeedPromission = Utils.findRequiredViewAsType(source, R.id.sn, "field 'tvNeedPromission'", TextView.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.j7, "field 'linearMore'", LinearLayout.class);
    target.turnDownTemperature = Utils.findRequiredViewAsType(source, R.id.qr, "field 'turnDownTemperature'", TextView.class);
    target.phoneAccelerate = Utils.findRequiredViewAsType(source, R.id.lk, "field 'phoneAccelerate'", TextView.class);
    target.phoneSoftware = Utils.findRequiredViewAsType(source, R.id.lm, "field 'phoneSoftware'", TextView.class);
    target.cleanProgress = Utils.findRequiredViewAsType(source, R.id.cf, "field 'cleanProgress'", ProgressBar.class);
    target.mTvRecommendClean = Utils.findRequiredViewAsType(source, R.id.t_, "field 'mTvRecommendClean'", TextView.class);
  }

  /**
   * CallSuper means overriders must call this, or the fields and listeners below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is set to
    // null.
    GarbageCleaningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment holds no views from this layout once
    // unbound.
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.container = null;
    target.tvScan = null;
    target.tvClean = null;
    target.tvGarbageSize = null;
    target.tvSizeUnit = null;
    target.lottieCollectGarbage = null;
    target.rlBanner = null;
    target.rlBottom = null;
    target.ivBin = null;
    target.rlHelp = null;
    target.tvCleanTips = null;
    target.rlPermissionLayout = null;
    target.imgClose2 = null;
    target.promissionOpen = null;
    target.rlTitleTop = null;
    target.tvReadAndWrite = null;
    target.tvUseSituation = null;
    target.ivCleanDone = null;
    target.tvCleanA = null;
    target.tvCleanB = null;
    target.tvCleanedTips = null;
    target.flAdContainer = null;
    target.imgKey = null;
    target.tvNeedPromission = null;
    target.linearMore = null;
    target.turnDownTemperature = null;
    target.phoneAccelerate = null;
    target.phoneSoftware = null;
    target.cleanProgress = null;
    target.mTvRecommendClean = null;

    // The anonymous listeners capture target. Removing them through the binding's own references
    // breaks the path from the views back to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    promissionOpenView.setOnClickListener(null);
    promissionOpenView = null;
  }
}
