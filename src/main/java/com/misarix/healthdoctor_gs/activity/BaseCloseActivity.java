/*
 * A titled screen whose top-left button shows a close icon in place of the back arrow. The button
 * still calls onBackPressed, as it does in BaseUiActivity.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;

/**
 * 标题栏左边是关闭按钮的界面，标题由子类通过 mTitleTx 或 setTitle(CharSequence) 给出
 */
public class BaseCloseActivity extends BaseUiActivity {

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The icon can only be swapped after super.setContentView, because iv_back comes from the
        // base title bar layout.
        super.setContentView(layoutResID);
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.drawable.abc_ic_clear_material);
    }

    /**
     * Left empty on purpose, so a subclass may leave the title blank.
     */
    @Override
    public void setTitle(TextView title) {
    }
}
