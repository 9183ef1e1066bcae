/*
 * Sets up every activity of the app in a fixed order. It stores itself as _mActivity and context,
 * registers with AppManager, sets the layout from getLayoutId, binds views with ButterKnife and
 * then calls init. onDestroy removes it from AppManager again.
 */
package com.misarix.healthdoctor_gs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.misarix.healthdoctor_gs.global.AppManager;

/**
 * 基类：设置 getLayoutId() 的布局，绑定视图，然后调用 init()
 */
public abstract class GlhBaseActivity extends AppCompatActivity {
    protected Activity _mActivity;
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _mActivity = this;
        context = this;
        // Registered here and removed in onDestroy, so AppManager only holds activities that have
        // not been destroyed.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views it looks up only exist once the
        // layout is set.
        ButterKnife.bind(this);
        // init runs last, so subclasses can use the bound views and both fields.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
