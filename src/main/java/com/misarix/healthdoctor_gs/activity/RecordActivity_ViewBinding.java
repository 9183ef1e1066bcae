/*
 * Binds RecordActivity's title text and its ll_2 and ll_3 rows, and sends clicks on all three
 * rows, ll_1 included, to the activity's onClick. ll_1 is only a click target, so the activity has
 * no field for it. Its view is still kept here with the other two so that unbind can remove every
 * listener it added.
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

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View viewLl2;

  private View viewLl3;

  private View viewLl1;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root, so the ids must be in the content view before
    // binding. RecordActivity meets this by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvWho = Utils.findRequiredViewAsType(source, R.id.tv_who, "field 'tvWho'", TextView.class);
    // A missing ll_2 throws here, with a message naming both the field and the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWho = null;
    target.ll2 = null;
    target.ll3 = null;

    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
  }
}
