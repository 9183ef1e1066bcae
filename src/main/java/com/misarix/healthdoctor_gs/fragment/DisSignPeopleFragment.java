/*
 * Lists residents' requests to end their signing and lets the doctor confirm an open one. The list
 * loads on every resume and again after a confirmation succeeds. Tapping an item in state 1 asks
 * for confirmation and then sends applyUnSignSure; items in any other state ignore taps. A
 * successful confirmation asks ContactManager to refresh contacts before the list reloads.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.ItemSignShowAdapter;
import com.misarix.healthdoctor_gs.bean.ApplyItem;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Residents who asked to end their signing (getApplyList(1)); a request still open (state 1) is
 * confirmed with applyUnSignSure.
 */
public class DisSignPeopleFragment extends BaseFragment {
    /**
     * Created with an empty list in onCreateView; each load replaces its data.
     */
    private ItemSignShowAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_sign_people, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty, so nothing shows until the first response arrives.
        adapter = new ItemSignShowAdapter(new ArrayList<ApplyItem>(), R.layout.ad_apply_contact);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            final ApplyItem item = adapter.getData().get(position);
            // Only state 1 counts as an open request that can still be confirmed.
            if (item.getState() == 1) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("确认与" + item.getName() + "解除签约？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> unSign(item))
                        .show();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up requests that changed while the screen was away.
        initData();
    }

    private void initData() {
        HttpHelper.getInstance().getApplyList(1).enqueue(new HTCallback<List<ApplyItem>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ApplyItem>>> response) {
                // setNewData replaces the whole list with the response.
                adapter.setNewData(response.body().getData());
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
            }
        });
    }

    private void unSign(ApplyItem item) {
        // applyUnSignSure's parameters fill teamId, then accountId.
        HttpHelper.getInstance().applyUnSignSure((int) item.getTeamId(), (int) item.getAccoutId()).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                ToastUtils.Tip("已解除签约");
                // The contact list is refreshed so it reflects the ended signing.
                ContactManager.getInstance().refreshContact();
                // Reloading shows the confirmed request in its new state, which no longer opens
                // the dialog.
                initData();
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
            }
        });
    }
}
