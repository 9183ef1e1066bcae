/*
 * Wires a PhoneVerifyActivity to its layout. The constructor looks up the phone and code inputs
 * and the get-code text, stores them in the activity's fields, and sends clicks on the get-code
 * text and the verify button to the activity's onViewClicked. The two clicked views are kept here
 * so that unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's view fields are null again.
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

import com.misarix.healthdoctor_gs.R;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  private View viewTvGetCode;

  private View viewBtnVerify;

  @UiThread
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must already be in
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // One lookup serves both the field and the click binding. A missing id throws, and the
    // description string names the member that needed it.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onViewClicked'");
    viewBtnVerify = view;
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
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetCode = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
  }
}
