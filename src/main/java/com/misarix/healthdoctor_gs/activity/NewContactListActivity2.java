/*
 * Shows two swipeable tabs, signed and cancelled residents, under a title bar, each page a
 * fragment class the pager adapter instantiates.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.DisSignPeopleFragment;
import com.misarix.healthdoctor_gs.fragment.SignPeopleFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class NewContactListActivity2 extends BaseUiActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("签约管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_new_contact_list2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Fragments are created from their classes in the order added, so the first tab holds
        // SignPeopleFragment and the second DisSignPeopleFragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("签约居民", SignPeopleFragment.class)
                .add("解约居民", DisSignPeopleFragment.class)
                .create());

        viewpager.setAdapter(adapter);
        // The tab strip reads titles and count from the pager's adapter when attached, so the
        // adapter is set first.
        viewpagertab.setViewPager(viewpager);
    }
}
