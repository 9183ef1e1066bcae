package com.misarix.healthdoctor_gs.activity;

public class CitySelectActivity extends BaseActivity {
}
