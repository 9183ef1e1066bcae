/*
 * Fetches a resident's detail using the String id from the intent's "ID" extra. It adds one
 * labelled text row per field to ll_info, in a fixed order from name down to medical history.
 * Medical history goes through Dictionary.getName before it is shown. The rows are built only in
 * the success callback.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.UserBaseDetail;
import com.misarix.healthdoctor_gs.constant.Dictionary;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

/**
 * A resident's base profile ("ID" String), from getUserDetail.
 */
public class PatientInfoActivity extends BaseUiActivity {

    LinearLayout llInfo;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("基础信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_patient_info);
        llInfo = findViewById(R.id.ll_info);
        HttpHelper.getInstance().getUserDetail(getIntent().getStringExtra("ID")).enqueue(new HTCallback<UserBaseDetail>() {
            @Override
            public void setDate(Response<BaseResponse<UserBaseDetail>> response) {
                UserBaseDetail detail = response.body().getData();
                // A reply with no data adds no rows, so the screen stays blank without a message.
                if (detail == null) return;
                addRow("姓名", detail.getUserName());
                addRow("性别", detail.getSex());
                addRow("出生日期", detail.getBirthday());
                addRow("身份证号", detail.getIdCard());
                addRow("联系电话", detail.getPhone());
                addRow("住址", detail.getAddress());
                // Dictionary.getName converts the stored value, so the raw value never reaches the
                // screen.
                addRow("既往病史", Dictionary.getName(detail.getMedicalHistory()));
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /**
     * Inflating with llInfo as parent and false gives the row the container's layout params
     * without attaching it, and addView attaches it afterwards. A null value prints as empty:
     * addRow("住址", null) shows "住址：".
     */
    void addRow(String label, String value) {
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_patient_info, llInfo, false);
        row.setText(label + "：" + (value == null ? "" : value));
        llInfo.addView(row);
    }
}
