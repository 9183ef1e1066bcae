/*
 * Shows two pages of new-member entries, join requests and own invitations, each a
 * NewMemberListFragment told which list it is by an "ID" argument of 0 or 1. A custom two-tab
 * header stays in step with the pager: tapping a header calls setCurrentItem, and the page-change
 * listener calls switchTabs, which resets both tabs through clearCheck and highlights the chosen
 * one. Opening the screen also sends a NEW_MEMBER_MESSAGE update of -1 to MessageNumManager.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.constant.Constant;
import com.misarix.healthdoctor_gs.fragment.NewMemberListFragment;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;

import java.util.ArrayList;
import java.util.List;

public class NewMemberListActivity extends BaseUiActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("新的成员");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_team_list);
        ButterKnife.bind(this);
        // Runs on every onCreate, including recreation after a configuration change.
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_MEMBER_MESSAGE, -1);
        tv1.setText("申请加入");
        tv2.setText("我的邀请");

        NewMemberListFragment applyFragment=new NewMemberListFragment();
        Bundle applyArgs = new Bundle();
        // The ID argument is the only difference between the two fragments; their page index
        // follows the order they are added below.
        applyArgs.putInt("ID",0);
        applyFragment.setArguments(applyArgs);

        NewMemberListFragment inviteFragment = new NewMemberListFragment();
        Bundle inviteArgs = new Bundle();
        inviteArgs.putInt("ID",1);
        inviteFragment.setArguments(inviteArgs);

        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(applyFragment);
        adapter.addFragment(inviteFragment);
        viewpager.setAdapter(adapter);
        // The start page comes from CURRENT_ITEM, defaulting to 0. The listener is added
        // afterwards, so this jump does not call switchTabs; the tabs are marked here.
        viewpager.setCurrentItem(getIntent().getIntExtra(Constant.CURRENT_ITEM, 0));
        switchTabs(viewpager.getCurrentItem());

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void switchTabs(int item) {
        // Positions other than 0 and 1 change nothing, leaving the previous highlight in place.
        switch (item) {
            case 0:
                clearCheck();
                tv1.setTextColor(getResources().getColor(R.color.indicator_blue));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                clearCheck();
                tv2.setTextColor(getResources().getColor(R.color.indicator_blue));
                v2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_2:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Returns both tabs to the unselected colour and hides both underlines, so switchTabs can then
     * mark exactly one.
     */
    void clearCheck() {
        tv1.setTextColor(getResources().getColor(R.color.t3));
        tv2.setTextColor(getResources().getColor(R.color.t3));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
    }

    /**
     * Serves stored fragment instances in adding order; all are added before setAdapter because
     * the pager reads getCount when the adapter is attached.
     */
    static class CustomViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();

        public CustomViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
