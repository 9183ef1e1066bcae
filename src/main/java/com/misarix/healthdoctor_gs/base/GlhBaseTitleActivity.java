/*
 * Activity base that wraps every content layout in a shared title bar. setContentView inflates
 * activity_base_title, puts the given layout into its child container and installs the combined
 * tree, so the ButterKnife-bound title views exist beside the child's views. init shows the
 * activity title and makes the back icon call onBackPressed. The other methods show and fill in
 * the title text and the right-hand text or icons when asked.
 */
package com.misarix.healthdoctor_gs.base;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misarix.healthdoctor_gs.R;

/**
 * 带标题栏的Activity，子布局放入标题布局的容器中
 */
public abstract class GlhBaseTitleActivity extends GlhBaseActivity {
    @BindView(R.id.title_right_tv)
    public TextView rightTv;

    @BindView(R.id.tv_title)
    public TextView titleTv;
    @BindView(R.id.iv_back)
    public ImageView leftImg;

    @BindView(R.id.title_right_img)
    public ImageView rightImg;

    @BindView(R.id.title_right_img2)
    public ImageView rightImg2;


    @Override
    @SuppressLint("InflateParams")
    public void setContentView(@LayoutRes int layoutResID) {
        // It is inflated with no parent because it becomes the root view passed to
        // super.setContentView.
        ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base_title, null);
        // Inflating with contentView as parent but without attaching lets the child's layout
        // attributes resolve; the child is then added to the inner container instead.
        View childView = getLayoutInflater().inflate(layoutResID, contentView, false);
        ViewGroup childContainer = contentView.findViewById(R.id.fl_activity_child_container);
        childContainer.addView(childView);
        super.setContentView(contentView);
    }

    @Override
    protected void init() {
        // The title view is set only when the activity title is non-empty; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(getTitle())) titleTv.setText(getTitle());
        leftImg.setOnClickListener(v -> onBackPressed());
    }

    protected void setTitleText(String name) {
        titleTv.setText(name);
    }

    protected void setRightText(String name) {
        setRightText(name, null);
    }

    protected void setRightText(String name, View.OnClickListener listener) {
        // Null or empty text leaves the right text view hidden and unchanged. The listener is set
        // only when non-null, so an earlier one stays in place.
        if (TextUtils.isEmpty(name)) return;
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(name);
        if (listener != null) rightTv.setOnClickListener(listener);
    }

    /**
     * Passing a null listener clears any earlier click handler on the icon.
     */
    protected void setRightDrawableResource(int resId, View.OnClickListener listener) {
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(resId);
        rightImg.setOnClickListener(listener);
    }

    protected void setRightDrawableResource2(int resId, View.OnClickListener listener) {
        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setImageResource(resId);
        rightImg2.setOnClickListener(listener);
    }
}
