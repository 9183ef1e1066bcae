/*
 * Row of CheckBoxes shown as stars, built from the MyRatingBar attributes: how many stars, how
 * many start checked, the spacing, whether they can be tapped and the background resource for each
 * star. initView rebuilds every child from these fields, and setCountSelect changes the checked
 * count by rebuilding the row.
 */
package com.misarix.healthdoctor_gs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

public class MyRatingBar extends LinearLayout{

    private int countNum;//几颗星。
    private int countSelect;//默认选中几颗星
    private float dividerSize;//星星间隔大小
    private boolean canSelect;//是否可选
    private int stateResId;//星星图片资源

    /**
     * Only an attribute-taking constructor exists, so the bar is meant to be created from a
     * layout; missing attributes default to 5 stars, none checked, no spacing and not selectable.
     */
    public MyRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        countNum = typedArray.getInt(R.styleable.MyRatingBar_countNum, 5);
        countSelect = typedArray.getInt(R.styleable.MyRatingBar_countSelect, 0);
        dividerSize = typedArray.getDimension(R.styleable.MyRatingBar_dividerSize, 0);
        canSelect = typedArray.getBoolean(R.styleable.MyRatingBar_canSelect, false);
        stateResId = typedArray.getResourceId(R.styleable.MyRatingBar_stateResId, -1);
        typedArray.recycle();
        initView();
    }

    void initView() {
        // Existing children are cleared first, so each rebuild replaces the stars instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < countNum; i++) {
            CheckBox btn = new CheckBox(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // The first star gets only a right margin and the last only a left margin, so edges
            // have no spacing and the gap between neighbours is twice dividerSize; with
            // dividerSize 4px each gap is 8px. A single star takes the i == 0 branch and gets only
            // a right margin.
            if (i == 0 || i == countNum - 1) {
                if (i == 0) {
                    params.rightMargin = (int) dividerSize;
                } else if (i == countNum - 1) {
                    params.leftMargin = (int) dividerSize;
                }
            } else {
                params.leftMargin = (int) dividerSize;
                params.rightMargin = (int) dividerSize;
            }
            addView(btn, params);
            btn.setButtonDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent))); //取消checkbox的方框

            btn.setBackgroundResource(stateResId);
            // Stars with index below countSelect are checked; countSelect 3 checks the first three
            // of five.
            if (i + 1 <= countSelect) {
                btn.setChecked(true);
            }
            // When canSelect is false the disabled CheckBoxes ignore taps, so the shown rating
            // cannot be changed by the user.
            btn.setEnabled(canSelect); //如果不可选。设置按钮不可用。
        }
    }

    /**
     * Rebuilds all stars with the new checked count; other settings are kept from the fields.
     */
    public void setCountSelect(int countSelect) {
        this.countSelect = countSelect;
        initView();
    }

}
