/*
 * Wraps every subclass layout in a shared title bar with a back button, a title and an optional
 * right-hand text. setContentView builds the bar and then calls the subclass hooks
 * setTitle(TextView) and setTvRight in that order. Subclasses therefore must call setContentView
 * before they use mTitleTx.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;

/**
 * 带标题栏（返回、标题、右侧文字）的界面，子布局放进标题栏下的容器
 */
public abstract class BaseUiActivity extends BaseActivity {
    /**
     * Null until setContentView runs; the title bar's text view after that.
     */
    protected TextView mTitleTx;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The frame is inflated without a parent; it becomes the window content further down.
        View root = getLayoutInflater().inflate(R.layout.activity_base_ui, null);
        // The subclass layout is attached inside fl_content, so its views sit below the title bar
        // and findViewById still finds them.
        getLayoutInflater().inflate(layoutResID, root.findViewById(R.id.fl_content), true);
        super.setContentView(root);
        // Assigned before the hooks run, so both setTitle overloads can write to it.
        mTitleTx = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        setTitle(mTitleTx);
        setTvRight(findViewById(R.id.tv_right));
    }

    /**
     * 子类在这里写标题
     */
    public abstract void setTitle(TextView title);

    /**
     * 右侧文字，默认空着
     */
    public void setTvRight(TextView tvRight) {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // setTitle(CharSequence) may be called before setContentView; the guard then sets only the
        // window title.
        if (mTitleTx != null) {
            mTitleTx.setText(title);
        }
    }
}
