/*
 * Makes a header view act as the top of a RecyclerView. attachTo wires three parts: an item
 * decoration that pushes row 0 down by the header's height, a scroll listener that moves the
 * header with the content, and a size listener that redoes the offsets.
 */
package com.misarix.healthdoctor_gs.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 盖在 RecyclerView 顶上的头部：列表第一项让出头部的高度，头部随列表一起滚动。
 * 布局里它与 RecyclerView 同在一个 FrameLayout/RelativeLayout 中，并写在 RecyclerView 之后
 */
public class RecyclerViewHeader extends RelativeLayout {
    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this once per list, because each call adds another decoration and another set of
     * listeners.
     */
    public void attachTo(final RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // getHeight is 0 before the header's first layout, so row 0 starts without a
                    // gap. The gap appears once the size listener below invalidates the
                    // decorations.
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The header moves up by the list's total scroll offset. After scrolling 120 px it
                // sits at -120, and it is out of view once the offset passes its height.
                setTranslationY(-rv.computeVerticalScrollOffset());
            }
        });
        // The first row's offset is the header's height, so it is measured again when that changes.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom - top != oldBottom - oldTop) {
                recyclerView.invalidateItemDecorations();
            }
        });
    }
}
