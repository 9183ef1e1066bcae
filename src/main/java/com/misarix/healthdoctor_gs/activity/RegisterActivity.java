/*
 * Runs account sign-up by phone number. Tapping send checks the phone length and asks
 * PhoneNumManager for a code, with a TimerDown tied to the send text. Tapping finish runs
 * checkRegister and, if every rule passes, posts a RegisterRequest through HttpHelper. A success
 * response returns the phone number to the caller as the activity result and closes the screen,
 * while other outcomes only show a toast. The agreement checkbox is mirrored into the checked
 * field, which checkRegister reads.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.RegisterRequest;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.PhoneNumManager;
import com.misarix.healthdoctor_gs.utils.LoadingView;
import com.misarix.healthdoctor_gs.utils.RegularHelper;
import com.misarix.healthdoctor_gs.utils.TimerDown;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description: 注册界面
 */

public class RegisterActivity extends BaseUiActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Kept in step with cb through its change listener. It starts false, so agreement counts as
     * missing until the box reports a change.
     */
    private boolean checked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });

    }

    @Override
    public void setTitle(TextView tv) {
        tv.setText("注册");
    }

    @OnClick({R.id.btn_finish, R.id.tv_register_protocol, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Validation runs before the loading view appears, so a rejected form never shows
                // it.
                if (!checkRegister()) {
                    return;
                }
                LoadingView.show(this);
                RegisterRequest registerRequest = new RegisterRequest();
                registerRequest.setLoginName(etPhone.getText().toString().trim());
                // The code is sent as typed, without the trim that is used when validating it.
                registerRequest.setMcode(etCode.getText().toString());
                registerRequest.setLoginPwd(etPassword.getText().toString().trim());
                registerRequest.setOrigin("ANDROIDAPP");
                // The call is asynchronous. Both callbacks hide the loading view first, so it
                // closes on every outcome.
                HttpHelper.getInstance().register(registerRequest).enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        LoadingView.hide();
                        // Success needs a body whose result equals Constants.STATUS_SUCCESS. A
                        // body with any other result shows the server's error message. A missing
                        // body, as Retrofit gives for a non-2xx response, shows the generic
                        // failure toast.
                        if (response.body() != null && response.body().getResult() == Constants.STATUS_SUCCESS) {
                            ToastUtils.Tip("注册成功");
                            Intent intent = new Intent();
                            intent.putExtra("phone", etPhone.getText().toString().trim());
                            // The caller reads the registered number from the phone extra of a
                            // RESULT_OK result.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (response.body() != null) {
                            ToastUtils.Tip(response.body().getError().getMessage());
                        } else {
                            ToastUtils.Tip("注册失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        LoadingView.hide();
                        ToastUtils.Tip("注册失败");
                    }
                });
                break;
            case R.id.tv_register_protocol:
                Intent intent = new Intent(this, RegisterProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_send:
                // Only the length rule gates sending, so no code request goes out unless the phone
                // entry has 11 characters.
                if (!checkPhone()) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", etPhone.getText().toString().trim());
                params.put("type", "2");
                PhoneNumManager.getIdentifyCode2(params, new TimerDown(60000, 1000, tvSend));
                break;
        }
    }

    public boolean checkPhone() {
        // Length is counted after trimming. Ten digits plus trailing spaces still fail, while any
        // 11 characters pass, whether or not they are digits.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.Tip("请检查手机号");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Rules run in a fixed order and stop at the first failure, each with its own toast: phone
     * length, non-empty code, both passwords non-empty, password format, matching passwords, then
     * agreement. Only the first failing rule is reported.
     */
    public boolean checkRegister() {
        if (!checkPhone()) {
            return false;
        }
        // A code made only of spaces counts as empty.
        if (etCode.getText().toString() == null || etCode.getText().toString().trim().length() == 0) {
            ToastUtils.Tip("验证码不能为空");
            return false;
        }

        // Both passwords are compared trimmed, so surrounding spaces are ignored. The trimmed
        // text is what gets sent.
        String pw = etPassword.getText().toString().trim();
        String pwConfirm = etPasswordConfirm.getText().toString().trim();
        if (pw.length() == 0 || pwConfirm.length() == 0) {
            ToastUtils.Tip("密码不能为空");
            return false;
        }

        // Only the first password is checked for format. The confirmation just has to equal it
        // after trimming.
        if (!RegularHelper.isPassword(etPassword.getText().toString().trim())) {
            ToastUtils.Tip("密码格式不对哦");
            return false;
        }


        if (!pw.equals(pwConfirm)) {
            ToastUtils.Tip("两次输入密码应该一致");
            return false;
        }

        if (!checked) {
            ToastUtils.Tip("请同意服务协议");
            return false;

        }
        return true;
    }


}
