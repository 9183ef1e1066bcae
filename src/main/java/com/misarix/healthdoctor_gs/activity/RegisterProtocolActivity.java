/*
 * Shows the user service agreement as a static page: it only loads the activity_register_protocol
 * layout and sets the fixed title, with no logic or data loading.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;

/**
 * 用户服务协议
 */
public class RegisterProtocolActivity extends BaseUiActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
    }

    @Override
    public void setTitle(TextView tv) {
        tv.setText("用户服务协议");
    }
}
