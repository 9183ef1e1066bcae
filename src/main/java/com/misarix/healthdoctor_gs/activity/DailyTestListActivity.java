/*
 * Lists one resident's device measurement records in pages, under a header grid of measurement
 * kinds. Choosing a kind opens either its history or its trend, and the kind's index is passed as
 * the code those screens read. getData loads a page and either replaces or appends rows depending
 * on DATA_TYPE. The header label says whether any records exist.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.DailyMonitorAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.RecordItem;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 日常体验数据: the measurement kinds (each to its history or trend) above the resident's device records.
 */
public class DailyTestListActivity extends GlhBaseListRvActivity {

    // Index i is the fromWhere code of HistoryInfoActivity, so keep the order of its titles.
    private static final String[] KINDS = {"血压", "身高", "血糖", "腰围", "体重", "体温", "心率", "血氧", "其他"};

    /**
     * The resident's account id, sent with every request and passed on to every screen opened from
     * here.
     */
    private String id;
    /**
     * Part of the header, updated after each load to reflect whether any records exist.
     */
    private TextView tvRecordLabel;

    @Override
    protected void init() {
        // Assigned before super.init(), so id is already set for anything the base setup calls.
        id = getIntent().getStringExtra("ID");
        super.init();
        titleTv.setText("日常体验数据");
    }

    @Override
    protected void setDivider() {
    }

    @Override
    protected void setAdapter() {
        mAdapter = new BaseQuickAdapter<RecordItem, BaseViewHolder>(R.layout.item_record_row, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, RecordItem item) {
                helper.setText(R.id.tv_name, item.machineName)
                        .setText(R.id.tv_org, item.orgName)
                        .setText(R.id.tv_time, item.checkTime);
            }
        };
        // A tap opens that record's detail, with the record id and the resident id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecordItem item = (RecordItem) mAdapter.getData().get(position);
            Intent intent = new Intent(_mActivity, HealthRecordDetailActivity.class);
            intent.putExtra("RECORDID", item.id);
            intent.putExtra("ID", id);
            startActivity(intent);
        });

        // Inflated with the list's parent only for layout params; false keeps it unattached until
        // addHeaderView.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_daily_test,
                (ViewGroup) mRecyclerView.getParent(), false);
        tvRecordLabel = headView.findViewById(R.id.tv_record_label);
        RecyclerView rvMonitor = headView.findViewById(R.id.rv_monitor);
        // Three columns: the nine kinds fill three rows.
        rvMonitor.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        int[] icons = new int[KINDS.length];
        // Every kind uses the same icon.
        Arrays.fill(icons, R.drawable.daily_monitor_icon);
        // chooseKind receives the grid position, which is also the kind's index in KINDS.
        rvMonitor.setAdapter(new DailyMonitorAdapter(_mActivity, icons, KINDS, this::chooseKind));
        mAdapter.addHeaderView(headView);
    }

    /** A measurement kind leads to its history list/curve or to its monthly trend. */
    private void chooseKind(int position) {
        // Item 0 opens the history and item 1 the trend; both receive the same kind index, under
        // different extra keys.
        new AlertDialog.Builder(this)
                .setTitle(KINDS[position])
                .setItems(new String[]{"历史记录", "趋势"}, (dialog, which) -> {
                    Intent intent;
                    if (which == 0) {
                        intent = new Intent(_mActivity, HistoryInfoActivity.class);
                        intent.putExtra("fromWhere", position);
                    } else {
                        intent = new Intent(_mActivity, RecordTrendActivity.class);
                        intent.putExtra("POSITION", position);
                    }
                    intent.putExtra("ID", id);
                    startActivity(intent);
                })
                .show();
    }

    @Override
    protected void getData() {
        // Paging comes from the base list's pageNo and pageSize.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", id);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        HttpHelper.getInstance().getRecordList(map).enqueue(new HTCallback<List<RecordItem>>() {
            @Override
            public void setDate(Response<BaseResponse<List<RecordItem>>> response) {
                hasNext = response.body().isHasNext();
                List<RecordItem> list = response.body().getData();
                mSwipeRefreshLayout.setRefreshing(false);
                // DATA_TYPE 0 replaces the rows with a first page and turns load-more back on; any
                // other value appends the page.
                if (DATA_TYPE == 0) {
                    mAdapter.setNewData(list);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(list);
                }
                // The label is based on all rows loaded so far, not only on this page.
                tvRecordLabel.setText(mAdapter.getData().isEmpty() ? "暂无设备检测记录" : "设备检测记录");
                // hasNext decides whether load-more can fire again or shows that the end was
                // reached.
                if (hasNext) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                // On failure only the refresh spinner stops; the rows and the load-more state stay
                // as they were.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
