/*
 * Signs a doctor in with phone and password. login checks both fields and sends nlogin with the
 * origin constant and the push client id. It stores the returned token; getDoctorInfo then loads
 * and saves the account, marks the login done and switches to MainActivity. The register link
 * opens RegisterActivity for a result, and a returned "phone" prefills the phone box.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.igexin.sdk.PushManager;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.LoginInfo;
import com.misarix.healthdoctor_gs.bean.NLoginRequest;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * This is the request code for the registration screen, checked in onActivityResult.
     */
    private static final int REGISTER = 1;
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), REGISTER);
            }
        });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        // The password is trimmed too, so leading or trailing spaces are not sent.
        String password = etPassword.getText().toString().trim();
        // The empty checks run in order, so with both fields empty only the phone message shows.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.Tip("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.Tip("密码不能为空");
            return;
        }
        NLoginRequest request = new NLoginRequest();
        request.setOrigin(Constants.ORIGIN);
        request.setLoginName(phone);
        request.setPwd(password);
        // The push client id is read at login time and sent in the request as cid.
        request.setCid(PushManager.getInstance().getClientid(getApplicationContext()));
        HttpHelper.getInstance().nlogin(request).enqueue(new HTCallback<LoginInfo>() {
            @Override
            public void setDate(Response<BaseResponse<LoginInfo>> response) {
                // The token is stored before the doctor-info request starts, so the two calls run
                // one after the other, not in parallel.
                AccountManager.getInstance().setToken(response.body().getData().getToken());
                getDoctorInfo();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    // 获取医生信息后进入主页
    private void getDoctorInfo() {
        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setDate(Response<BaseResponse<Account>> response) {
                AccountManager.getInstance().saveAccount(response.body().getData());
                // The account is saved before LoginSucess is called, and both happen before
                // MainActivity starts.
                AccountManager.getInstance().LoginSucess();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish removes the login screen, so going back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                // If this second step fails, the token stays stored while the screen stays open
                // showing only the error.
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful registration that returns data fills the phone box; a cancel leaves it
        // as it was.
        if (requestCode == REGISTER && resultCode == RESULT_OK && data != null) {
            etPhone.setText(data.getStringExtra("phone"));
        }
    }
}
