/*
 * Links HealthyProgramActivity's three annotated view fields to their views by id and routes
 * clicks on tv_check and tv_right to onViewClicked. It does this through debouncing listeners,
 * which drop rapid repeat taps. unbind clears the fields and both listeners again.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class HealthyProgramActivity_ViewBinding implements Unbinder {
  private HealthyProgramActivity target;

  private View tvCheckView;
  private View tvRightView;

  @UiThread
  public HealthyProgramActivity_ViewBinding(HealthyProgramActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyProgramActivity_ViewBinding(final HealthyProgramActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type. The description string
    // appears in that error.
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.lvAdvices = Utils.findRequiredViewAsType(source, R.id.lv_advices, "field 'lvAdvices'", ListView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    HealthyProgramActivity target = this.target;
    // A second unbind throws. The target is nulled first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatient = null;
    target.lvAdvices = null;
    target.wv = null;

    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
