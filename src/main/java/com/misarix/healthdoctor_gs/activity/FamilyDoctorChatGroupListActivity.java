/*
 * Shows a paged list of the doctor's chat groups and opens a chat when a row is tapped. init sets
 * the title and asks ContactManager to refresh its doctor groups. Every onResume requests the
 * current page through getData. The response either replaces the list or is appended to it,
 * depending on DATA_TYPE, and hasNext decides whether load-more stays enabled. Paging state such
 * as pageNo, DATA_TYPE and hasNext lives in the base class and is shared by these callbacks.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.adapter.FamilyDoctorChatGroupAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.pojo.ItemDoctorGroup;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FamilyDoctorChatGroupListActivity extends GlhBaseListRvActivity {

    /**
     * Reused across requests. Each getData call overwrites its pageNo entry, the only key put
     * here.
     */
    private Map<String, String> parmsMap = new HashMap<>();

    @Override
    protected void init() {
        super.init();
        titleTv.setText("群聊");
        ContactManager.getInstance().refreshDoctorGroup();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list after the user returns from a chat, using
        // whatever pageNo and DATA_TYPE are current.
        getData();
    }

    @Override
    protected void setAdapter() {
        // Starts with no rows; data arrives through getData.
        mAdapter = new FamilyDoctorChatGroupAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the adapter's own list so the position matches the row as shown.
                ItemDoctorGroup item = (ItemDoctorGroup) mAdapter.getData().get(position);
                String groupID = item.emchatGroupId;

                // A row without a chat group id cannot open a chat, so a tap on it only shows a
                // tip.
                if (groupID == null || TextUtils.isEmpty(groupID)) {
                    ToastUtils.Tip("当前用户聊天功能不可用");
                    return;
                }
                Intent chat = new Intent(_mActivity, ChatActivity.class);
                // The chat is opened with the group's id and name, not its chat group id, and with
                // chatType 5.
                chat.putExtra("ID", item.id + "");
                chat.putExtra("NAME", item.name);
                chat.putExtra("chatType", 5);
                startActivity(chat);
            }
        });
    }


    @Override
    protected void getData() {
        parmsMap.put("pageNo", pageNo + "");
        HttpHelper.getInstance().groupList(parmsMap).enqueue(new HTCallback<List<ItemDoctorGroup>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ItemDoctorGroup>>> response) {
                // hasNext from the body decides below whether the adapter keeps offering more
                // pages.
                hasNext = response.body().isHasNext();
                List<ItemDoctorGroup> items = response.body().getData();
                Log.e("群聊列表", "setDate: " + items.toString());
                mSwipeRefreshLayout.setRefreshing(false);
                empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A DATA_TYPE of 0 means a fresh first page, so the existing rows are replaced;
                // any other value appends the next page.
                if (DATA_TYPE == 0) {
                    mAdapter.setNewData(items);
                } else {
                    mAdapter.addData(items);
                }
                // If more pages exist, load-more is re-enabled and the current load is marked
                // done; otherwise the list shows it has reached its end.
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
}
