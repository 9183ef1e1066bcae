/*
 * Shows the history of one measurement kind as a list or as a curve, switched by two tabs. The
 * "fromWhere" extra picks the title among codes 0 to 8, and together with "ID" it is passed to
 * both fragments. A simulated tap on the list tab starts the screen in list mode. Each tap then
 * updates the tab highlight and swaps the matching fragment into the container.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.CurveShowFragment;
import com.misarix.healthdoctor_gs.fragment.ListShowFragment;

import java.util.ArrayList;

public class HistoryInfoActivity extends BaseCloseActivity {

    /**
     * The measurement code from the intent, or -1 if it is absent, in which case initTitle sets no
     * title.
     */
    private int fromWhere;
    String id;
    ArrayList<Fragment> fragments;

    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.tv_curve)
    TextView tvCurve;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_info);
        ButterKnife.bind(this);

        // Read before initTitle and initFragments, both of which use it.
        fromWhere = getIntent().getIntExtra("fromWhere",-1);
        id = getIntent().getStringExtra("ID");
        initTitle(fromWhere);

        initFragments();
        // Goes through the bound click listener to onClick and change(0). It must follow
        // initFragments, because change reads the fragments list.
        llList.performClick();
    }

    private void initTitle(int where) {
        switch (where){
            case 0:
                setTitle("血压");
                break;
            case 1:
                setTitle("身高");
                break;
            case 2:
                setTitle("血糖");
                break;
            case 3:
                setTitle("腰围");
                break;
            case 4:
                setTitle("体重");
                break;
            case 5:
                setTitle("体温");
                break;
            case 6:
                setTitle("心率");
                break;
            case 7:
                setTitle("血氧");
                break;
            case 8:
                setTitle("其他");
                break;
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        ListShowFragment list = new ListShowFragment();
        CurveShowFragment curve = new CurveShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromWhere", fromWhere);
        bundle.putString("ID", id);
        list.setArguments(bundle);
        // Both fragments receive the same Bundle instance, so they get identical arguments.
        curve.setArguments(bundle);
        fragments.add(list);
        fragments.add(curve);
    }

    @OnClick({R.id.ll_list, R.id.ll_curve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_list:
                change(0);
                break;
            case R.id.ll_curve:
                change(1);
                break;
        }
    }

    /**
     * Position 0 is the list and 1 is the curve, matching the order the fragments were added in.
     * Each tab's underline view is shown only when that tab is selected.
     */
    private void change(int position) {
        switch (position) {
            case 0:
                tvList.setSelected(true);
                tvCurve.setSelected(false);
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvList.setSelected(false);
                tvCurve.setSelected(true);
                viewLeft.setVisibility(View.INVISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                break;
        }
        SelectFragment(position);
    }

    private void SelectFragment(int position){
        // Each tap replaces the container's fragment with one of the two stored instances. The
        // commit runs later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,fragments.get(position)).commit();
    }
}
