/*
 * Shows the body-composition result of one record as a single block of text. onCreateView only
 * inflates the layout and binds the TextView. onViewCreated reads RECORDID and ID from the
 * arguments and enqueues the request, and the callback writes either a not-tested notice or the
 * formatted values. onDestroyView clears the view reference, so a callback that arrives late sees
 * null and returns.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.BodyComposition;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

/**
 * 人体成分 of a device record.
 */
public class BodyCompositionFragment extends BaseFragment {

    private TextView tvBody;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_body_composition, container, false);
        tvBody = view.findViewById(R.id.tv_body);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long recordId = getArguments().getLong("RECORDID");
        // ID arrives as a String and is parsed here; a missing or non-numeric value throws
        // NumberFormatException.
        long id = Long.parseLong(getArguments().getString("ID"));
        HttpHelper.getInstance().getHealthBodyRecode(id, recordId).enqueue(new HTCallback<BodyComposition>() {
            @Override
            public void setDate(Response<BaseResponse<BodyComposition>> response) {
                BodyComposition b = response.body().getData();
                // The reply can arrive after onDestroyView has set tvBody to null; returning here
                // avoids writing to a view that is gone.
                if (tvBody == null) return;
                if (b == null) {
                    // A null data object means the record has no body-composition result, so a
                    // notice replaces the values.
                    tvBody.setText("本次未检测");
                    return;
                }
                // Any null field value is concatenated as the text "null" rather than being
                // skipped.
                tvBody.setText("检测时间：" + b.checkTime + "\n身高：" + b.height + " cm\n体重：" + b.weight
                        + " kg\nBMI：" + b.bmi + "\n体脂率：" + b.fatRate + "%\n肌肉率：" + b.muscleRate
                        + "%\n水分率：" + b.waterRate + "%\n建议：" + b.advice);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this reference is what lets the callback's null check detect a destroyed view.
        tvBody = null;
    }
}
