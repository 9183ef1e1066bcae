/*
 * Binds HomeDoctorTeamDetailActivity's own views on top of those the base title-activity binding
 * already binds. The base constructor runs first with the same source. Then four views are looked
 * up and the submit view is wired to onViewClicked. unbind clears these, detaches the listener,
 * and only then lets the base binding clear its part.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseTitleActivity_ViewBinding;
import com.misarix.healthdoctor_gs.widget.RecyclerViewForScrollView;

public class HomeDoctorTeamDetailActivity_ViewBinding extends GlhBaseTitleActivity_ViewBinding {
  /**
   * This is kept separately from the base binding's reference so this class can null the fields
   * declared on the subclass type.
   */
  private HomeDoctorTeamDetailActivity target;

  private View viewTvSubmit;

  @UiThread
  public HomeDoctorTeamDetailActivity_ViewBinding(HomeDoctorTeamDetailActivity target) {
    // The decor view is the lookup root, so the base ids and the subclass ids must all be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDoctorTeamDetailActivity_ViewBinding(final HomeDoctorTeamDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.gvMember = Utils.findRequiredViewAsType(source, R.id.gv_member, "field 'gvMember'", RecyclerViewForScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The view is found as a plain View first, so the same instance can be cast into mTvSubmit and
    // also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDoctorTeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEdit = null;
    target.gvMember = null;
    target.etName = null;
    target.mTvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    // Calling the base last means its own already-cleared check runs after this one, and the base
    // fields are cleared after these.
    super.unbind();
  }
}
