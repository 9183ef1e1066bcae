/*
 * Binds the views of TeamDetailActivity's layout to its fields and sends clicks on four of them to
 * its onViewClicked method, then undoes all of it in unbind. The two-argument constructor looks up
 * each id under the given root view. The findRequiredView calls fail with an error naming the
 * field if a view is missing, and a cast fails if a view has the wrong type. The four private View
 * fields keep the click targets so that unbind can remove their listeners. A binding can be
 * cleared once; a second unbind throws.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.widget.CustomGridView;
import com.misarix.healthdoctor_gs.widget.CustomHorizonView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null and checks for null to detect
   * that it has already run.
   */
  private TeamDetailActivity target;

  /**
   * These references exist only so unbind can detach the listeners. tv_sign_out has no field on
   * the activity, so viewTvSignOut is the only handle to that view.
   */
  private View viewTvSign;
  private View viewTvAccept;
  private View viewTvReject;
  private View viewTvSignOut;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Searches the whole window. The activity's content view must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    // The quoted description is used only to build the error message when this lookup or its type
    // check fails.
    target.gvDoctor = Utils.findRequiredViewAsType(source, R.id.gv_doctor, "field 'gvDoctor'", CustomGridView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gv_tag, "field 'gvTag'", CustomGridView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CustomHorizonView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CustomHorizonView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    View view;
    // The view is found untyped first because it serves two bindings: a typed field through
    // castView, and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    // All four listeners call the same onViewClicked, so that method has to tell them apart by
    // v.getId(). The debouncing listener drops a click that arrives before it has re-enabled
    // itself, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    viewTvAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    viewTvReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'llBottom2'", LinearLayout.class);
    target.llBottom3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_3, "field 'llBottom3'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // This id is bound only for clicks, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onViewClicked'");
    viewTvSignOut = view;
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
    TeamDetailActivity target = this.target;
    // Throwing here makes a repeated unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDoctor = null;
    target.tvSkill = null;
    target.tvInfo = null;
    target.gvTag = null;
    target.starBar = null;
    target.cv1 = null;
    target.tvNum1 = null;
    target.cv2 = null;
    target.tvNum2 = null;
    target.tvStar = null;
    target.tvTop = null;
    target.tvSign = null;
    target.llBottom1 = null;
    target.tvAccept = null;
    target.tvReject = null;
    target.llBottom2 = null;
    target.llBottom3 = null;
    target.llError = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvAccept.setOnClickListener(null);
    viewTvAccept = null;
    viewTvReject.setOnClickListener(null);
    viewTvReject = null;
    viewTvSignOut.setOnClickListener(null);
    viewTvSignOut = null;
  }
}
