/*
 * Pages through the doctor's service orders, 20 at a time, using BaseListFragment's paging state
 * and list views. Page 1 clears the adapter before its rows are given to it. Tapping a row opens
 * its detail and sets a flag, and the next resume reloads from page 1, so an order changed in the
 * detail shows its new state.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.view.View;

import com.misarix.healthdoctor_gs.activity.MyOrderDetailActivity;
import com.misarix.healthdoctor_gs.adapter.MyOrderAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.MyOrderBean;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The doctor's service orders, paged; a row opens the order, and the list reloads on return so a
 * finished order shows its new state.
 */
public class MyOrderListFragment extends BaseListFragment {
    /**
     * Set by a row tap and cleared by the next onResume, so only returning from a detail triggers
     * the reload.
     */
    private boolean opened;

    @Override
    public void setAdapter() {
        adapter = new MyOrderAdapter(context);
    }

    @Override
    void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", currentPage + "");
        params.put("pageSize", "20");
        HttpHelper.getInstance().getMyOrderList(params).enqueue(new HTCallback<List<MyOrderBean>>() {
            @Override
            public void setDate(Response<BaseResponse<List<MyOrderBean>>> response) {
                // On page 1 the old rows are cleared before the new page is handed over, so a
                // refresh does not keep stale orders.
                if (currentPage == 1)
                    adapter.clearData();
                adapter.setData(response.body().getData());
                hasMore = response.body().isHasNext();
                boolean none = adapter.getCount() == 0;
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                lv_info.setVisibility(none ? View.GONE : View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
                // An error shows the empty view and hides the list, even if rows were loaded
                // before.
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener((parent, view, position, id) -> {
            opened = true;
            // The ListView row id from the adapter is passed as the long extra "ID".
            startActivity(new Intent(getActivity(), MyOrderDetailActivity.class).putExtra("ID", id));
        });
    }

    @Override
    void setEmptyText() {
        tv_empty.setText("暂无服务订单");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (opened) {
            opened = false;
            // Going back to page 1 makes the response clear the old rows before the fresh list is
            // shown.
            currentPage = 1;
            getData();
        }
    }
}
