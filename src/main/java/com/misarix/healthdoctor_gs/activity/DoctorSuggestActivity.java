/*
 * Shows a form for the doctor's guidance opinion on one health programme record passed in the
 * intent. On opening, it sends upDataState for the record's id and ignores both outcomes. The
 * title bar's right-hand "提交" sends submitGuidanceOpinion with the trimmed text and closes the
 * screen on success.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.ProgrammeListRep;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

/**
 * 医生对一个健康方案写指导意见（"whoPar"）；打开即把方案标为已查看
 */
public class DoctorSuggestActivity extends BaseUiActivity {

    private ProgrammeListRep who;
    private EditText etOpinion;

    @Override
    public void setTitle(TextView view) {
        view.setText("指导意见");
    }

    @Override
    public void setTvRight(TextView view) {
        view.setText("提交");
        view.setTextColor(getResources().getColor(R.color._3ab0bb));
        view.setOnClickListener(v -> submit());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // who is read before anything uses it; both requests take its record id as a string, built
        // by concatenation.
        who = (ProgrammeListRep) getIntent().getSerializableExtra("whoPar");
        setContentView(R.layout.activity_doctor_suggest);
        etOpinion = findViewById(R.id.et_opinion);
        // The outcome is ignored: a failure here neither blocks writing an opinion nor shows a
        // message.
        HttpHelper.getInstance().upDataState("" + who.getRecordId()).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
            }

            @Override
            public void setErrorMessage(String msg) {
            }
        });
    }

    private void submit() {
        String opinion = etOpinion.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast.
        if (TextUtils.isEmpty(opinion)) {
            ToastUtils.Tip("请输入指导意见");
            return;
        }
        HttpHelper.getInstance().submitGuidanceOpinion("" + who.getRecordId(), opinion).enqueue(new HTCallback<String>() {
            @Override
            public void setDate(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("提交成功");
                finish();
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }
}
