// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider): a 1px line under each row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * By default the library draws the theme's listDivider drawable at that drawable's height, and
     * its builder can set a colour, size or drawable; here the line is always this grey at one
     * pixel.
     */
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    private static final int DIVIDER_SIZE = 1;

    private final Paint mPaint = new Paint();
    private final int mLeftMargin;
    private final int mRightMargin;
    private final VisibilityProvider mVisibilityProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        mLeftMargin = builder.leftMargin;
        mRightMargin = builder.rightMargin;
        mVisibilityProvider = builder.visibilityProvider;
        mPaint.setColor(DIVIDER_COLOR);
    }

    // The last row never gets a divider, as in the library's default.
    private boolean hidden(int position, RecyclerView parent) {
        return position == RecyclerView.NO_POSITION
                || position >= parent.getAdapter().getItemCount() - 1
                || (mVisibilityProvider != null && mVisibilityProvider.shouldHideDivider(position, parent));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hidden(position, parent) ? 0 : DIVIDER_SIZE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hidden(parent.getChildAdapterPosition(child), parent)) continue;
            int top = child.getBottom();
            c.drawRect(child.getLeft() + mLeftMargin, top, child.getRight() - mRightMargin, top + DIVIDER_SIZE, mPaint);
        }
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public static class Builder {
        private final Context context;
        private int leftMargin;
        private int rightMargin;
        private VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            leftMargin = context.getResources().getDimensionPixelSize(leftMarginId);
            rightMargin = context.getResources().getDimensionPixelSize(rightMarginId);
            return this;
        }

        public Builder visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
