/*
 * Shows the history of one health metric as two tabs, a list and a curve. The POSITION extra is
 * turned into a fromWhere code, for example 1 becomes 0, 2 stays 2, 4 becomes 7 and 5 becomes 6.
 * That code, MACHINE=true and the ID extra go into one Bundle that both tab fragments receive.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.CurveShowFragment;
import com.misarix.healthdoctor_gs.fragment.ListShowFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class HealthRecordDetailHistoryActivity extends BaseCloseActivity {


    /**
     * From the POSITION extra, 0 when absent. 0 matches no case below.
     */
    int position;
    String id;
    // true 时默认显示曲线页
    boolean isRight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_detail_history);

        mTitleTx.setText("历史记录");
        Intent intent = getIntent();
        position = intent.getIntExtra("POSITION",0);
        id = intent.getStringExtra("ID");
        isRight = intent.getBooleanExtra("IS_RIGHT",false);

        ViewPager viewPager = findViewById(R.id.viewpager);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        Bundle bundle = new Bundle();
        // A POSITION with no case, including the default 0, leaves fromWhere out of the Bundle
        // entirely.
        switch (position){

            case 2:
                bundle.putInt("fromWhere",2);
                break;
            case 1:
                bundle.putInt("fromWhere",0);
                break;
            case 4:
                bundle.putInt("fromWhere",7);
                break;
            case 5:
                bundle.putInt("fromWhere",6);
                break;
        }
        bundle.putBoolean("MACHINE",true);
        bundle.putString("ID",id);
        // Both fragments receive the same Bundle instance, so they get identical arguments.
        pages.add(FragmentPagerItem.of("列表",ListShowFragment.class,bundle));
        pages.add(FragmentPagerItem.of("曲线",CurveShowFragment.class,bundle));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),pages);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        // Called after the adapter is set. Index 1 is the curve tab because it was added second.
        if(isRight){
            viewPager.setCurrentItem(1);
        }
    }
}
