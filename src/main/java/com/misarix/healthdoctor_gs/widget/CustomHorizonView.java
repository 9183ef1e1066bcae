/*
 * Draws a horizontal bar split into a blue part and a white part, with blueNum as the percentage
 * of the width that is blue. The two Paints are built once in init, onDraw reads the current size
 * on every draw, and setCurrentNum changes the percentage and requests a redraw.
 */
package com.misarix.healthdoctor_gs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.utils.DensityUtils;

public class CustomHorizonView extends View {

    /**
     * 控件的宽度和高度
     */
    private int mWidth;
    private int mHeight;

    private Paint paintBlue;
    private Paint paintWhite;
    /**进度值*/
    int blueNum=50;
    public CustomHorizonView(Context context) {
        this(context,null);
    }

    public CustomHorizonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomHorizonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }
    /**
     * Both paints fill and stroke with a 1dp stroke, so each rectangle is filled rather than
     * outlined.
     */
    void init(Context context) {
        paintBlue = new Paint();
        paintBlue.setColor(context.getResources().getColor(R.color.indicator_blue));
        paintBlue.setStrokeWidth(DensityUtils.dip2px(context, 1));
        paintBlue.setStyle(Paint.Style.FILL_AND_STROKE);

        paintWhite = new Paint();
        paintWhite.setColor(context.getResources().getColor(R.color.base_white));
        paintWhite.setStrokeWidth(DensityUtils.dip2px(context, 1));
        paintWhite.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are read on each draw, so the split follows any size change without a
        // separate layout hook.
        mWidth = getWidth();
        mHeight = getHeight();

        // Integer arithmetic multiplies before dividing, so a 301px width at 50 gives 15050 / 100
        // = 150, and the white rectangle covers 150 to 301.
        int splitWidth = mWidth*blueNum/100 ;
        RectF blue=new RectF(0,0,splitWidth,mHeight);
        RectF white=new RectF(splitWidth,0,mWidth,mHeight);

        canvas.drawRect(blue,paintBlue);
        canvas.drawRect(white,paintWhite);

    }
    /**
     * invalidate schedules onDraw, which recomputes the split from the new value.
     */
    public void setCurrentNum(int num){
        blueNum=num;
        invalidate();
    }
}
