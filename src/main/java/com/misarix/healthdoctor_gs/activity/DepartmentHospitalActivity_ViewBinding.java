/*
 * Looks up a DepartmentHospitalActivity's views by resource id, stores them in the activity's
 * fields, and wires two clickable views to its onViewClicked; unbind later reverses each step.
 * Either constructor must run on the UI thread after the activity's layout is set, because every
 * lookup is required and fails if its id is absent. The two listener views are also kept in this
 * binding's own fields, so unbind can detach their listeners after the activity's references are
 * cleared. A binding can be unbound exactly once.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class DepartmentHospitalActivity_ViewBinding implements Unbinder {
  private DepartmentHospitalActivity target;

  private View viewRlSeach;

  private View viewEtSeach;

  @UiThread
  public DepartmentHospitalActivity_ViewBinding(DepartmentHospitalActivity target) {
    // With no explicit root, the whole window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentHospitalActivity_ViewBinding(final DepartmentHospitalActivity target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.etChoosed = Utils.findRequiredViewAsType(source, R.id.et_choosed, "field 'etChoosed'", EditText.class);
    // rl_seach needs both the typed field and a click listener, so it is found once as a plain
    // View, then cast, and that same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_seach, "field 'rlSeach' and method 'onViewClicked'");
    target.rlSeach = Utils.castView(view, R.id.rl_seach, "field 'rlSeach'", RelativeLayout.class);
    viewRlSeach = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled;
    // rl_seach and et_seach both end in the same onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycSearchResult = Utils.findRequiredViewAsType(source, R.id.recyc_search_result, "field 'recycSearchResult'", RecyclerView.class);
    target.llNotFuzzySearch = Utils.findRequiredViewAsType(source, R.id.ll_not_fuzzy_search, "field 'llNotFuzzySearch'", LinearLayout.class);
    target.frameSeach = Utils.findRequiredViewAsType(source, R.id.frame_seach, "field 'frameSeach'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.et_seach, "field 'etSeach' and method 'onViewClicked'");
    target.etSeach = Utils.castView(view, R.id.et_seach, "field 'etSeach'", EditText.class);
    viewEtSeach = view;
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
    DepartmentHospitalActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.tvCall = null;
    target.ivChoose = null;
    target.etChoosed = null;
    target.rlSeach = null;
    target.recycSearchResult = null;
    target.llNotFuzzySearch = null;
    target.frameSeach = null;
    target.etSeach = null;

    // Listeners are removed through the views kept in this binding, since the activity's fields
    // were just set to null.
    viewRlSeach.setOnClickListener(null);
    viewRlSeach = null;
    viewEtSeach.setOnClickListener(null);
    viewEtSeach = null;
  }
}
