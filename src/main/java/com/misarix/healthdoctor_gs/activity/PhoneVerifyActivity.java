package com.misarix.healthdoctor_gs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class PhoneVerifyActivity extends BaseActivity {
    EditText etPhone;
    EditText etVerifyCode;
    TextView tvGetCode;

    public void onViewClicked(View view) {
    }
}
