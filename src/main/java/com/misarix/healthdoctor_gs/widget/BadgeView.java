/*
 * A TextView used as a count badge; setBadgeCount writes the capped number and shows or hides the
 * view in the same call.
 */
package com.misarix.healthdoctor_gs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标签页上的未读数角标，外观由布局给出
 */
public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the count (over 99 as "99+"); 0 hides the badge.
     */
    public void setBadgeCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        // Negative counts hide it too, since only counts above zero are shown.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
