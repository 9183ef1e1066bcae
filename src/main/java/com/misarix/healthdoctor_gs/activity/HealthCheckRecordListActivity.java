/*
 * Lists one resident's check-up reports and shows a report's details in a dialog. The base list
 * activity drives the screen through the overridden hooks. init reads the resident id, setAdapter
 * builds the row adapter and its click handler, getData fetches the whole list with
 * getHealthRecordList, and setEmptyText fills the empty view. Tapping a row fetches that report
 * with getHealthRecordDetail and formats its items into one text block.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.pojo.HealthCheckRecordDetail;
import com.misarix.healthdoctor_gs.pojo.HealthRecordList;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 体检报告: the resident's check-up reports; a report opens with its items.
 */
public class HealthCheckRecordListActivity extends GlhBaseListRvActivity {

    private String id;

    @Override
    protected void init() {
        // The id is read before super.init() runs, so it is already set for whatever base setup
        // follows; the title is set after it.
        id = getIntent().getStringExtra("ID");
        super.init();
        titleTv.setText("体检报告");
    }

    @Override
    protected boolean haveLoadMore() {
        // The whole list comes in one response, so paging is turned off.
        return false;
    }

    @Override
    protected void setEmptyText() {
        tvEmpty.setText("暂无体检报告");
    }

    @Override
    protected void setAdapter() {
        mAdapter = new BaseQuickAdapter<HealthRecordList, BaseViewHolder>(R.layout.item_record_row, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, HealthRecordList item) {
                helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_org, item.orgName)
                        .setText(R.id.tv_time, item.checkTime);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                showDetail(((HealthRecordList) mAdapter.getData().get(position)).id));
    }

    @Override
    protected void getData() {
        // "ID" arrives as a string and must be a decimal number for Long.parseLong.
        HttpHelper.getInstance().getHealthRecordList(Long.parseLong(id)).enqueue(new HTCallback<List<HealthRecordList>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HealthRecordList>>> response) {
                List<HealthRecordList> list = response.body().getData();
                // Refreshing is stopped on both paths so the swipe spinner does not stay on.
                mSwipeRefreshLayout.setRefreshing(false);
                // A null or empty list shows the empty view and hides the list; setNewData still
                // receives it, so old rows are replaced.
                boolean none = list == null || list.isEmpty();
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
                mAdapter.setNewData(list);
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                mSwipeRefreshLayout.setRefreshing(false);
                // On error the empty view is shown and the list, with any earlier rows, is hidden.
                empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void showDetail(long reportId) {
        HttpHelper.getInstance().getHealthRecordDetail(reportId).enqueue(new HTCallback<HealthCheckRecordDetail>() {
            @Override
            public void setDate(Response<BaseResponse<HealthCheckRecordDetail>> response) {
                HealthCheckRecordDetail detail = response.body().getData();
                StringBuilder sb = new StringBuilder();
                sb.append("体检机构：").append(detail.orgName).append("\n体检时间：").append(detail.checkTime).append("\n");
                if (detail.items != null) {
                    for (HealthCheckRecordDetail.Item item : detail.items) {
                        // Each item becomes one line, and unit and reference range are added only
                        // when present: name 血糖, value 5.1, unit mmol/L and range 3.9-6.1 give
                        // "血糖：5.1 mmol/L（参考 3.9-6.1）".
                        sb.append("\n").append(item.name).append("：").append(item.value);
                        if (item.unit != null) sb.append(" ").append(item.unit);
                        if (item.normalRange != null) sb.append("（参考 ").append(item.normalRange).append("）");
                    }
                }
                // The summary follows after a blank line and is left out when null.
                if (detail.summary != null) sb.append("\n\n总检结论：").append(detail.summary);
                new AlertDialog.Builder(HealthCheckRecordListActivity.this)
                        .setTitle(detail.name)
                        .setMessage(sb)
                        .setPositiveButton("确定", null)
                        .show();
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }
}
