/*
 * Fetches articles through getHealthInfo and turns each one into an AnnounceRep that carries its
 * id, modify time and title. The rows are shown with MainFragmentNoticeAdapter, and the empty view
 * appears when the result has no rows. onCreate sets up the list and calls refresh once. Each
 * refresh call builds a new list and replaces the adapter.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.MainFragmentNoticeAdapter;
import com.misarix.healthdoctor_gs.bean.AnnounceRep;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.request.HealthInfoRequest;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * All notices (articles of type 1); a notice opens its detail.
 */
public class NoticeActivity extends BaseUiNetActivity {
    RecyclerView recyclerView;
    View empty;

    @Override
    public void setTitle(TextView title) {
        title.setText("公告");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recyclerview_norefresh);
        recyclerView = findViewById(R.id.recyclerView);
        empty = findViewById(R.id.rl_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refresh();
    }

    @Override
    public void refresh() {
        HttpHelper.getInstance().getHealthInfo(new HealthInfoRequest("1", "", "50", "1")).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HealthInfo>>> response) {
                // As on the home page: an article becomes a notice row.
                ArrayList<AnnounceRep> notices = new ArrayList<>();
                for (HealthInfo healthInfo : response.body().getData()) {
                    AnnounceRep notice = new AnnounceRep();
                    notice.setId(healthInfo.getId());
                    // The article's modify time is what the row shows as the notice's publish
                    // time.
                    notice.setPublishTime(healthInfo.getModifyTime());
                    notice.setTitle(healthInfo.getTitle());
                    notices.add(notice);
                }
                // A new adapter on every reply, so a repeated refresh replaces the rows and never
                // appends to them.
                recyclerView.setAdapter(new MainFragmentNoticeAdapter(NoticeActivity.this, notices));
                // The empty view is shown only when the reply brings no articles.
                empty.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }
}
