/*
 * Shows a paged list of teams for the signed-in account's hospital, ordered by one of four sort
 * tabs. Tapping a row opens TeamDetailActivity for that team. refresh builds each request from
 * shared fields: hospitalId, dept, use, sort and currentPage. On page 1 it clears the adapter
 * first. The scroll listener loads the next page when the list reaches the bottom and hasMore is
 * set. A tab change resets to page 1 with the new sort. Any SignBean event posted on the EventBus
 * closes the screen.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.TeamItemAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SignBean;
import com.misarix.healthdoctor_gs.bean.TeamListInfo;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class TeamListActivity extends BaseUiNetActivity {

    @BindView(R.id.lv_doctor)
    ListView lvDoctor;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_3)
    ImageView iv3;
    TextView tv_empty;
    /**
     * Passed to the adapter once at construction and not changed in this class.
     */
    boolean isSelect = false;
    TeamItemAdapter teamItemAdapter;
    int currentPage = 1;
    /**
     * Taken from the last successful reply. It is cleared before the next page is requested, so
     * repeated onScroll calls while at the bottom do not ask for the same page twice.
     */
    boolean hasMore;
    String title;
    View empty;
    /**
     * dept and use are sent with every request and are not changed within this class.
     */
    int dept = 0;
    int use = 0;
    /**
     * Sort codes 1 to 4 match tabs ll_1 to ll_4. The start value 1 matches tv1 being highlighted
     * in onCreate.
     */
    int sort = 1;
    long hospitalId;

    @Override
    public void setTitle(TextView title) {
        title.setText("新的团队");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        empty = findViewById(R.id.rl_empty);
        tv_empty = findViewById(R.id.tv_empty);

        hospitalId = AccountManager.getInstance().getAccount().getHospitalId().intValue();

        if (!TextUtils.isEmpty(title)) {
            mTitleTx.setText(title);
        }
        teamItemAdapter = new TeamItemAdapter(this, isSelect);
        lvDoctor.setAdapter(teamItemAdapter);
        lvDoctor.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0) {
                    // 是否滚动到最底部
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        if (hasMore) {
                            currentPage++;
                            hasMore = false;
                            refresh();
                        }
                    }
                }
            }
        });

        // The first load uses page 1 and the default sort 1.
        refresh();

        tv1.setTextColor(getResources().getColor(R.color.indicator_blue));

        lvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(TeamListActivity.this, TeamDetailActivity.class);
                // The adapter's item id for the row is sent as the team ID extra, narrowed to int.
                intent.putExtra("ID", (int) id);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeState(SignBean signBean) {
        // Runs on the main thread and closes the list whenever any SignBean is posted.
        finish();
    }

    @Override
    public void refresh() {
        Map<String, String> params = new HashMap<>();
        // On page 1 the list scrolls to the top and its rows are cleared, so a new sort replaces
        // the old results. Later pages reach setData without a clear.
        if (currentPage == 1) {
            lvDoctor.setSelection(0);
            teamItemAdapter.clearData();
        }
        params.put("hospitalId", hospitalId + "");
        params.put("dept", dept + "");
        params.put("use", use + "");
        params.put("sort", sort + "");
        params.put("pageNo", currentPage + "");//获取第几页
        // A reply for a sort that is no longer chosen is dropped.
        final int requestSort = sort;
        HttpHelper.getInstance().getTeamList(params).enqueue(new HTCallback<List<TeamListInfo>>() {
            @Override
            public void setDate(Response<BaseResponse<List<TeamListInfo>>> response) {
                if (requestSort != sort) {
                    return;
                }
                teamItemAdapter.setData(response.body().getData());
                // Only a successful reply sets hasMore again. After an error it stays false, so
                // paging stops until a later request succeeds.
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lvDoctor.setVisibility(View.VISIBLE);
            }

            @Override
            public void setErrorMessage(String msg) {
                if (requestSort != sort) {
                    return;
                }
                ToastUtils.Tip(msg);
                // Runs on any page, so a failed later page also hides the rows already shown.
                empty.setVisibility(View.VISIBLE);
                lvDoctor.setVisibility(View.GONE);
                tv_empty.setText("还没有医生哦");
            }
        });
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    public void onViewClicked(View view) {
        // Every label is reset first and the tapped one is then highlighted. Tapping the tab that
        // is already active only re-highlights it and sends no request.
        clearSelect();
        switch (view.getId()) {
            case R.id.ll_1:
                if (sort != 1) {
                    sort = 1;
                    currentPage = 1;
                    refresh();
                }
                tv1.setTextColor(getResources().getColor(R.color.indicator_blue));

                break;
            case R.id.ll_2:
                if (sort != 2) {
                    sort = 2;
                    currentPage = 1;
                    refresh();
                }
                tv2.setTextColor(getResources().getColor(R.color.indicator_blue));

                break;
            case R.id.ll_3:
                if (sort != 3) {
                    sort = 3;
                    currentPage = 1;
                    refresh();
                }
                tv3.setTextColor(getResources().getColor(R.color.indicator_blue));

                break;
            case R.id.ll_4:
                if (sort != 4) {
                    sort = 4;
                    currentPage = 1;
                    refresh();
                }
                tv4.setTextColor(getResources().getColor(R.color.indicator_blue));
                break;
        }
    }

    /**
     * Resets only the four label colours; the icons iv1 to iv3 are not changed.
     */
    void clearSelect() {
        tv1.setTextColor(getResources().getColor(R.color.t6));
        tv2.setTextColor(getResources().getColor(R.color.t6));
        tv3.setTextColor(getResources().getColor(R.color.t6));
        tv4.setTextColor(getResources().getColor(R.color.t6));
    }

}
