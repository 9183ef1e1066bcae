/*
 * Connects HistoryInfoActivity's four annotated view fields and its list-tab layout to their
 * views, and sends taps on both tab layouts to onClick. The listeners are debouncing, so quick
 * repeat taps are ignored. unbind clears them all.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class HistoryInfoActivity_ViewBinding implements Unbinder {
  private HistoryInfoActivity target;

  private View llListView;
  private View llCurveView;

  @UiThread
  public HistoryInfoActivity_ViewBinding(HistoryInfoActivity target) {
    // Binds against the window's decor view, so the content view has to exist already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryInfoActivity_ViewBinding(final HistoryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvCurve = Utils.findRequiredViewAsType(source, R.id.tv_curve, "field 'tvCurve'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    // One lookup serves both the llList field and the click binding, and the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onClick'");
    // Casts the view to LinearLayout, and fails with that description if it is of another type.
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    llListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_curve, "method 'onClick'");
    llCurveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryInfoActivity target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
    target.viewLeft = null;
    target.tvCurve = null;
    target.viewRight = null;
    target.llList = null;

    // The listeners are removed so the views no longer call back into the activity.
    llListView.setOnClickListener(null);
    llListView = null;
    llCurveView.setOnClickListener(null);
    llCurveView = null;
  }
}
