package com.misarix.healthdoctor_gs.activity;

public class MyInfoActivity extends BaseActivity {
}
