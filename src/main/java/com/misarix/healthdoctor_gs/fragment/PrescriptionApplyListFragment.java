/*
 * Pages through one resident's prescription applications for one team and lets the doctor settle
 * the open ones. A row tap fetches the application detail, and showDetail builds a dialog for it.
 * Passing an open application runs newPrescription, which creates the prescription and hands its
 * id to examine; refusing calls examine with 0 directly. examine then reloads from page 1 through
 * getData, which also recounts the status-0 rows into the activity's badge. teamId is read once in
 * onCreate and is sent by newPrescription, examine and getData.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.BaseListAdapter;
import com.misarix.healthdoctor_gs.adapter.MedicineAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.MedBean;
import com.misarix.healthdoctor_gs.bean.PrescriptionApplyDetail;
import com.misarix.healthdoctor_gs.bean.PrescriptionApplyInfo;
import com.misarix.healthdoctor_gs.bean.PrescriptionStatus;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.misarix.healthdoctor_gs.widget.BadgeView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The resident's ("ID") prescription applications to the team ("TEAM_ID"). An open one is refused, or
 * passed by writing a new prescription for it (MedicineAdapter, newPrescription) that examinePrescription
 * then gives it; refusing sends prescription 0. The tab's badge counts the open applications.
 */
public class PrescriptionApplyListFragment extends BaseListFragment {
    /**
     * Indexed by the status code: 0 is pending review, 1 passed and 2 refused. A code outside 0 to
     * 2 throws ArrayIndexOutOfBoundsException in getView and in showDetail.
     */
    static final String[] STATUS = {"待审核", "已通过", "已拒绝"};
    int teamId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, and Bundle.getInt gives 0 when TEAM_ID is absent.
        teamId = getArguments().getInt("TEAM_ID");
    }

    @Override
    public void setAdapter() {
        adapter = new BaseListAdapter<PrescriptionApplyInfo>(context) {
            @Override
            public long getItemId(int position) {
                // The row id is the application id; setItemClick receives it back as the
                // listener's id and casts it to int for the detail request.
                return list.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PrescriptionApplyInfo item = list.get(position);
                // Reuses PrescriptionListFragment.row, so both lists share one row layout: the
                // disease as title, the apply time, then the status text.
                return PrescriptionListFragment.row(context, convertView, item.getDisease(),
                        "申请时间：" + item.getCreateTime(), STATUS[item.getStatus()]);
            }
        };
    }

    @Override
    void setItemClick() {
        // Each tap starts its own request. On success the returned detail goes straight into
        // showDetail; on failure only a toast shows.
        lv_info.setOnItemClickListener((parent, view, position, id) ->
                HttpHelper.getInstance().getPrescriptionApplyDetail((int) id).enqueue(new HTCallback<PrescriptionApplyDetail>() {
                    @Override
                    public void setDate(Response<BaseResponse<PrescriptionApplyDetail>> response) {
                        showDetail(response.body().getData());
                    }

                    @Override
                    public void setErrorMessage(String errorMessage) {
                        ToastUtils.Tip(errorMessage);
                    }
                }));
    }

    void showDetail(final PrescriptionApplyDetail apply) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("开药申请")
                .setMessage("申请人：" + apply.getName() + "\n病种：" + apply.getDisease() + "\n申请时间：" + apply.getCreateTime()
                        + "\n说明：" + (apply.getRemark() == null ? "" : apply.getRemark())
                        + "\n申请药品：\n" + PrescriptionListFragment.medicines(apply.getMedicines(), true)
                        + "\n状态：" + STATUS[apply.getStatus()]);
        // Only status 0 gets the two actions. Passing goes through newPrescription, which attaches
        // a real prescription id. Refusing calls examine(0, id) at once.
        if (apply.getStatus() == 0) {
            builder.setPositiveButton("通过并开处方", (d, w) -> newPrescription(apply))
                    .setNegativeButton("拒绝", (d, w) -> examine(0, apply.getId()));
        } else {
            builder.setPositiveButton("确定", null);
        }
        builder.show();
    }

    /** The new prescription's form, filled with the applied medicines. */
    void newPrescription(final PrescriptionApplyDetail apply) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_prescription, null);
        final MedicineAdapter medAdapter = new MedicineAdapter(context);
        // The applied medicines prefill the form. Without any, the list starts empty and the
        // doctor adds rows through tv_add.
        if (apply.getMedicines() != null)
            medAdapter.setData(apply.getMedicines());
        ((ListView) view.findViewById(R.id.lv_med)).setAdapter(medAdapter);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("新建处方").setView(view).show();
        // Each tap hands the adapter a one-element list holding a blank MedBean for the doctor to
        // fill in.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> medAdapter.setData(Collections.singletonList(new MedBean())));
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            List<MedBean> meds = medAdapter.getData();
            // Every row needs a name before anything else is checked. With a named first row and
            // an unnamed second, the name toast shows and nothing is sent. An empty list passes
            // this loop untouched and is caught by the check below.
            for (MedBean med : meds) {
                if (TextUtils.isEmpty(med.getName())) {
                    ToastUtils.Tip("请填写药品名称");
                    return;
                }
            }
            if (meds.isEmpty()) {
                ToastUtils.Tip("请添加药品");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("accountId", String.valueOf(intentId));
            params.put("teamId", String.valueOf(teamId));
            // The medicines go as one Gson JSON string, while account and team travel in the
            // params map.
            HttpHelper.getInstance().newPrescription(new Gson().toJson(meds), params).enqueue(new HTCallback<PrescriptionStatus>() {
                @Override
                public void setDate(Response<BaseResponse<PrescriptionStatus>> response) {
                    // The prescription is attached to the application only after it exists. If
                    // this request fails, the dialog stays open with its rows, so the doctor can
                    // submit again.
                    dialog.dismiss();
                    examine(response.body().getData().getId(), apply.getId());
                }

                @Override
                public void setErrorMessage(String errorMessage) {
                    ToastUtils.Tip(errorMessage);
                }
            });
        });
    }

    /** Gives the application the prescription (0 refuses it), then reloads the list. */
    void examine(long prescriptionId, int applyId) {
        // examinePrescription's positions send prescriptionId, applyId and teamId.
        HttpHelper.getInstance().examinePrescription(prescriptionId, applyId, teamId).enqueue(new HTCallback<PrescriptionStatus>() {
            @Override
            public void setDate(Response<BaseResponse<PrescriptionStatus>> response) {
                // The toast wording depends only on prescriptionId: 0 reads as refused, any other
                // id as passed.
                ToastUtils.Tip(prescriptionId == 0 ? "已拒绝" : "已通过");
                // Resetting to page 1 makes getData clear the adapter first. The settled
                // application then shows its new status, and the badge is recounted.
                currentPage = 1;
                getData();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    void getData() {
        // getApplyPrescriptionList's positions send teamId, accountId and pageNo.
        HttpHelper.getInstance().getApplyPrescriptionList(teamId, intentId, currentPage).enqueue(new HTCallback<List<PrescriptionApplyInfo>>() {
            @Override
            public void setDate(Response<BaseResponse<List<PrescriptionApplyInfo>>> response) {
                // Page 1 replaces the rows; later pages go to setData without clearing.
                if (currentPage == 1)
                    adapter.clearData();
                adapter.setData(response.body().getData());
                hasMore = response.body().isHasNext();
                empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                sw.setRefreshing(false);
                // The badge counts status-0 rows among all pages loaded so far, not on the server.
                // With pages 1 and 2 loaded holding 2 and 1 open rows, it shows 3.
                int open = 0;
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (((PrescriptionApplyInfo) adapter.getItem(i)).getStatus() == 0)
                        open++;
                }
                // getActivity is null once the fragment is detached, and the activity may lack
                // bv_1; in either case the badge is left as it is.
                BadgeView badge = getActivity() == null ? null : (BadgeView) getActivity().findViewById(R.id.bv_1);
                if (badge != null)
                    badge.setBadgeCount(open);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    void setEmptyText() {
        tv_empty.setText("还没有开药申请哦");
    }
}
