/*
 * Binds TeamListActivity's @BindView fields and sends clicks on its four tab containers to
 * onViewClicked. ll_1 to ll_3 are each both a field and a click target. ll_4 is only a click
 * target, so viewLl4 is its only reference. unbind sets the fields to null and detaches all four
 * listeners, and a second call throws.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class TeamListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null is how a repeated unbind is detected.
   */
  private TeamListActivity target;

  private View viewLl1;
  private View viewLl2;
  private View viewLl3;
  private View viewLl4;

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamListActivity_ViewBinding(final TeamListActivity target, View source) {
    this.target = target;

    target.lvDoctor = Utils.findRequiredViewAsType(source, R.id.lv_doctor, "field 'lvDoctor'", ListView.class);
    View view;
    // Found as a plain View so the same instance can be cast into a typed field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    // Each of the four listeners calls the same onViewClicked, which picks the sort by the clicked
    // view's id. Debouncing drops a click that follows another before the listener has re-enabled
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    // The description names only the method because ll_4 has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    viewLl4 = view;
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
    TeamListActivity target = this.target;
    // Prevents a second unbind from running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDoctor = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tv1 = null;
    target.iv1 = null;
    target.tv2 = null;
    target.iv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.iv3 = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
  }
}
