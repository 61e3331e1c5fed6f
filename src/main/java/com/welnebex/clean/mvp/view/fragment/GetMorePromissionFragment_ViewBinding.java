/*
 * Attaches a click listener to six views in a GetMorePromissionFragment's layout. Each listener
 * passes the clicked View to the fragment's onViewClicked, which chooses its action from the
 * view's id; every id bound here has a case in that switch. None of the views is stored in the
 * fragment. The binding keeps its own reference to each one so unbind() can detach the listeners.
 * unbind() clears target first, so a second call throws IllegalStateException.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superability.clean.expert.R;

public class GetMorePromissionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); it is the only state unbind() checks before
   * releasing the listeners.
   */
  public GetMorePromissionFragment target;

  public View closeView;

  public View linearMoreView;

  public View turnDownTemperatureView;

  public View promissionOpenView;

  public View phoneAccelerateView;

  public View phoneSoftwareView;

  /**
   * Every lookup is required, so a layout missing any of the six ids throws IllegalStateException
   * naming onViewClicked as the binding that needed it.
   */
  @UiThread
  public GetMorePromissionFragment_ViewBinding(final GetMorePromissionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fw, "method 'onViewClicked'");
    closeView = view;
    // Debounced: because all such listeners share one enabled flag, a second tap on any of these
    // views is ignored until the main looper re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.j7, "method 'onViewClicked'");
    linearMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr, "method 'onViewClicked'");
    turnDownTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lk, "method 'onViewClicked'");
    phoneAccelerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lm, "method 'onViewClicked'");
    phoneSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m0, "method 'onViewClicked'");
    promissionOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment has no bound fields here, so unbind only removes the listeners.
    target = null;

    // Each anonymous listener holds target, so removing it stops the view from keeping the
    // fragment reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    linearMoreView.setOnClickListener(null);
    linearMoreView = null;
    turnDownTemperatureView.setOnClickListener(null);
    turnDownTemperatureView = null;
    phoneAccelerateView.setOnClickListener(null);
    phoneAccelerateView = null;
    phoneSoftwareView.setOnClickListener(null);
    phoneSoftwareView = null;
    promissionOpenView.setOnClickListener(null);
    promissionOpenView = null;
  }
}
