/*
 * Binds PrescriptionListActivity's two tab labels, two BadgeViews and two indicator views from the
 * layout, and routes clicks on the rl_1 and rl_2 rows to onViewClicked. The rows are not stored in
 * the activity. They are held here only so that unbind can clear their listeners. unbind nulls
 * every field it set and throws if it is called a second time.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.widget.BadgeView;

public class PrescriptionListActivity_ViewBinding implements Unbinder {
  private PrescriptionListActivity target;

  private View viewRl1;

  private View viewRl2;

  @UiThread
  public PrescriptionListActivity_ViewBinding(PrescriptionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionListActivity_ViewBinding(final PrescriptionListActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.bv1 = Utils.findRequiredViewAsType(source, R.id.bv_1, "field 'bv1'", BadgeView.class);
    // v_1 and v_2 are bound as plain View, so any view type in the layout fits these fields.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.bv2 = Utils.findRequiredViewAsType(source, R.id.bv_2, "field 'bv2'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    viewRl1 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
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
    PrescriptionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.tv1 = null;
    target.bv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.bv2 = null;

    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
  }
}
