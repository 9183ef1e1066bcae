/*
 * Shows one record's detailed report as five swipeable tabs. The RECORDID extra (0 when absent)
 * and the ID extra are copied into a Bundle for each tab. The four CommonHealthDataFragment tabs
 * also get a POSITION value (1, 2, 4 or 5) that picks their data, while the body-composition tab
 * uses BodyCompositionFragment and carries no POSITION.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.BodyCompositionFragment;
import com.misarix.healthdoctor_gs.fragment.CommonHealthDataFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class HealthRecordDetailActivity extends BaseCloseActivity {

    long recordId;
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_detail);

        recordId = getIntent().getLongExtra("RECORDID",0);
        id = getIntent().getStringExtra("ID");
        mTitleTx.setText("详细报告");

        ViewPager viewPager = findViewById(R.id.viewpager);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);

        // Tab order is blood pressure, glucose, body composition, oxygen, heart rate. POSITION
        // follows the data kind rather than the tab index, for example the oxygen tab is index 3
        // but has POSITION 4.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        Bundle xueya = new Bundle();
        xueya.putInt("POSITION",1);
        xueya.putLong("RECORDID",recordId);
        xueya.putString("ID",id);

        Bundle xuetang = new Bundle();
        xuetang.putInt("POSITION",2);
        xuetang.putLong("RECORDID",recordId);
        xuetang.putString("ID",id);

        Bundle xueyang = new Bundle();
        xueyang.putInt("POSITION",4);
        xueyang.putLong("RECORDID",recordId);
        xueyang.putString("ID",id);

        Bundle xinlv = new Bundle();
        xinlv.putInt("POSITION",5);
        xinlv.putLong("RECORDID",recordId);
        xinlv.putString("ID",id);

        // Has only the record and account ids because its fragment class is separate and needs no
        // POSITION.
        Bundle rentitucheng = new Bundle();
        rentitucheng.putLong("RECORDID",recordId);
        rentitucheng.putString("ID",id);

        pages.add(FragmentPagerItem.of("血压",CommonHealthDataFragment.class,xueya));
        pages.add(FragmentPagerItem.of("血糖",CommonHealthDataFragment.class,xuetang));
        pages.add(FragmentPagerItem.of("人体成分",BodyCompositionFragment.class,rentitucheng));
        pages.add(FragmentPagerItem.of("血氧",CommonHealthDataFragment.class,xueyang));
        pages.add(FragmentPagerItem.of("心率",CommonHealthDataFragment.class,xinlv));



        // The adapter creates each fragment from its class and passes its Bundle as the arguments.
        // setViewPager then links the tab strip to the pager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),pages);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

    }
}
