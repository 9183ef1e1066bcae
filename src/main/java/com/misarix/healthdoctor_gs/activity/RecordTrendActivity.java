/*
 * Hosts a single RecordTrendFragment in fragment_container. It passes the fragment the POSITION
 * and ID extras under the same keys in its arguments.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.RecordTrendFragment;

/**
 * @description:趋势页
 */

public class RecordTrendActivity extends BaseCloseActivity {


    int position;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_trend);
        mTitleTx.setText("趋势");
        // POSITION defaults to 0 when it is absent. ID stays null when it is absent and is passed
        // on as null.
        position = getIntent().getIntExtra("POSITION", 0);
        id = getIntent().getStringExtra("ID");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        RecordTrendFragment fragment = new RecordTrendFragment();
        Bundle b = new Bundle();
        b.putInt("POSITION", position);
        b.putString("ID", id);
        fragment.setArguments(b);
        ft.add(R.id.fragment_container, fragment);
        ft.commit();
    }
}
