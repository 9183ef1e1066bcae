/*
 * Connects TeamInfoEditActivity's etContent edit box and tvNum label to the layout's et_content
 * and tv_num views. The views are looked up in a given view or in the window's decor view. unbind
 * nulls both fields and may be called only once.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class TeamInfoEditActivity_ViewBinding implements Unbinder {
  private TeamInfoEditActivity target;

  @UiThread
  public TeamInfoEditActivity_ViewBinding(TeamInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInfoEditActivity_ViewBinding(TeamInfoEditActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoEditActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvNum = null;
  }
}
