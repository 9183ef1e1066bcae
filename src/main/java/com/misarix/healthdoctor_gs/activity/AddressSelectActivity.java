package com.misarix.healthdoctor_gs.activity;

public class AddressSelectActivity extends BaseActivity {
}
