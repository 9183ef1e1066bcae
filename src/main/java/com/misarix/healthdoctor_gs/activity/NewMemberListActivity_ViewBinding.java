/*
 * Binds tv1, v1, tv2, v2 and viewpager of NewMemberListActivity to their views by id. Clicks on
 * rl_1 and rl_2 both go to the single onViewClicked, which tells them apart by the view it
 * receives. The two row views are kept in fields so unbind can remove their listeners after
 * setting the activity's fields to null. A second unbind throws.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class NewMemberListActivity_ViewBinding implements Unbinder {
  private NewMemberListActivity target;

  /**
   * This row and viewRl2 below are held only so unbind can remove their click listeners.
   */
  private View viewRl1;

  private View viewRl2;

  @UiThread
  public NewMemberListActivity_ViewBinding(NewMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberListActivity_ViewBinding(final NewMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    viewRl1 = view;
    // The debouncing listener ignores a click that follows right after another, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    viewRl2 = view;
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
    NewMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.viewpager = null;

    // Removing the listeners stops the rows from calling into the activity after it is unbound.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
  }
}
