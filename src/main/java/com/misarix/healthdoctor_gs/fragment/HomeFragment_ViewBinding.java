/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each required view by id,
 * stores it in the fragment's field and routes clicks on the four tiles to onViewClicked. Each
 * lookup stops with an error naming the field if the view is missing or has the wrong type. unbind
 * must be called exactly once. It nulls every field it set and detaches the tile listeners, and a
 * second call throws.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.recyclerview.RecyclerViewHeader;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; nulling it in unbind is what marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * The tile views are kept so unbind can remove the click listeners it installed.
   */
  private View clickViewNewPlan;

  private View clickViewSolve;

  private View clickViewUnresolved;

  private View clickViewMyPatients;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // A view used for both a field and a click handler is found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rl_new_plan, "field 'rlNewPlan' and method 'onViewClicked'");
    target.rlNewPlan = Utils.castView(view, R.id.rl_new_plan, "field 'rlNewPlan'", RelativeLayout.class);
    clickViewNewPlan = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap opens a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_solve, "field 'rlSolve' and method 'onViewClicked'");
    target.rlSolve = Utils.castView(view, R.id.rl_solve, "field 'rlSolve'", RelativeLayout.class);
    clickViewSolve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnresolvedNum = Utils.findRequiredViewAsType(source, R.id.tv_unresolved_num, "field 'tvUnresolvedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unresolved, "field 'rlUnresolved' and method 'onViewClicked'");
    target.rlUnresolved = Utils.castView(view, R.id.rl_unresolved, "field 'rlUnresolved'", RelativeLayout.class);
    clickViewUnresolved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_patients, "field 'rlMyPatients' and method 'onViewClicked'");
    target.rlMyPatients = Utils.castView(view, R.id.rl_my_patients, "field 'rlMyPatients'", RelativeLayout.class);
    clickViewMyPatients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flUnresolvedNum = Utils.findRequiredViewAsType(source, R.id.fl_unresolved_num, "field 'flUnresolvedNum'", FrameLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind after the fields are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.banner = null;
    target.rlNewPlan = null;
    target.rlSolve = null;
    target.tvUnresolvedNum = null;
    target.rlUnresolved = null;
    target.rlMyPatients = null;
    target.flUnresolvedNum = null;
    target.header = null;
    target.sw = null;

    // Detaching the listeners drops the views' references to the listeners that call back into the
    // fragment.
    clickViewNewPlan.setOnClickListener(null);
    clickViewNewPlan = null;
    clickViewSolve.setOnClickListener(null);
    clickViewSolve = null;
    clickViewUnresolved.setOnClickListener(null);
    clickViewUnresolved = null;
    clickViewMyPatients.setOnClickListener(null);
    clickViewMyPatients = null;
  }
}
