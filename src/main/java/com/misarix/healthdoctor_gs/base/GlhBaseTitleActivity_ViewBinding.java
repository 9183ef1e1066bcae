/*
 * ButterKnife binding for GlhBaseTitleActivity. The constructor finds each title-bar view by id in
 * the source view and stores it in the matching public field, and unbind sets those fields back to
 * null. The one-argument constructor searches the window's decor view.
 */
package com.misarix.healthdoctor_gs.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class GlhBaseTitleActivity_ViewBinding implements Unbinder {
  private GlhBaseTitleActivity target;

  @UiThread
  public GlhBaseTitleActivity_ViewBinding(GlhBaseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlhBaseTitleActivity_ViewBinding(GlhBaseTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or has
    // another view type.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'leftImg'", ImageView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'rightImg'", ImageView.class);
    target.rightImg2 = Utils.findRequiredViewAsType(source, R.id.title_right_img2, "field 'rightImg2'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlhBaseTitleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.rightImg = null;
    target.rightImg2 = null;
    target.rightTv = null;
    target.titleTv = null;
  }
}
