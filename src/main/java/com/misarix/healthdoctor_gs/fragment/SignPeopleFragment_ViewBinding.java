/*
 * Connects SignPeopleFragment's recyclerView field to the R.id.recyclerView view inside source,
 * and clears the field again in unbind. findRequiredViewAsType fails at bind time when that view
 * is missing or has another type.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class SignPeopleFragment_ViewBinding implements Unbinder {
  private SignPeopleFragment target;

  @UiThread
  public SignPeopleFragment_ViewBinding(SignPeopleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPeopleFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
