// Stand-in for StarBar (com.brioal.starbar): draws five stars filled up to the mark and lets a touch set it.
package com.brioal.starbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;
    private static final int FILL_COLOR = 0xFFFFB400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mStarDistance;
    private float mStarMark;
    private boolean mTouchable;
    private boolean mIntegerMark;
    private OnStarChangeListener mOnStarChangeListener;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Star size and gap are fixed here at 20 and 6 dp, and the stars are drawn as paths in
        // fixed colours. The library reads star size, spacing, count and star images from the XML
        // attributes; this stub hands attrs to View but otherwise ignores them.
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (20 * density);
        mStarDistance = (int) (6 * density);
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    /** Whole stars only: a mark is rounded up. */
    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        mStarMark = mIntegerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        if (mOnStarChangeListener != null) {
            mOnStarChangeListener.onStarChange(mStarMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mOnStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mStarSize * STAR_COUNT + mStarDistance * (STAR_COUNT - 1), widthMeasureSpec),
                resolveSize(mStarSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mStarSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (mStarSize + mStarDistance);
            starPath(left + r, r, r);
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + mStarSize * fill, mStarSize);
                mPaint.setColor(FILL_COLOR);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        mStar.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchable) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = mStarSize + mStarDistance;
            int index = (int) (event.getX() / step);
            float inStar = Math.min(1, (event.getX() - index * step) / mStarSize);
            setStarMark(index + inStar);
        }
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
