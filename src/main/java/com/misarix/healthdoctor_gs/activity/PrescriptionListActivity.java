/*
 * Shows a two-page pager of prescription lists for one patient and team, with a custom two-tab
 * header above it. onCreate reads the ID and TEAM_ID extras, passes them to both page fragments
 * and picks the start page. After that, taps on the header rows move the pager. The pager's
 * page-selected callback then repaints the header through switchTabs, so the header follows the
 * pager's page rather than the taps themselves.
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
import com.misarix.healthdoctor_gs.fragment.PrescriptionApplyListFragment;
import com.misarix.healthdoctor_gs.fragment.PrescriptionListFragment;
import com.misarix.healthdoctor_gs.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 慢病长开药申请列表
 */
public class PrescriptionListActivity extends BaseUiActivity {

    /**
     * Parsed from string extras, not int extras, so callers must send both values as decimal
     * strings.
     */
    int id, teamId;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.bv_1)
    BadgeView bv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.bv_2)
    BadgeView bv2;
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_list);
        ButterKnife.bind(this);

        // A missing or non-numeric extra makes Integer.parseInt throw, and onCreate fails.
        id = Integer.parseInt(getIntent().getStringExtra("ID"));
        teamId = Integer.parseInt(getIntent().getStringExtra("TEAM_ID"));

        viewPager = findViewById(R.id.viewpager);

        // The same Bundle instance becomes the arguments of both fragments.
        Bundle b = new Bundle();
        b.putInt("ID", id);
        b.putInt("TEAM_ID", teamId);

        PrescriptionApplyListFragment prescriptionApplyListFragment = new PrescriptionApplyListFragment();
        prescriptionApplyListFragment.setArguments(b);

        PrescriptionListFragment prescriptionListFragment = new PrescriptionListFragment();
        prescriptionListFragment.setArguments(b);

        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        // Insertion order sets the page positions: the apply list is page 0 and the other list is
        // page 1. This matches rl_1 and rl_2 in onViewClicked and cases 0 and 1 in switchTabs.
        // Both fragments are added before setAdapter, because the adapter's count is read from
        // this list.
        adapter.addFragment(prescriptionApplyListFragment);
        adapter.addFragment(prescriptionListFragment);
        viewPager.setAdapter(adapter);

        // Callers pick the start page with Constant.CURRENT_ITEM. Without it, page 0 shows. The
        // listener below comes later, so the tabs are marked here.
        int currentItem = getIntent().getIntExtra(Constant.CURRENT_ITEM, 0);
        viewPager.setCurrentItem(currentItem);
        // ViewPager clamps an out-of-range item, so reading back getCurrentItem keeps the tabs in
        // step. For example, a CURRENT_ITEM of 5 lands on page 1 and marks tab 2.
        switchTabs(viewPager.getCurrentItem());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchTabs(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void setTitle(TextView tv) {
        tv.setText("慢病长处方");

    }

    @OnClick({R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        // If the tapped page is already showing, no page-selected callback fires and the header
        // stays as it is.
        switch (view.getId()) {
            case R.id.rl_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * clearCheck first resets both labels to the t3 colour and hides v1 and v2. Then position 0 or
     * 1 turns its own label indicator_blue and shows its own view. Any other position changes
     * nothing.
     */
    private void switchTabs(int position) {
        switch (position) {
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

    void clearCheck() {
        tv1.setTextColor(getResources().getColor(R.color.t3));
        tv2.setTextColor(getResources().getColor(R.color.t3));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
    }


    /**
     * Holds a fixed list of pre-built fragments. getItem hands back the stored instance at that
     * position instead of creating a new one.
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
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
