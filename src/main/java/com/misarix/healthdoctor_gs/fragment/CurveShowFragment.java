/*
 * Fetches the latest readings of one measurement in a single request and draws them as a curve,
 * while tvTip states how many points arrived. The "ID", "fromWhere" and "MACHINE" arguments select
 * the record and endpoint just as ListShowFragment does, but only page 1 of size COUNT is
 * requested. The response is reversed before drawing, so its last element is plotted leftmost.
 * CurveView splits each value on "/" into one line per part and scales every line against one
 * shared minimum and maximum.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CommonHistroyReponse;
import com.misarix.healthdoctor_gs.bean.HistoryCheckRequest;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The latest values of one measurement as a curve, oldest on the left; same arguments as
 * ListShowFragment.
 */
public class CurveShowFragment extends BaseFragment {

    /**
     * Page size of the one request; at most this many points are plotted.
     */
    private static final int COUNT = 30;
    private TextView tvTip;
    private CurveView curve;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_curve_show, container, false);
        tvTip = view.findViewById(R.id.tv_tip);
        // The curve view is created in code and placed inside the fl_curve frame from the layout.
        curve = new CurveView(getActivity());
        ((FrameLayout) view.findViewById(R.id.fl_curve)).addView(curve);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "ID" is stored as a String and parsed here; a non-numeric value throws
        // NumberFormatException.
        HistoryCheckRequest request = new HistoryCheckRequest(Long.parseLong(getArguments().getString("ID")),
                getArguments().getInt("fromWhere"), 1, COUNT);
        // Both endpoints take the same request; "MACHINE" true reads the device records, false the
        // resident's own checks.
        Call<BaseResponse<List<CommonHistroyReponse>>> call = getArguments().getBoolean("MACHINE")
                ? HttpHelper.getInstance().getHistroyRecordInfo(request)
                : HttpHelper.getInstance().getHistroyInfo(request);
        call.enqueue(new HTCallback<List<CommonHistroyReponse>>() {
            @Override
            public void setDate(Response<BaseResponse<List<CommonHistroyReponse>>> response) {
                // If the view was destroyed before the response arrived, tvTip and curve belong to
                // a dead view, so the result is dropped.
                if (getView() == null) return;
                List<CommonHistroyReponse> list = response.body().getData();
                List<CommonHistroyReponse> points = new ArrayList<>();
                if (list != null) {
                    // Walking from the end reverses the order, e.g. [c, b, a] becomes [a, b, c]; a
                    // null list leaves points empty.
                    for (int i = list.size() - 1; i >= 0; i--) points.add(list.get(i));
                }
                // An empty result shows "暂无数据"; otherwise the count, e.g. 12 points give "最近12次".
                tvTip.setText(points.isEmpty() ? "暂无数据" : "最近" + points.size() + "次");
                curve.setPoints(points);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /**
     * Draws one line per part of the values ("120/80" gives two), each point labelled with its
     * value and date. The labels are also its content description.
     */
    static class CurveView extends View {
        /**
         * Color by part index; the modulo makes a third part reuse the first color.
         */
        private static final int[] COLORS = {Color.parseColor("#3ab0bb"), Color.parseColor("#f08c5a")};
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> labels = new ArrayList<>();
        private final List<String> dates = new ArrayList<>();
        /**
         * values, labels and dates are index-aligned, one entry per point; arrays in values may
         * differ in length from point to point.
         */
        private final List<float[]> values = new ArrayList<>();

        CurveView(Context context) {
            super(context);
        }

        void setPoints(List<CommonHistroyReponse> points) {
            labels.clear();
            dates.clear();
            values.clear();
            for (CommonHistroyReponse p : points) {
                // A null value yields zero parts, so the point keeps its date label but gets no
                // dots.
                String[] parts = p.value == null ? new String[0] : p.value.split("/");
                float[] v = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    try {
                        v[i] = Float.parseFloat(parts[i].trim());
                    } catch (NumberFormatException e) {
                        // NaN marks a part that is not a number; onDraw leaves NaN out of the
                        // range, the dots and the connecting lines.
                        v[i] = Float.NaN;
                    }
                }
                values.add(v);
                labels.add(p.value);
                String time = p.checkTime == null ? "" : p.checkTime;
                // For a time such as "yyyy-MM-dd HH:mm" the substring keeps "MM-dd"; shorter
                // strings are used whole.
                dates.add(time.length() >= 10 ? time.substring(5, 10) : time);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < labels.size(); i++) {
                // Pairs are "date value", joined by a full-width comma, e.g. "MM-dd 120/80，MM-dd
                // 118/76".
                sb.append(i == 0 ? "" : "，").append(dates.get(i)).append(" ").append(labels.get(i));
            }
            setContentDescription(sb.toString());
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float density = getResources().getDisplayMetrics().density;
            // 32dp of padding on every side; w and h are the plot area inside it.
            float pad = 32 * density;
            float w = getWidth() - 2 * pad;
            float h = getHeight() - 2 * pad;
            paint.setTextSize(11 * density);
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            // The two axes are drawn before the early return, so an empty chart still shows them.
            canvas.drawLine(pad, pad + h, pad + w, pad + h, paint);
            canvas.drawLine(pad, pad, pad, pad + h, paint);
            // Nothing more is drawn without data or when padding leaves no room.
            if (values.isEmpty() || w <= 0 || h <= 0) return;
            // One minimum and maximum across all parts, so both lines of "120/80" share one
            // vertical scale.
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            int lines = 0;
            for (float[] v : values) {
                lines = Math.max(lines, v.length);
                for (float f : v) {
                    if (Float.isNaN(f)) continue;
                    min = Math.min(min, f);
                    max = Math.max(max, f);
                }
            }
            // If every part was NaN, min stays above max and no points are drawn.
            if (min > max) return;
            // A range of 1 when all values are equal avoids dividing by zero; those points then
            // sit on the bottom axis.
            float range = max - min == 0 ? 1 : max - min;
            // Points are spaced evenly across the width; a single point gets step 0 and sits on
            // the left axis.
            float step = values.size() > 1 ? w / (values.size() - 1) : 0;
            for (int i = 0; i < values.size(); i++) {
                float x = pad + step * i;
                paint.setColor(Color.GRAY);
                canvas.drawText(dates.get(i), x - 12 * density, pad + h + 16 * density, paint);
                for (int line = 0; line < values.get(i).length; line++) {
                    float f = values.get(i)[line];
                    if (Float.isNaN(f)) continue;
                    // Maps min to the bottom and max to the top: with min 80, max 120 and h 200,
                    // value 100 lands at pad + 100.
                    float y = pad + h - (f - min) / range * h;
                    paint.setColor(COLORS[line % COLORS.length]);
                    canvas.drawCircle(x, y, 3 * density, paint);
                    // The regex drops a trailing ".0", so 120.0 prints as "120" while 36.5 stays
                    // as it is.
                    canvas.drawText(String.valueOf(f).replaceAll("\\.0$", ""), x + 4 * density, y - 4 * density, paint);
                    // A segment back to the previous point is drawn only when that point has this
                    // part and it is a number; x - step is the previous point's x.
                    if (i > 0 && line < values.get(i - 1).length && !Float.isNaN(values.get(i - 1)[line])) {
                        float py = pad + h - (values.get(i - 1)[line] - min) / range * h;
                        canvas.drawLine(x - step, py, x, y, paint);
                    }
                }
            }
        }
    }
}
