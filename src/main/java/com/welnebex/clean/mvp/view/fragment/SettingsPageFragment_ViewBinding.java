/*
 * The constructor looks up each view in source and stores it in the target fragment's field. For
 * clickable views it also keeps the view in a field of its own, so unbind can remove the listener
 * later. Every lookup is required: a missing id or a view of the wrong class fails at bind time
 * with the quoted description naming the field or method. unbind reverses everything once, nulling
 * the fragment's fields, detaching every listener and dropping the target; a second call throws.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superability.clean.expert.R;

/**
 * Binds SettingsPageFragment's layout: eight fields, six click listeners and the switch's
 * checked-change listener. unbind() clears them all.
 */
public class SettingsPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  public SettingsPageFragment target;

  /**
   * Held only to detach the click listener in unbind; ivRedDot and tvTitle have no listener and so
   * no such field.
   */
  public View ivBackView;

  public View layoutQuickCleanView;

  public View layoutPrivatePolicyView;

  public View layoutUserContractView;

  public View layoutAboutView;

  public View switchQuickCleanView;

  public View feedbackView;

  public View storageView;

  @UiThread
  public SettingsPageFragment_ViewBinding(final SettingsPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if source has no
    // R.id.go, and castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.go, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.go, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click while an earlier click on any debouncing listener is
    // still pending on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view and the quick-clean row both route to onClick, with the tapped view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.oi, "field 'layoutQuickClean' and method 'onClick'");
    target.layoutQuickClean = Utils.castView(view, R.id.oi, "field 'layoutQuickClean'", RelativeLayout.class);
    layoutQuickCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for display only, so it gets no listener and no view field.
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.mz, "field 'ivRedDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.o1, "field 'layoutPrivatePolicy' and method 'jumpPrivatePolicyPage'");
    target.layoutPrivatePolicy = Utils.castView(view, R.id.o1, "field 'layoutPrivatePolicy'", RelativeLayout.class);
    layoutPrivatePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPrivatePolicyPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.o2, "field 'layoutUserContract' and method 'jumpUserContractPage'");
    target.layoutUserContract = Utils.castView(view, R.id.o2, "field 'layoutUserContract'", RelativeLayout.class);
    layoutUserContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpUserContractPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.o3, "field 'layoutAbout' and method 'jumpAboutPage'");
    target.layoutAbout = Utils.castView(view, R.id.o3, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpAboutPage();
      }
    });
    // The switch reports its new checked state through handleSwitchStateChanged. Android fires
    // this listener for setChecked calls as well as taps, and only when the state actually
    // changes.
    view = Utils.findRequiredView(source, R.id.pv, "field 'switchQuickClean' and method 'handleSwitchStateChanged'");
    target.switchQuickClean = Utils.castView(view, R.id.pv, "field 'switchQuickClean'", Switch.class);
    switchQuickCleanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.handleSwitchStateChanged(p1);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.qz, "field 'tvTitle'", TextView.class);
    // From here on, views are bound for clicks only, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.o4, "method 'sendMail'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.o5, "method 'onAppMemorySpaceAnalyzeClick'");
    storageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppMemorySpaceAnalyzeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPageFragment target = this.target;
    // A second unbind throws, so callers must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and code in the fragment that runs later
    // must not use them.
    target.ivBack = null;
    target.layoutQuickClean = null;
    target.ivRedDot = null;
    target.layoutPrivatePolicy = null;
    target.layoutUserContract = null;
    target.layoutAbout = null;
    target.switchQuickClean = null;
    target.tvTitle = null;

    // Listeners are removed before the views are dropped, so a view still held elsewhere no longer
    // calls into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutQuickCleanView.setOnClickListener(null);
    layoutQuickCleanView = null;
    layoutPrivatePolicyView.setOnClickListener(null);
    layoutPrivatePolicyView = null;
    layoutUserContractView.setOnClickListener(null);
    layoutUserContractView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    ((CompoundButton) switchQuickCleanView).setOnCheckedChangeListener(null);
    switchQuickCleanView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    storageView.setOnClickListener(null);
    storageView = null;
  }
}
