/*
 * Binds the viewpager and viewpagertab fields of NewContactListActivity2 to the views with those
 * ids. With no root given, it searches under the window's decor view. unbind sets both fields back
 * to null so the activity no longer holds the views.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewContactListActivity2_ViewBinding implements Unbinder {
  private NewContactListActivity2 target;

  @UiThread
  public NewContactListActivity2_ViewBinding(NewContactListActivity2 target) {
    // The activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContactListActivity2_ViewBinding(NewContactListActivity2 target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type. The quoted field name
    // appears in that failure message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContactListActivity2 target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.viewpagertab = null;
  }
}
