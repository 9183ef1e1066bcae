/*
 * Connects EditTeamInfoActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It also attaches debouncing click listeners to the specialty,
 * description and submit views, and all three forward to onViewClicked. Those three clickable
 * views are kept here so unbind can detach their listeners and clear the activity's view
 * references. unbind may succeed only once.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class EditTeamInfoActivity_ViewBinding implements Unbinder {
  private EditTeamInfoActivity target;

  private View goodAtView;
  private View infoView;
  private View submitView;

  @UiThread
  public EditTeamInfoActivity_ViewBinding(EditTeamInfoActivity target) {
    // With no explicit root view, lookups search the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamInfoActivity_ViewBinding(final EditTeamInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_good_at, "field 'tvGoodAt' and method 'onViewClicked'");
    target.tvGoodAt = Utils.castView(view, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    goodAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name input and its counter only need field assignment and get no listeners here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tvNameNum'", TextView.class);
    // The submit view is not stored in any activity field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    EditTeamInfoActivity target = this.target;
    // Clearing target first makes a second call fail here instead of working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodAt = null;
    target.tvInfo = null;
    target.etName = null;
    target.tvNameNum = null;

    goodAtView.setOnClickListener(null);
    goodAtView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
