package com.misarix.healthdoctor_gs.activity;

public class DoctorSignPlatformActivity extends BaseActivity {
}
