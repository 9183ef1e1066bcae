/*
 * Shows pages of system messages with the same success and failure handling as the other
 * BaseListFragment lists. getData requests page currentPage, clearing the adapter on page 1 and
 * storing the server's hasNext in hasMore. The item-click hook only sets the empty text, so rows
 * have no click handling here.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.view.View;

import com.misarix.healthdoctor_gs.adapter.SystemMessageAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SystemMessageItem;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class SystemMessageListFragment extends BaseListFragment
{
    @Override
    public void setAdapter()
    {
        adapter = new SystemMessageAdapter(context);
    }

    @Override
    void getData()
    {
        //获取系统消息列表
        HttpHelper.getInstance().getSystemMessage(1, currentPage, 20).enqueue(new HTCallback<List<SystemMessageItem>>()
        {
            @Override
            public void setDate(Response<BaseResponse<List<SystemMessageItem>>> response)
            {
                List<SystemMessageItem> list = response.body().getData();

                // Page 1 clears old rows so a refresh replaces them rather than adding to them.
                if (currentPage == 1)//1刷新第一页
                    adapter.clearData();

                adapter.setData(list);
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String errMsg)
            {
                ToastUtils.Tip(errMsg);
                // An error shows the empty view in place of the list, which then displays the text
                // set in setItemClick.
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    void setItemClick()
    {
        // This hook sets only the empty-state text; no row click listener is attached.
        tv_empty.setText("暂无系统消息");
    }
}
