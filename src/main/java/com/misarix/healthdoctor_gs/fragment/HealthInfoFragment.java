/*
 * Pages through the health news of the category given by the "id" argument, using the base class's
 * paging state (currentPage, itemCount, DATA_TYPE, hasMore) and its views. setAdapter builds the
 * rows and the click handler once; getData requests the current page and either replaces or
 * appends the list, depending on whether this is a refresh or a load-more. The adapter's load-more
 * state follows the server's hasNext flag, and the empty view follows the total number of rows
 * loaded.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvFragment;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.request.HealthInfoRequest;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * The health news of one category (argument "id"), page by page; an article opens its detail.
 */
public class HealthInfoFragment extends GlhBaseListRvFragment {

    @Override
    public void setAdapter() {
        // The adapter starts with no data; getData fills it.
        mAdapter = new BaseQuickAdapter<HealthInfo, BaseViewHolder>(R.layout.item_main_f_health, null) {
            @Override
            protected void convert(BaseViewHolder helper, HealthInfo item) {
                ImageUtils.getInstance().loadHealthInfo(mContext, item.getPath(), helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getInterval())
                        .setText(R.id.tv_read_num, "阅读量 " + item.getPageViews());
            }
        };
        // A tapped article opens its detail with its id and the source tag "healthAdapter".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(_mActivity, HealthInfoDetailActivity.class);
            intent.putExtra("id", ((HealthInfo) adapter.getData().get(position)).getId());
            intent.putExtra("from_where", "healthAdapter");
            startActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setEmptyText() {
        tvEmpty.setText("暂无健康资讯");
    }

    @Override
    protected void getData() {
        // Type 2 is health news (type 1 are the notices).
        HealthInfoRequest request = new HealthInfoRequest(currentPage + "", getArguments().getInt("id") + "", itemCount + "", "2");
        // The request carries page, category id, page size and type, all as strings.
        HttpHelper.getInstance().getHealthInfo(request).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HealthInfo>>> response) {
                // A response that arrives after the view is gone is dropped, since sw and the list
                // belong to that view.
                if (getView() == null) return;
                sw.setRefreshing(false);
                // The server's hasNext flag decides whether load-more may fetch another page.
                hasMore = response.body().isHasNext();
                // A refresh replaces the list and turns load-more back on, since a previous
                // loadMoreEnd may have stopped it.
                if (DATA_TYPE == TYPE_REFRESH) {
                    mAdapter.setNewData(response.body().getData());
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(response.body().getData());
                }
                // loadMoreComplete lets the next scroll fetch another page; loadMoreEnd shows the
                // end footer and stops further loads.
                if (hasMore) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // Judged on all loaded rows, so an empty later page does not hide rows already
                // shown.
                boolean none = mAdapter.getData().isEmpty();
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
                // An error only stops the spinner; rows already shown stay.
                if (getView() != null) sw.setRefreshing(false);
            }
        });
    }
}
