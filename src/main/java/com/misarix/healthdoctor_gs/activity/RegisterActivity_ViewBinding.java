/*
 * Binds RegisterActivity's four input fields, the finish button, the checkbox cb and the send view
 * to views by id. Clicks on btn_finish, tv_send and tv_register_protocol all go to the one
 * onViewClicked. For btn_finish and tv_send, a single lookup serves as both the field and the
 * click target; tv_register_protocol gets a click handler but no field. unbind sets the fields to
 * null, removes the three listeners and throws if called a second time.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View viewBtnFinish;

  private View viewTvSend;

  private View viewTvRegisterProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Views are searched under the decor view, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    // The description names both the field and the method, so a missing view reports both in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    // castView checks that the view found above is a Button before assigning it, and fails with
    // the field's name if it is not.
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    // The debouncing listener drops a click that follows right after another, so a double tap on
    // finish calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_register_protocol only takes clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onViewClicked'");
    viewTvRegisterProtocol = view;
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
    RegisterActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnFinish = null;
    target.cb = null;
    target.tvSend = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling the
    // unbound activity.
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvRegisterProtocol.setOnClickListener(null);
    viewTvRegisterProtocol = null;
  }
}
