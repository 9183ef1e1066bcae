package com.misarix.healthdoctor_gs.activity;

public class MyCertificationActivity extends BaseActivity {
}
