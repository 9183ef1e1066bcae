/*
 * Generated-style binder that connects a SuifangActivity to the views of its layout and releases
 * them again. The constructor looks up every required view by id under one root, stores each into
 * the matching activity field, and gives twelve of them a debounced click listener that calls the
 * activity's onViewClicked with the clicked view. Those twelve listener views are also kept in
 * this object's own fields, because unbind needs them to detach the listeners. The order of use is
 * construct once, after the layout is set, then call unbind exactly once; a second unbind throws.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_gs.R;

public class SuifangActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null marks the binding
   * as already cleared.
   */
  private SuifangActivity target;

  /**
   * Each of the twelve View fields holds a view that got a click listener, kept only so unbind can
   * remove that listener.
   */
  private View tvRightView;

  private View tv1View;

  private View tv2View;

  private View tv7View;

  private View tv11View;

  private View tv13View;

  private View tv14View;

  private View tv16View;

  private View tv17View;

  private View tv18View;

  private View tv19View;

  /**
   * The back view has a listener but no activity field, so this reference is the only one the
   * binder holds to it.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so every id in the whole window can be found;
   * the layout must already be set, or the first required lookup fails.
   */
  @UiThread
  public SuifangActivity_ViewBinding(SuifangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuifangActivity_ViewBinding(final SuifangActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once as plain Views, then cast for
    // the field, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener from Butter Knife drops rapid repeat clicks, then passes the clicked
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only fill a field are found and cast in one call; a view with the right id but
    // another class throws instead of being stored.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivEmoj = Utils.findRequiredViewAsType(source, R.id.iv_emoj, "field 'ivEmoj'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // StarBarView comes from the star-bar library, so the layout at this id must use that class
    // for the cast to succeed.
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    // The tv_1 to tv_19 views that get listeners all share the same single onViewClicked handler
    // with tv_right and iv_back.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    // The et_ fields are bound as EditText, so the layout must use EditText or a subclass at each
    // of these ids.
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et_8, "field 'et8'", EditText.class);
    target.et9 = Utils.findRequiredViewAsType(source, R.id.et_9, "field 'et9'", EditText.class);
    target.et10 = Utils.findRequiredViewAsType(source, R.id.et_10, "field 'et10'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_11, "field 'tv11' and method 'onViewClicked'");
    target.tv11 = Utils.castView(view, R.id.tv_11, "field 'tv11'", TextView.class);
    tv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv11'", ImageView.class);
    target.et12 = Utils.findRequiredViewAsType(source, R.id.et_12, "field 'et12'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_13, "field 'tv13' and method 'onViewClicked'");
    target.tv13 = Utils.castView(view, R.id.tv_13, "field 'tv13'", TextView.class);
    tv13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv_13, "field 'iv13'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_14, "field 'tv14' and method 'onViewClicked'");
    target.tv14 = Utils.castView(view, R.id.tv_14, "field 'tv14'", TextView.class);
    tv14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv14 = Utils.findRequiredViewAsType(source, R.id.iv_14, "field 'iv14'", ImageView.class);
    target.et15 = Utils.findRequiredViewAsType(source, R.id.et_15, "field 'et15'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_16, "field 'tv16' and method 'onViewClicked'");
    target.tv16 = Utils.castView(view, R.id.tv_16, "field 'tv16'", TextView.class);
    tv16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv16 = Utils.findRequiredViewAsType(source, R.id.iv_16, "field 'iv16'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_17, "field 'tv17' and method 'onViewClicked'");
    target.tv17 = Utils.castView(view, R.id.tv_17, "field 'tv17'", TextView.class);
    tv17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv17 = Utils.findRequiredViewAsType(source, R.id.iv_17, "field 'iv17'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_18, "field 'tv18' and method 'onViewClicked'");
    target.tv18 = Utils.castView(view, R.id.tv_18, "field 'tv18'", TextView.class);
    tv18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv18 = Utils.findRequiredViewAsType(source, R.id.iv_18, "field 'iv18'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_19, "field 'tv19' and method 'onViewClicked'");
    target.tv19 = Utils.castView(view, R.id.tv_19, "field 'tv19'", TextView.class);
    tv19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv19 = Utils.findRequiredViewAsType(source, R.id.iv_19, "field 'iv19'", ImageView.class);
    target.et20 = Utils.findRequiredViewAsType(source, R.id.et_20, "field 'et20'", EditText.class);
    target.et21 = Utils.findRequiredViewAsType(source, R.id.et_21, "field 'et21'", EditText.class);
    target.et22 = Utils.findRequiredViewAsType(source, R.id.et_22, "field 'et22'", EditText.class);
    target.et23 = Utils.findRequiredViewAsType(source, R.id.et_23, "field 'et23'", EditText.class);
    target.et24 = Utils.findRequiredViewAsType(source, R.id.et_24, "field 'et24'", EditText.class);
    target.et25 = Utils.findRequiredViewAsType(source, R.id.et_25, "field 'et25'", EditText.class);
    target.et26 = Utils.findRequiredViewAsType(source, R.id.et_26, "field 'et26'", EditText.class);
    target.et27 = Utils.findRequiredViewAsType(source, R.id.et_27, "field 'et27'", EditText.class);
    target.et28 = Utils.findRequiredViewAsType(source, R.id.et_28, "field 'et28'", EditText.class);
    target.et29 = Utils.findRequiredViewAsType(source, R.id.et_29, "field 'et29'", EditText.class);
    // rlInfo is the last field bound; after it only the back view's listener is set.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    // Only the method text is passed here because the back view fills no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so any subclass overriding unbind has to call this one for the fields and
   * listeners to be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuifangActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so an unbind that fails partway still cannot be
    // repeated.
    this.target = null;

    // Clearing every view field stops the activity from holding views after unbinding; any later
    // use of these fields gets null.
    target.tvRight = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvDisease = null;
    target.tvCode = null;
    target.tvTime = null;
    target.ivEmoj = null;
    target.tvStatus = null;
    target.starBar = null;
    target.tvSuggest = null;
    target.llPingjia = null;
    target.tv1 = null;
    target.iv1 = null;
    target.tv2 = null;
    target.iv2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.tv7 = null;
    target.iv7 = null;
    target.et8 = null;
    target.et9 = null;
    target.et10 = null;
    target.tv11 = null;
    target.iv11 = null;
    target.et12 = null;
    target.tv13 = null;
    target.iv13 = null;
    target.tv14 = null;
    target.iv14 = null;
    target.et15 = null;
    target.tv16 = null;
    target.iv16 = null;
    target.tv17 = null;
    target.iv17 = null;
    target.tv18 = null;
    target.iv18 = null;
    target.tv19 = null;
    target.iv19 = null;
    target.et20 = null;
    target.et21 = null;
    target.et22 = null;
    target.et23 = null;
    target.et24 = null;
    target.et25 = null;
    target.et26 = null;
    target.et27 = null;
    target.et28 = null;
    target.et29 = null;
    target.rlInfo = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // listener calls into target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv11View.setOnClickListener(null);
    tv11View = null;
    tv13View.setOnClickListener(null);
    tv13View = null;
    tv14View.setOnClickListener(null);
    tv14View = null;
    tv16View.setOnClickListener(null);
    tv16View = null;
    tv17View.setOnClickListener(null);
    tv17View = null;
    tv18View.setOnClickListener(null);
    tv18View = null;
    tv19View.setOnClickListener(null);
    tv19View = null;
    // The back view is released last, the same as the other listener views, and then no view
    // references remain in this binder.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
