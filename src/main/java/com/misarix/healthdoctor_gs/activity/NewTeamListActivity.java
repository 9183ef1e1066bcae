/*
 * Shows two swipeable pages: the doctor's requests to join teams and the invitations teams have
 * sent him. Each addPage call builds a RecyclerView page with its adapter and appends both to
 * pages and adapters, so index 0 is the request page and index 1 the invitation page in both
 * lists. The pager displays the views from pages, the two tab rows jump to a page, and the page
 * listener moves the highlight. onResume fetches both lists again every time the screen comes
 * back. Tapping a row opens TeamDetailActivity with the team id under "ID".
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.NewTeam;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The doctor's own requests to join teams (page 0) and the teams' invitations to him (page 1). A row opens the
 * team, where he cancels a request or answers an invitation.
 */
public class NewTeamListActivity extends BaseUiActivity {

    TextView tv1;
    TextView tv2;
    View v1;
    View v2;
    ViewPager viewpager;
    /**
     * pages and adapters are parallel lists filled only by addPage, so the order of the addPage
     * calls decides which index means which list.
     */
    final List<View> pages = new ArrayList<>();
    final List<BaseQuickAdapter<NewTeam, BaseViewHolder>> adapters = new ArrayList<>();

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("新的团队");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_team_list);
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_TEAM_MESSAGE, -1);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        v1 = findViewById(R.id.v_1);
        v2 = findViewById(R.id.v_2);
        viewpager = findViewById(R.id.viewpager);
        tv1.setText("我的申请");
        tv2.setText("团队邀请");
        // Requests go first, so they are page 0. onResume relies on this when it picks
        // getApplyTeamList for i == 0.
        addPage(true);
        addPage(false);
        // Each page view is its own key, so isViewFromObject is an identity check. destroyItem
        // takes a view off the container but leaves it in pages, and instantiateItem adds the same
        // view back later.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected fires only on a page change, so before the first swipe or tap the colours
        // and bars come from the layout.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv1.setTextColor(getResources().getColor(position == 0 ? R.color.indicator_blue : R.color.t3));
                tv2.setTextColor(getResources().getColor(position == 1 ? R.color.indicator_blue : R.color.t3));
                v1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                v2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.rl_1).setOnClickListener(v -> viewpager.setCurrentItem(0));
        findViewById(R.id.rl_2).setOnClickListener(v -> viewpager.setCurrentItem(1));
    }

    void addPage(final boolean isApply) {
        // The page is inflated with no parent. The pager attaches it in instantiateItem.
        View page = getLayoutInflater().inflate(R.layout.common_recyclerview_norefresh, null);
        RecyclerView recyclerView = page.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter starts with an empty list. Its data arrives in onResume.
        final BaseQuickAdapter<NewTeam, BaseViewHolder> adapter = new BaseQuickAdapter<NewTeam, BaseViewHolder>(R.layout.ad_new_member, new ArrayList<NewTeam>()) {
            @Override
            protected void convert(BaseViewHolder helper, NewTeam item) {
                ImageUtils.getInstance().loadPortrait(mContext, item.getHeadImg(), helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_info, "负责人 " + item.getLeaderName());
                // The answer buttons are always hidden on this screen. Answering happens in the
                // team screen the row opens.
                helper.setGone(R.id.ll_answer, false);
                // The state indexes a three-label array: 0 is pending, with a different text on
                // each page, 1 is joined and 2 is refused. For example, state 0 on the invitation
                // page shows "待回复". A state outside 0..2 throws ArrayIndexOutOfBoundsException.
                helper.setText(R.id.tv_status, new String[]{isApply ? "等待同意" : "待回复", "已加入", "已拒绝"}[item.getState()]);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(NewTeamListActivity.this, TeamDetailActivity.class);
                // The id is read from the adapter's data at click time, so it comes from the list
                // as last loaded.
                intent.putExtra("ID", adapter.getData().get(position).getTeamId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        pages.add(page);
        adapters.add(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so a request answered in the team shows its new state.
        for (int i = 0; i < 2; i++) {
            // The empty view and the adapter are captured per iteration, so each callback fills
            // only its own page.
            final View empty = pages.get(i).findViewById(R.id.rl_empty);
            final BaseQuickAdapter<NewTeam, BaseViewHolder> adapter = adapters.get(i);
            Call<BaseResponse<List<NewTeam>>> call = i == 0 ? HttpHelper.getInstance().getApplyTeamList() : HttpHelper.getInstance().getInviteTeamList();
            call.enqueue(new HTCallback<List<NewTeam>>() {
                @Override
                public void setDate(Response<BaseResponse<List<NewTeam>>> response) {
                    adapter.setNewData(response.body().getData());
                    // The check runs on the adapter's data after setNewData, and the page's empty
                    // view is shown when the list has no rows.
                    empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void setErrorMessage(String errorMessage) {
                    ToastUtils.Tip(errorMessage);
                }
            });
        }
    }
}
