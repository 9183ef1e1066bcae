package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.MyOrderListFragment;
import com.misarix.healthdoctor_gs.fragment.ReservationMessageFragment;
import com.misarix.healthdoctor_gs.fragment.SystemMessageListFragment;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The doctor's messages: system messages, reservation messages and his service orders, one tab each.
 */
public class MessageActivity extends BaseUiActivity {

    @Override
    public void setTitle(TextView title) {
        title.setText("消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same tab strip and pager as the health news.
        setContentView(R.layout.activity_health_info);
        ViewPager viewPager = findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("系统消息", SystemMessageListFragment.class)
                .add("预约消息", ReservationMessageFragment.class)
                .add("我的服务", MyOrderListFragment.class)
                .create();
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        viewPagerTab.setViewPager(viewPager);
        // The system messages are read now: the badge's flag goes off.
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_SYS_MESSAGE, 0);
    }
}
