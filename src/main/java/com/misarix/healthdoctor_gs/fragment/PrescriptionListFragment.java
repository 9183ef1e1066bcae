/*
 * Pages through a resident's prescriptions and shows one in a read-only dialog when its row is
 * tapped. It also holds the static row and medicines helpers that PrescriptionApplyListFragment
 * reuses. getData loads the page named by currentPage and clears the adapter first on page 1.
 * setUserVisibleHint restarts from page 1 each time the page becomes visible. Rows show the joined
 * medicine names, while the dialog lists each medicine on its own line.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.BaseListAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.MedBean;
import com.misarix.healthdoctor_gs.bean.PrescriptionDetail;
import com.misarix.healthdoctor_gs.bean.PrescriptionDetailList;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * The resident's ("ID") long-term prescriptions, newest first; a row opens the prescription's detail.
 */
public class PrescriptionListFragment extends BaseListFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The apply page may have written a prescription since this page was loaded.
        if (isVisibleToUser && sw != null) {
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void setAdapter() {
        adapter = new BaseListAdapter<PrescriptionDetailList>(context) {
            @Override
            public long getItemId(int position) {
                // The row id is the prescription id, which setItemClick uses to fetch the detail.
                return list.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PrescriptionDetailList item = list.get(position);
                // The title is the medicines' names in short form, such as A、B, and the third text
                // shows the doctor's name in place of a status.
                return row(context, convertView, medicines(item.getMedicines(), false),
                        "开方时间：" + item.getCreateTime(), item.getDoctorName());
            }
        };
    }

    @Override
    void setItemClick() {
        // The listener's id is cast to int for getPrescriptionDetail. The answer is shown with
        // only an OK button and no action.
        lv_info.setOnItemClickListener((parent, view, position, id) ->
                HttpHelper.getInstance().getPrescriptionDetail((int) id).enqueue(new HTCallback<PrescriptionDetail>() {
                    @Override
                    public void setDate(Response<BaseResponse<PrescriptionDetail>> response) {
                        PrescriptionDetail detail = response.body().getData();
                        new AlertDialog.Builder(context)
                                .setTitle("处方详情")
                                .setMessage("居民：" + detail.getName() + "\n开方医生：" + detail.getDoctorName()
                                        + "\n开方时间：" + detail.getCreateTime() + "\n药品：\n" + medicines(detail.getMedicines(), true))
                                .setPositiveButton("确定", null)
                                .show();
                    }

                    @Override
                    public void setErrorMessage(String errorMessage) {
                        ToastUtils.Tip(errorMessage);
                    }
                }));
    }

    @Override
    void getData() {
        // getPrescriptionList's positions send accountId and pageNo.
        HttpHelper.getInstance().getPrescriptionList(intentId, currentPage).enqueue(new HTCallback<List<PrescriptionDetailList>>() {
            @Override
            public void setDate(Response<BaseResponse<List<PrescriptionDetailList>>> response) {
                if (currentPage == 1)
                    adapter.clearData();
                adapter.setData(response.body().getData());
                hasMore = response.body().isHasNext();
                empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                sw.setRefreshing(false);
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
        tv_empty.setText("还没有处方记录哦");
    }

    /** A row of ad_prescription with its three texts. */
    static View row(Context context, View convertView, String title, String time, String status) {
        // A recycled row keeps its layout and only has its three texts replaced; a new row is
        // inflated without a parent.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_prescription, null);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(time);
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(status);
        return convertView;
    }

    /** The medicines' names joined by "、", or with detail one a line with amount and usage. */
    static String medicines(List<MedBean> medicines, boolean detail) {
        StringBuilder text = new StringBuilder();
        // A null list ends the loop at once, so null and empty lists both give an empty string.
        for (int i = 0; medicines != null && i < medicines.size(); i++) {
            MedBean med = medicines.get(i);
            // The separator goes before every name but the first. Names A, B, C give A、B、C in
            // short form, or three lines in detail form.
            text.append(i == 0 ? "" : detail ? "\n" : "、").append(med.getName());
            // A null amount or usage prints as nothing and leaves its label in place. A with num 2
            // and no usage gives "A  2  用法：".
            if (detail)
                text.append("  ").append(med.getNum() == null ? "" : med.getNum())
                        .append("  用法：").append(med.getUses() == null ? "" : med.getUses());
        }
        return text.toString();
    }
}
