/*
 * Pages through the history of one measurement, using the base class's paging state and views the
 * same way HealthInfoFragment does. The "ID" argument is the record id, "fromWhere" the
 * measurement, and "MACHINE" picks the device-record endpoint over the resident's checks. Each row
 * shows the check time, the value with its unit when one is given, and the result.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvFragment;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CommonHistroyReponse;
import com.misarix.healthdoctor_gs.bean.HistoryCheckRequest;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The history of one measurement ("fromWhere"), page by page; "MACHINE" reads the device records'
 * history, otherwise the resident's own checks.
 */
public class ListShowFragment extends GlhBaseListRvFragment {

    @Override
    public void setAdapter() {
        mAdapter = new BaseQuickAdapter<CommonHistroyReponse, BaseViewHolder>(R.layout.item_history_list, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CommonHistroyReponse item) {
                // With a null unit the value is shown alone; otherwise they are joined with a
                // space, e.g. "120/80 mmHg".
                helper.setText(R.id.tv_time, item.checkTime)
                        .setText(R.id.tv_value, item.unit == null ? item.value : item.value + " " + item.unit)
                        .setText(R.id.tv_result, item.result);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setEmptyText() {
        tvEmpty.setText("暂无历史记录");
    }

    @Override
    protected void getData() {
        // "ID" is a String parsed to long; a non-numeric value throws here. currentPage and
        // itemCount come from the base class.
        HistoryCheckRequest request = new HistoryCheckRequest(Long.parseLong(getArguments().getString("ID")),
                getArguments().getInt("fromWhere"), currentPage, itemCount);
        // Both endpoints take the same request and return the same item type.
        Call<BaseResponse<List<CommonHistroyReponse>>> call = getArguments().getBoolean("MACHINE")
                ? HttpHelper.getInstance().getHistroyRecordInfo(request)
                : HttpHelper.getInstance().getHistroyInfo(request);
        call.enqueue(new HTCallback<List<CommonHistroyReponse>>() {
            @Override
            public void setDate(Response<BaseResponse<List<CommonHistroyReponse>>> response) {
                // A response that arrives after the view is gone is dropped.
                if (getView() == null) return;
                sw.setRefreshing(false);
                hasMore = response.body().isHasNext();
                // A refresh replaces the rows and turns load-more back on; a load-more appends.
                if (DATA_TYPE == TYPE_REFRESH) {
                    mAdapter.setNewData(response.body().getData());
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(response.body().getData());
                }
                // The hasNext flag either allows another page or ends loading with the end footer.
                if (hasMore) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // Visibility depends on all loaded rows, not only on this page.
                boolean none = mAdapter.getData().isEmpty();
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
                // On error the spinner stops only while the view exists; loaded rows stay.
                if (getView() != null) sw.setRefreshing(false);
            }
        });
    }
}
