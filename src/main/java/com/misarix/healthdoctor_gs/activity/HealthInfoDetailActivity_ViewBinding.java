/*
 * Connects HealthInfoDetailActivity to its layout by filling the web view field and routing clicks
 * on the back icon to onViewClicked through a debouncing listener. unbind reverses both steps and
 * may run only once. The one-argument constructor searches the window's decor view.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class HealthInfoDetailActivity_ViewBinding implements Unbinder {
  private HealthInfoDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewIvBack;

  @UiThread
  public HealthInfoDetailActivity_ViewBinding(HealthInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInfoDetailActivity_ViewBinding(final HealthInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.comAcLayoutWebview = Utils.findRequiredViewAsType(source, R.id.com_ac_layout_webview, "field 'comAcLayoutWebview'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInfoDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comAcLayoutWebview = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener, which captures target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
