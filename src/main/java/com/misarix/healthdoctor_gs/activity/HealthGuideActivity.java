/*
 * Collects a symptom description and a guidance text for one account, and posts them together with
 * the signed-in doctor's id as an AccountSuggest request. init reads the target account id from
 * the intent and wires the title bar's right button to confrimGuide. The two input fields are
 * filled by the generated view binding. When the server answers true, the screen returns RESULT_OK
 * and closes, so the calling list can reload.
 */
package com.misarix.healthdoctor_gs.activity;

import android.text.TextUtils;
import android.util.TypedValue;

import butterknife.BindView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseTitleActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.http.RequestBodyUtils;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.request.AccountSuggest;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.misarix.healthdoctor_gs.widget.CountEditView;

import okhttp3.RequestBody;

import retrofit2.Response;

public class HealthGuideActivity extends GlhBaseTitleActivity {
    @BindView(R.id.et_symptom)
    CountEditView mEtSymptom;
    @BindView(R.id.et_guide)
    CountEditView mEtGuide;
    private long accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_guide;
    }

    @Override
    protected void init() {
        super.init();
        titleTv.setText("健康指导");
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        rightTv.setTextColor(getResources().getColor(R.color.text_theme));
        // Only a long extra under "data" is read here; a missing extra, or one of another type,
        // gives the default 0.
        accountId = getIntent().getLongExtra("data", 0);
        setRightText("确定", view -> confrimGuide());
    }

    private void confrimGuide() {
        String symptom = mEtSymptom.getText().toString().trim();
        String guide = mEtGuide.getText().toString().trim();
        // The checks run in order, so when both fields are blank only the symptom prompt shows.
        // Because of trim, input made only of spaces counts as blank.
        if (TextUtils.isEmpty(symptom)) {
            ToastUtils.Tip("请输入症状描述");
            return;
        }
        if (TextUtils.isEmpty(guide)) {
            ToastUtils.Tip("请输入解决方案");
            return;
        }
        AccountSuggest accountSuggest = new AccountSuggest();
        accountSuggest.doctorId = AccountManager.getInstance().getAccount().getId();
        accountSuggest.accountId = accountId;
        accountSuggest.symptom = symptom;
        accountSuggest.suggest = guide;
        RequestBody requestBody = RequestBodyUtils.toRequestBody(accountSuggest);
        HttpHelper.getInstance().accountSuggest(requestBody).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                // Only a true result closes the screen; false leaves it open with the entered text
                // and shows no message.
                if(response.body().getData()){
                    ToastUtils.Tip("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                // On failure only the message is shown, and the input stays, so pressing the
                // button sends the same request again.
                ToastUtils.Tip(msg);
            }
        });
    }
}
