/*
 * Shows one measurement of a record and links to its history. onCreateView binds two TextViews and
 * two clickable views that both open the history screen. onViewCreated stores POSITION, RECORDID
 * and ID in fields and requests the value, and the callback writes the value with its unit,
 * followed by check time, result, normal range and advice. toHistory forwards the same position
 * and id that the request used, so the history screen matches the shown measurement.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.HealthRecordDetailHistoryActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CommonHealthData;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

/**
 * One measurement of a device record: POSITION 1 血压, 2 血糖, 4 血氧, 5 心率 (the evaluation type).
 */
public class CommonHealthDataFragment extends BaseFragment {

    private int position;
    private long recordId;
    /**
     * Kept as the String from the arguments because toHistory passes it on unchanged; it is parsed
     * to a long only for the request.
     */
    private String id;
    private TextView tvValue;
    private TextView tvInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_common_health_data, container, false);
        tvValue = view.findViewById(R.id.tv_value);
        tvInfo = view.findViewById(R.id.tv_info);
        view.findViewById(R.id.tv_history).setOnClickListener(v -> toHistory(false));
        // Both open the same screen and differ only in the IS_RIGHT extra: false from tv_history,
        // true from tv_curve.
        view.findViewById(R.id.tv_curve).setOnClickListener(v -> toHistory(true));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = getArguments().getInt("POSITION");
        recordId = getArguments().getLong("RECORDID");
        id = getArguments().getString("ID");
        // Long.parseLong throws NumberFormatException if ID is missing or not numeric, before any
        // request is made.
        HttpHelper.getInstance().getHealthRecode(Long.parseLong(id), recordId, position).enqueue(new HTCallback<CommonHealthData>() {
            @Override
            public void setDate(Response<BaseResponse<CommonHealthData>> response) {
                CommonHealthData data = response.body().getData();
                // The reply may arrive after onDestroyView has cleared the views, so the callback
                // stops here instead of touching them.
                if (tvValue == null) return;
                if (data == null) {
                    tvValue.setText("本次未检测");
                    return;
                }
                // Value "5.6" with unit "mmol/L" shows as "5.6 mmol/L"; with a null unit only
                // "5.6" is shown, so "null" never appears after the value.
                tvValue.setText(data.unit == null ? data.value : data.value + " " + data.unit);
                // tvInfo needs no separate check, because it is set to null together with tvValue,
                // so the earlier check covers both.
                tvInfo.setText("检测时间：" + data.checkTime + "\n结果：" + data.result
                        + "\n参考范围：" + data.normalRange + "\n建议：" + data.advice);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /** isRight opens the history on its curve tab. */
    private void toHistory(boolean isRight) {
        Intent intent = new Intent(getActivity(), HealthRecordDetailHistoryActivity.class);
        intent.putExtra("POSITION", position);
        // This passes the original String ID, not the parsed long, so the history screen receives
        // the same extra type this fragment was given.
        intent.putExtra("ID", id);
        intent.putExtra("IS_RIGHT", isRight);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with tvValue so that late callbacks stop at the single null check.
        tvValue = null;
        tvInfo = null;
    }
}
