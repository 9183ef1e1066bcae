/*
 * Binder that connects a SuifangEvaActivity to its star bar, detail text, comment box and submit
 * view, and releases them again. Construct it after the layout is set; any missing id or wrong
 * view class throws during construction. The submit view gets a debounced listener that calls
 * onViewClicked without the clicked view. unbind clears the three fields and the listener, and
 * throws if it is called again.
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

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_gs.R;

public class SuifangEvaActivity_ViewBinding implements Unbinder {
  private SuifangEvaActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity has no field for this view.
   */
  private View submitView;

  @UiThread
  public SuifangEvaActivity_ViewBinding(SuifangEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuifangEvaActivity_ViewBinding(final SuifangEvaActivity target, View source) {
    this.target = target;

    View view;
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuifangEvaActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starBar = null;
    target.tvDetail = null;
    target.etContent = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
