/*
 * Lists the guidance entries already given to one account, page by page, under a fixed header, and
 * opens HealthGuideActivity from the title bar to add a new entry. Paging is driven by state in
 * the base list screen: getData requests page pageNo and stores hasNext. A DATA_TYPE of 0 replaces
 * the rows, and any other value appends to them. When the add screen reports RESULT_OK under
 * request code 1, the list is fetched again with DATA_TYPE 0, so the answer replaces the rows
 * shown.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.HealthGuideAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.request.AccountSuggest;
import com.misarix.healthdoctor_gs.utils.JumpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class HealthGuideListActivity extends GlhBaseListRvActivity {

    private long accountId;
    @Override
    protected void setAdapter() {
        // The adapter starts with no data; rows arrive later from getData through setNewData or
        // addData.
        mAdapter = new HealthGuideAdapter(null);
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_healthguide_list, null);
        mAdapter.addHeaderView(headView);
    }



    /**
     * The override is empty, so no divider setup runs for this list.
     */
    @Override
    protected void setDivider() {

    }

    @Override
    protected void init() {
        // Read before super.init(), so the id is set before any base-class setup runs. The extra
        // must be a decimal string; a missing or non-numeric value makes parseLong throw.
        accountId = Long.parseLong(getIntent().getStringExtra("data"));
        super.init();
        titleTv.setText("健康指导");
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        rightTv.setTextColor(getResources().getColor(R.color.text_theme));
        // Request code 1 ties this launch to the check in onActivityResult.
        setRightText("进行指导",
                view -> JumpUtils.toActivityForResult(_mActivity, HealthGuideActivity.class, accountId, 1));
    }

    @Override
    protected void getData() {
        HttpHelper.getInstance().accountSuggestList(accountId, pageNo).enqueue(new HTCallback<List<AccountSuggest>>() {
            @Override
            public void setDate(Response<BaseResponse<List<AccountSuggest>>> response) {
                // hasNext decides below whether load-more stays enabled or is ended.
                hasNext = response.body().isHasNext();
                List<AccountSuggest> list = response.body().getData();
                mSwipeRefreshLayout.setRefreshing(false);
                empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // With DATA_TYPE 0 the page replaces every row; otherwise it is appended after the
                // rows already shown.
                if (DATA_TYPE == 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }
                // loadMoreEnd stops further load-more requests once the server reports no next
                // page.
                if (hasNext) {
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed later page keeps the rows shown; the same page is asked for again.
                if (DATA_TYPE == 0) {
                    empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    pageNo--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed submission from HealthGuideActivity triggers a reload. Other request
        // codes and cancelled results do nothing here.
        if(requestCode == 1 && resultCode == RESULT_OK){
            DATA_TYPE = 0;
            getData();
        }
    }
}
