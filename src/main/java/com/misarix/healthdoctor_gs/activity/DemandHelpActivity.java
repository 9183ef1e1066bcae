/*
 * Shows a paged list of help requests for the record whose id comes in the "ID" intent extra, with
 * a header that holds a text box and a confirm button for sending a new request. getData fetches
 * one page per call and either replaces or appends the adapter data, turning load-more on or off
 * from the server's hasNext flag. Sending posts the typed text with the signed-in doctor's id and
 * closes the screen when the server answers true.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.DemandHelpAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.http.RequestBodyUtils;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.request.ExpertHelp;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.misarix.healthdoctor_gs.widget.CountEditView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 需要请求帮助的页面
 *
 */
public class DemandHelpActivity extends GlhBaseListRvActivity {

    private String id;
    private CountEditView mEvSymptom;
    private View headView;

    @Override
    protected void init() {
        // Read before super.init() so id is already set for the base setup and for getData and
        // addExpertHelp, which both send it to the server.
        id = getIntent().getStringExtra("ID");
        super.init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        titleTv.setText("健康指导");
    }


    @Override
    protected void setAdapter() {
        mAdapter=new DemandHelpAdapter(null);

        // The header is inflated against the list's parent without being attached, because the
        // adapter places it. With setHeaderAndEmpty(true) the header, and so the input box, stays
        // visible even while the empty layout is shown.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_demandhelper,
                (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(headView);
        mAdapter.setEmptyView(R.layout.demand_empty,(ViewGroup)mRecyclerView.getParent());
        mAdapter.setHeaderAndEmpty(true);

        mEvSymptom = headView.findViewById(R.id.et_symptom);
        headView.findViewById(R.id.tv_confirm).setOnClickListener(v -> addExpertHelp());

    }

    @Override
    protected void getData() {

        HttpHelper.getInstance().expertHelpList(id, pageNo)
                .enqueue(new HTCallback<List<ExpertHelp>>() {
                    @Override
                    public void setDate(Response<BaseResponse<List<ExpertHelp>>> response) {
                        hasNext = response.body().isHasNext();
                        List<ExpertHelp> helpList = response.body().getData();
                        mSwipeRefreshLayout.setRefreshing(false);
                        empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);

                        // DATA_TYPE 0 is a fresh load and replaces the list; any other value
                        // appends the page. When hasNext is false, loadMoreEnd stops further page
                        // requests.
                        if (DATA_TYPE == 0) {
                            mAdapter.setNewData(helpList);
                        } else {
                            mAdapter.addData(helpList);
                        }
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
                        empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A failed later page is asked for again.
                        if (DATA_TYPE != 0) {
                            pageNo--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void addExpertHelp() {
        // The text is trimmed, so input made only of spaces counts as empty and no request is
        // sent.
        String symptom = mEvSymptom.getText().toString().trim();

        if(TextUtils.isEmpty(symptom)){
            ToastUtils.Tip("请输入求助内容");
            return;
        }

        ExpertHelp expertHelp=new ExpertHelp();
        expertHelp.doctorId= AccountManager.getInstance().getAccount().getId();
        // id must be a decimal number string here, because Long.parseLong throws
        // NumberFormatException otherwise.
        expertHelp.accountId=Long.parseLong(id);
        expertHelp.content=symptom;

        RequestBody body= RequestBodyUtils.toRequestBody(expertHelp);

        HttpHelper.getInstance().expertHelp(body).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                Boolean isAdd=response.body().getData();
                // Only a true result closes the screen; false leaves the typed text in place for
                // another try.
                if (isAdd){
                    ToastUtils.Tip("发送成功");
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    @Override
    protected void setDivider() {

        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .visibilityProvider(new HorizontalDividerItemDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider under the last row. getItemCount includes the header,
                        // so with a header and three items the count is 4 and position 3 gets no
                        // divider.
                        return position == parent.getAdapter().getItemCount() - 1;
                    }
                }).build();
        mRecyclerView.addItemDecoration(divider);

    }

}
