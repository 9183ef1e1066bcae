package com.misarix.healthdoctor_gs.activity;

public class DepartmentSelectActivity extends BaseActivity {
}
