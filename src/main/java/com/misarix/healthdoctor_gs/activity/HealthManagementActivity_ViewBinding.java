/*
 * Connects HealthManagementActivity to its layout. It looks up each required view by id under a
 * root view, assigns the activity's fields, and sends clicks on the title, arrow and back views to
 * onViewClicked. unbind reverses this: it clears the fields and removes the three click listeners.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class HealthManagementActivity_ViewBinding implements Unbinder {
  private HealthManagementActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewIvBack;

  private View viewIvChange;

  private View viewTvTitle;

  @UiThread
  public HealthManagementActivity_ViewBinding(HealthManagementActivity target) {
    // Uses the activity window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthManagementActivity_ViewBinding(final HealthManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, and the description string
    // names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlChange has no click handler here. It is only the popup's anchor.
    target.rlChange = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange'");
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManagementActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlChange = null;
    target.tvCall = null;
    target.recyc = null;
    target.ivChange = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
