/*
 * Shows one resident's signing application and lets the doctor accept or reject it. onCreate reads
 * the account and application ids from the intent, wires the two buttons and loads the applicant
 * with getNewUserInfo. The loaded UserInfo is kept in info because answer needs its team id. Until
 * that load succeeds, both buttons do nothing. A successful answer clears the new-sign message
 * count, refreshes the contact list and closes the screen.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.UserInfo;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import static com.misarix.healthdoctor_gs.global.Constants.APPLYID;
import static com.misarix.healthdoctor_gs.global.Constants.ID;
import static com.misarix.healthdoctor_gs.global.Constants.NEW_SIGN_MESSAGE;

/**
 * A resident's signing application (ID: the account, APPLYID: the application): the applicant and
 * the answer, accept (state 2) or reject (state 4).
 */
public class ApplyContactActivity extends BaseUiActivity {

    /**
     * Both ids fall back to 0 when the intent lacks the extra, and that 0 is still sent to the
     * server.
     */
    long accountId;
    long applyId;
    /**
     * Stays null until getNewUserInfo succeeds with data; answer checks it before doing anything.
     */
    UserInfo info;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("签约申请");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apply_contact);
        accountId = getIntent().getLongExtra(ID, 0);
        applyId = getIntent().getLongExtra(APPLYID, 0);
        // Accepting sends state 2 and rejecting sends state 4; the same numbers choose the toast
        // in answer.
        findViewById(R.id.tv_agree).setOnClickListener(v -> answer(2));
        findViewById(R.id.tv_refuse).setOnClickListener(v -> answer(4));
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId + "");
        params.put("applyId", applyId + "");
        // The lookup sends both the account and the application id, while answer later sends only
        // the account id and the team id.
        HttpHelper.getInstance().getNewUserInfo(params).enqueue(new HTCallback<UserInfo>() {
            @Override
            public void setDate(Response<BaseResponse<UserInfo>> response) {
                info = response.body().getData();
                // An empty response leaves the views blank and info null, so neither button can
                // send an answer.
                if (info == null) return;
                ImageUtils.getInstance().loadPortraitRound(ApplyContactActivity.this, info.getHeadImg(), findViewById(R.id.iv_icon));
                ((TextView) findViewById(R.id.tv_name)).setText(info.getUserName());
                ((TextView) findViewById(R.id.tv_info)).setText(info.getSex() + "  " + info.getAge() + "岁");
                ((TextView) findViewById(R.id.tv_phone)).setText("电话：" + info.getPhone());
                ((TextView) findViewById(R.id.tv_address)).setText("地址：" + info.getAddress());
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    void answer(int state) {
        // Ignores taps made before the applicant has loaded, because the team id comes from info.
        if (info == null) return;
        // answerSign's parameters fill accountId, state and teamId in that order.
        HttpHelper.getInstance().answerSign(accountId, state, (int) info.getTeamId()).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                // Resets the new-sign message count to 0 once this application is answered.
                MessageNumManager.getInstance().messageUpdate(NEW_SIGN_MESSAGE, 0);
                // Reloads the contacts, so a resident who was just accepted shows up in the list.
                ContactManager.getInstance().refreshContact();
                ToastUtils.Tip(state == 2 ? "已同意签约" : "已拒绝签约");
                finish();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }
}
