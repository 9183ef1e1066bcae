/*
 * Lists the follow-up records of the account in intentId, using the list, empty view and refresh
 * fields from BaseListFragment. getData fetches the records and fills the adapter from setAdapter;
 * a failure swaps the list for the empty view. Tapping a row opens SuifangActivity with type 0,
 * the row id and the account id.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misarix.healthdoctor_gs.activity.SuifangActivity;
import com.misarix.healthdoctor_gs.adapter.SuifangAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SuifangRecord;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

import static com.misarix.healthdoctor_gs.global.Constants.ACCOUNT_ID;
import static com.misarix.healthdoctor_gs.global.Constants.ID;
import static com.misarix.healthdoctor_gs.global.Constants.TYPE;

public class SuifangRecordFragment extends BaseListFragment
{
    @Override
    public void setAdapter()
    {
        adapter = new SuifangAdapter(context);
    }

    @Override
    void setItemClick()
    {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getActivity(), SuifangActivity.class);
                intent.putExtra(TYPE, 0);
                // The list view's row id is narrowed from long to int before it is sent.
                intent.putExtra(ID, (int) id);
                intent.putExtra(ACCOUNT_ID, intentId);
                startActivity(intent);
            }
        });
    }

    @Override
    void getData()
    {
        //获取随访列表
        HttpHelper.getInstance().getSuifangList(intentId).enqueue(new HTCallback<List<SuifangRecord>>()
        {
            @Override
            public void setDate(Response<BaseResponse<List<SuifangRecord>>> response)
            {
                List<SuifangRecord> suifangRecords = response.body().getData();

                // On page 1 the adapter is cleared first, so a refresh replaces the old rows; on
                // later pages nothing is cleared before setData.
                if (currentPage == 1)//1刷新第一页
                    adapter.clearData();

                adapter.setData(suifangRecords);
                // The server's hasNext flag is stored in hasMore for the base list to check when
                // loading further pages.
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                // Both callbacks stop the refresh spinner, so it never stays on after a response
                // or error.
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String errMsg)
            {
                ToastUtils.Tip(errMsg);
                // On error the list is hidden and the empty view shown, even if earlier pages had
                // loaded rows.
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    void setEmptyText()
    {
        super.setEmptyText();
        tv_empty.setText("还没有随访记录哦");
    }
}
