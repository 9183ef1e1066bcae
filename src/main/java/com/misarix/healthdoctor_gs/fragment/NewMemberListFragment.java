/*
 * Lists doctors joining the leader's teams: with "ID" 0, doctors who applied; with any other
 * value, doctors the leader invited. The list reloads on every resume and after each answer. In
 * apply mode a row in state 0 shows accept and reject buttons, which send answerJoinTeam with
 * state 1 or 2. Other rows show a status label chosen by the item's state.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.NewMember;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Doctors and the leader's teams: "ID" 0 the doctors who applied to join (the leader agrees or refuses each open
 * one), 1 the doctors the leader invited.
 */
public class NewMemberListFragment extends BaseFragment {

    RecyclerView recyclerView;
    View empty;
    BaseQuickAdapter<NewMember, BaseViewHolder> adapter;
    /**
     * Fixed when the view is created; both the row binding and initData read it to choose labels
     * and endpoint.
     */
    boolean isApply;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_recyclerview_norefresh, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        empty = view.findViewById(R.id.rl_empty);
        // Only 0 selects applications; every other value lists invitations.
        isApply = getArguments().getInt("ID") == 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<NewMember, BaseViewHolder>(R.layout.ad_new_member, new ArrayList<NewMember>()) {
            @Override
            protected void convert(BaseViewHolder helper, NewMember item) {
                ImageUtils.getInstance().loadPortrait(mContext, item.getHeadImg(), helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getName() + "  " + item.getHospitalProName());
                helper.setText(R.id.tv_info, (isApply ? "申请加入 " : "邀请加入 ") + item.getTeamName());
                // Answer buttons appear only for an unanswered application; every other row shows
                // the status label instead.
                boolean open = isApply && item.getState() == 0;
                helper.setGone(R.id.ll_answer, open);
                helper.setGone(R.id.tv_status, !open);
                // The state indexes this array: 0 "等待回复", 1 "已加入", 2 "已拒绝"; the text is set even
                // when the label is hidden.
                helper.setText(R.id.tv_status, new String[]{"等待回复", "已加入", "已拒绝"}[item.getState()]);
                // Registering both buttons sends their clicks to the item-child listener below; in
                // invite mode they are hidden.
                helper.addOnClickListener(R.id.tv_accept).addOnClickListener(R.id.tv_reject);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The position comes from the child click, and the clicked view's id tells accept
                // from reject.
                NewMember member = adapter.getData().get(position);
                // answerJoinTeam sends teamId, joinDoctorId, state (1 agree, 2 refuse).
                answer(HttpHelper.getInstance().answerJoinTeam(member.getTeamId(), member.getDoctorId(), v.getId() == R.id.tv_accept ? 1 : 2));
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up applications and invitations that changed elsewhere.
        initData();
    }

    void initData() {
        // The same mode flag chooses the endpoint, so the rows always match the labels set in
        // convert.
        Call<BaseResponse<List<NewMember>>> call = isApply ? HttpHelper.getInstance().getApplyMemberList() : HttpHelper.getInstance().getInviteMemberList();
        call.enqueue(new HTCallback<List<NewMember>>() {
            @Override
            public void setDate(Response<BaseResponse<List<NewMember>>> response) {
                adapter.setNewData(response.body().getData());
                // The empty view follows the whole replaced list.
                empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /**
     * Sends an already built answer call; on success it shows a tip and reloads.
     */
    void answer(Call<BaseResponse<Boolean>> call) {
        call.enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                ToastUtils.Tip("已处理");
                // The reload redraws the answered row with its new state, so its buttons give way
                // to the status label.
                initData();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                // On failure the list is left as it was, so the buttons stay available.
                ToastUtils.Tip(errorMessage);
            }
        });
    }
}
