/*
 * Butter Knife binding that assigns the single BridgeWebView field of MyPointActivity from a root
 * view and clears it on unbind.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // The decor view as root lets the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
