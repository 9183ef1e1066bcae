/*
 * Shows the user's apply requests in a RecyclerView and opens a contact screen for eligible ones.
 * onCreateView inflates and binds the layout, onViewCreated builds the empty adapter, and onResume
 * fetches the list and fills that adapter. Because the fragment lifecycle runs onViewCreated
 * before onResume, itemSignShowAdapter exists before any response arrives. The Unbinder created at
 * bind time is released in onDestroyView.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.ApplyContactActivity;
import com.misarix.healthdoctor_gs.adapter.ItemSignShowAdapter;
import com.misarix.healthdoctor_gs.bean.ApplyItem;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import static com.misarix.healthdoctor_gs.global.Constants.APPLYID;
import static com.misarix.healthdoctor_gs.global.Constants.ID;

public class SignPeopleFragment extends BaseFragment {
    private ItemSignShowAdapter itemSignShowAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, so it covers exactly one view lifetime.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_sign_people, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so the list is reloaded each time the user returns from
        // another screen.
        initData();
    }

    private void initData() {
        //获取申请列表
        HttpHelper.getInstance().getApplyList(0).enqueue(new HTCallback<List<ApplyItem>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ApplyItem>>> response) {
                // A null or empty result leaves the adapter's current rows in place rather than
                // clearing them; only a non-empty list replaces them.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    itemSignShowAdapter.setNewData(response.body().getData());
                }
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list; setNewData in the callback later swaps in the
        // server rows.
        itemSignShowAdapter = new ItemSignShowAdapter(new ArrayList<ApplyItem>() ,R.layout.ad_apply_contact);
        recyclerView.setAdapter(itemSignShowAdapter);
        itemSignShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items whose state is 1 open ApplyContactActivity; taps on any other state
                // do nothing.
                if (itemSignShowAdapter.getData().get(position).getState() == 1) {
                    Intent intent = new Intent(getActivity(), ApplyContactActivity.class);
                    // The account id and apply id travel under the shared ID and APPLYID keys.
                    intent.putExtra(ID, itemSignShowAdapter.getData().get(position).getAccoutId());
                    intent.putExtra(APPLYID, itemSignShowAdapter.getData().get(position).getApplyId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView so the destroyed view is no longer
        // referenced.
        unbinder.unbind();
    }
}
