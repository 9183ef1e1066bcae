/*
 * Connects RecordTrendFragment to its layout: the constructor looks up the WebView and time
 * TextView from the source view and assigns them to the fragment's fields. It also attaches
 * debounced click listeners to the left and right arrow views, and both forward to
 * target.onViewClicked. unbind undoes all of it and may only run once, after the constructor.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_gs.R;

public class RecordTrendFragment_ViewBinding implements Unbinder
{
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
     */
    private RecordTrendFragment target;

    /**
     * The arrow views are kept only so unbind can detach their listeners.
     */
    private View viewIvLeft;
    private View viewIvRight;

    @UiThread
    public RecordTrendFragment_ViewBinding(final RecordTrendFragment target, View source)
    {
        this.target = target;

        View view;
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RecordTrendFragment target = this.target;
        // A second unbind fails loudly here instead of with a NullPointerException on the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv = null;
        target.tvTime = null;

        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
