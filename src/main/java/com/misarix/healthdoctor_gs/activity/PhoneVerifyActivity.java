/*
 * Binds or changes the doctor's phone number on one screen. With no stored number, a single verify
 * press sends the typed number and code to bindPhone. With a stored number, the phone field is
 * locked to it: the first press only records that code in oldCode and clears the form for a new
 * number, and the second press checks the new number and sends both numbers and both codes to
 * changePhone. Either success shows a toast and closes the screen through Done.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.manager.PhoneNumManager;
import com.misarix.healthdoctor_gs.utils.TimerDown;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 手机号：没有手机号时直接绑定（bindPhone）；已有时先填原手机号的验证码，再填新手机号和它的验证码（changePhone）
 */
public class PhoneVerifyActivity extends BaseUiActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Read once in onCreate. An empty value selects bind mode for the whole life of the screen.
     */
    private String oldPhone;
    /** 原手机号的验证码；为 null 时还在第一步 */
    private String oldCode;
    private TimerDown timer;

    @Override
    public void setTitle(TextView tv) {
        tv.setText("手机号");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        ButterKnife.bind(this);
        oldPhone = AccountManager.getInstance().getAccount().getPhoneNumber();
        TextView tvStep = findViewById(R.id.tv_step);
        if (TextUtils.isEmpty(oldPhone)) {
            tvStep.setText("请绑定手机号");
            ((Button) findViewById(R.id.btn_verify)).setText("确定");
        } else {
            tvStep.setText("请验证原手机号");
            etPhone.setText(oldPhone);
            etPhone.setEnabled(false);
        }
    }

    /**
     * ButterKnife.bind in onCreate sends both clicks here.
     */
    @OnClick({R.id.tv_get_code, R.id.btn_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                HashMap<String, String> map = new HashMap<>();
                // The code is requested for whatever the field holds: the locked old number in the
                // first step, the new number in the second.
                map.put("phone", etPhone.getText().toString().trim());
                map.put("type", "2");
                // Each press creates a 60-second timer that ticks every second. The field keeps
                // only the latest one, and that is the one toNewPhone and onDestroy cancel.
                timer = new TimerDown(60000, 1000, tvGetCode);
                PhoneNumManager.getIdentifyCode2(map, timer);
                break;
            case R.id.btn_verify:
                String phone = etPhone.getText().toString().trim();
                String code = etVerifyCode.getText().toString().trim();
                // The checks run in order. An empty code stops every mode. Then comes bind mode,
                // then the first step. The format check only guards the second step, because in
                // the first step the field is locked to the stored number.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.Tip("请输入验证码");
                } else if (TextUtils.isEmpty(oldPhone)) {
                    HttpHelper.getInstance().bindPhone(phone, code).enqueue(new Done("绑定成功"));
                } else if (oldCode == null) {
                    toNewPhone(code);
                } else if (!PhoneNumManager.checkPhoneNumber(phone)) {
                    ToastUtils.Tip("请输入正确的手机号码");
                } else {
                    // changePhone 的参数依次填 ophone、ocode、nphone、ncode
                    HttpHelper.getInstance().changePhone(oldPhone, oldCode, phone, code).enqueue(new Done("手机号已更换"));
                }
                break;
        }
    }

    /** 第二步：填新手机号，倒计时重来 */
    private void toNewPhone(String code) {
        // Once oldCode is set, the next press takes the changePhone branch.
        oldCode = code;
        if (timer != null) {
            timer.cancel();
            // onFinish is called right after cancel, so the timer's end-of-countdown handling runs
            // now, not at the end of the full minute.
            timer.onFinish();
        }
        ((TextView) findViewById(R.id.tv_step)).setText("请输入新手机号");
        ((Button) findViewById(R.id.btn_verify)).setText("确定");
        etPhone.setEnabled(true);
        // Both fields are cleared, so the old number and its code are not sent as the new ones.
        etPhone.setText("");
        etVerifyCode.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last countdown started on this screen so it does not keep running after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Shared reply handler for bindPhone and changePhone. On success it shows the tip it was given
     * and closes the screen. On failure it shows the server's message and leaves the screen open
     * for another try.
     */
    private class Done extends HTCallback<Boolean> {
        private final String tip;

        Done(String tip) {
            this.tip = tip;
        }

        @Override
        public void setDate(Response<BaseResponse<Boolean>> response) {
            ToastUtils.Tip(tip);
            finish();
        }

        @Override
        public void setErrorMessage(String errorMessage) {
            ToastUtils.Tip(errorMessage);
        }
    }
}
