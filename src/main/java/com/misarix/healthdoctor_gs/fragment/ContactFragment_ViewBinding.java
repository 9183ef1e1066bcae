/*
 * Fills ContactFragment's view fields from a root view and routes clicks on six views to the
 * fragment's onViewClicked, then undoes both in unbind. The constructor looks up each view by ID
 * through Butterknife's Utils, which throws when a required view is missing or has the wrong type;
 * the description string names the field or method for that error. Clicks go through
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the main
 * thread. unbind may be called once; a second call throws.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ContactFragment target;
  /**
   * These six fields hold the clickable views only so unbind can remove their listeners
   * afterwards.
   */
  private View clickViewLl1;
  private View clickViewLl2;
  private View clickViewRlSearch;
  private View clickViewTvResident;
  private View clickViewTvGroup;
  private View clickViewIvAdd;

  /**
   * Must run on the UI thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once as a plain View, cast into the fragment's
    // field, kept for unbinding, then given its listener.
    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", ListView.class);
    target.llResident = Utils.findRequiredViewAsType(source, R.id.ll_resident, "field 'llResident'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    // The description names both the field and the click method, so an error about a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_resident, "field 'tvResident' and method 'onViewClicked'");
    target.tvResident = Utils.castView(view, R.id.tv_resident, "field 'tvResident'", TextView.class);
    clickViewTvResident = view;
    // Every listener calls the same onViewClicked, so the fragment tells the source apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    clickViewTvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlEmptyResident = Utils.findRequiredViewAsType(source, R.id.rl_empty_resident, "field 'rlEmptyResident'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    clickViewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    clickViewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    // The field tv_foot is filled from the view with ID tv_all_num; the names differ, so a layout
    // change must keep that ID.
    target.tv_foot = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_foot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    clickViewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search row has a click handler but no fragment field, so this binding's field is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    clickViewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // After the first unbind target is null, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the bindings count as
    // released.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after unbinding.
    target.lv = null;
    target.lvGroup = null;
    target.llResident = null;
    target.llGroup = null;
    target.tvResident = null;
    target.tvGroup = null;
    target.rlEmptyResident = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tv_foot = null;
    target.ivAdd = null;

    // Removing each listener stops the views from keeping the anonymous listeners, which capture
    // target, alive.
    clickViewLl1.setOnClickListener(null);
    clickViewLl1 = null;
    clickViewLl2.setOnClickListener(null);
    clickViewLl2 = null;
    clickViewRlSearch.setOnClickListener(null);
    clickViewRlSearch = null;
    clickViewTvResident.setOnClickListener(null);
    clickViewTvResident = null;
    clickViewTvGroup.setOnClickListener(null);
    clickViewTvGroup = null;
    clickViewIvAdd.setOnClickListener(null);
    clickViewIvAdd = null;
  }
}
