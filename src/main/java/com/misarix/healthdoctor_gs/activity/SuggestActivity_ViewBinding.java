/*
 * Connects SuggestActivity's two fields and its commit button to views when constructed and
 * releases them in unbind. The one-argument constructor looks them up from the activity's decor
 * view, so setContentView must already have run.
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

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View btnCommitView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or has the wrong type; the string names the field in
    // that error.
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", EditText.class);
    target.tvNumberOfWords = Utils.findRequiredViewAsType(source, R.id.tv_number_of_words, "field 'tvNumberOfWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    // The debouncing listener ignores taps that come right after one it has handled, so a quick
    // double tap gives one validation and at most one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggest = null;
    target.tvNumberOfWords = null;

    // Removing the listener means the button no longer holds a reference to this binding or the
    // activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
