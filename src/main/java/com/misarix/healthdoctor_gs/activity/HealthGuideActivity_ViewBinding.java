/*
 * Binds the two CountEditView fields of HealthGuideActivity by view id, after the base title-bar
 * bindings, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType throws if an id is absent or the view has a different type.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseTitleActivity_ViewBinding;
import com.misarix.healthdoctor_gs.widget.CountEditView;

public class HealthGuideActivity_ViewBinding extends GlhBaseTitleActivity_ViewBinding {
  private HealthGuideActivity target;

  @UiThread
  public HealthGuideActivity_ViewBinding(HealthGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthGuideActivity_ViewBinding(HealthGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtSymptom = Utils.findRequiredViewAsType(source, R.id.et_symptom, "field 'mEtSymptom'", CountEditView.class);
    target.mEtGuide = Utils.findRequiredViewAsType(source, R.id.et_guide, "field 'mEtGuide'", CountEditView.class);
  }

  @Override
  public void unbind() {
    HealthGuideActivity target = this.target;
    // A second unbind throws instead of clearing twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSymptom = null;
    target.mEtGuide = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
