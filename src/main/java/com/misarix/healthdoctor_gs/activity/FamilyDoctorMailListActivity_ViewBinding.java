/*
 * Binds the search field of FamilyDoctorMailListActivity with ButterKnife. The constructor first
 * runs the base title binding, then looks up et_search in the given view, which is the window's
 * decor view by default. unbind clears the field and then the base bindings.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseTitleActivity_ViewBinding;

public class FamilyDoctorMailListActivity_ViewBinding extends GlhBaseTitleActivity_ViewBinding {
  private FamilyDoctorMailListActivity target;

  @UiThread
  public FamilyDoctorMailListActivity_ViewBinding(FamilyDoctorMailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDoctorMailListActivity_ViewBinding(FamilyDoctorMailListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    FamilyDoctorMailListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;

    super.unbind();
  }
}
