/*
 * Shows one account's health-record menu as a fixed four-row list inside a list-screen base class,
 * with refresh and load-more turned off. init reads the ID extra and, if a contact is found for
 * it, puts the contact's name before the title. getData rebuilds the four ImageAndText rows and
 * sets a click listener that opens the screen matching the row position, passing the account id.
 * The rows are built locally and need no request.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.HealthRecordAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.pojo.bean.ImageAndText;
import com.misarix.healthdoctor_gs.utils.JumpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordsActivity extends GlhBaseListRvActivity implements View.OnClickListener {

    /**
     * The adapter wraps this same list, and getData refills it.
     */
    private List<ImageAndText> mList = new ArrayList<>();
    private String accountId;
    private ContactData contactData;

    @Override
    protected boolean haveRefresh() {
        // With refresh and load-more both false, the list is loaded once and cannot be pulled or
        // paged.
        return false;
    }

    @Override
    protected boolean haveLoadMore() {
        return false;
    }

    /**
     * Left empty, so no divider is added between rows.
     */
    @Override
    protected void setDivider() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_norefresh;
    }

    @Override
    protected void init() {
        super.init();
        titleTv.setText("健康档案");
        accountId = getIntent().getStringExtra("ID");
        // A null result, meaning no contact for this id, keeps the plain title set above.
        contactData = ContactDataHelper.getHelper(this).getInfoById(accountId);
        if(contactData!=null){
            titleTv.setText(contactData.getName()+"健康档案");
        }

    }

    @Override
    protected void setAdapter() {
        mAdapter = new HealthRecordAdapter(mList);
    }

    @Override
    protected void getData() {
        // Clearing first keeps repeated getData calls from adding duplicate rows.
        mList.clear();
        mList.add(new ImageAndText(R.drawable.health_record_0, "基础信息", "个人资料、身份信息"));
        mList.add(new ImageAndText(R.drawable.health_record_1, "日常体验数据", "一体机、中医仪、穿戴设备"));
        mList.add(new ImageAndText(R.drawable.health_record_2, "体检报告", "日常机构体检数据"));
        mList.add(new ImageAndText(R.drawable.health_record_3, "健康指导", "家庭医生、专家医生全程指导"));

        // Positions match the order of the rows added above: 0 patient info, 1 daily test list, 2
        // check-up records, 3 guidance list. Reordering the rows requires the same change here.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position == 0){
                    Intent intent = new Intent(_mActivity,PatientInfoActivity.class);
                    intent.putExtra("ID",accountId);
                    startActivity(intent);
                }else if(position == 1){
                    Intent intent = new Intent(_mActivity,DailyTestListActivity.class);
                    intent.putExtra("ID",accountId);
                    startActivity(intent);
                }else if(position == 2){
                    Intent intent = new Intent(_mActivity,HealthCheckRecordListActivity.class);
                    intent.putExtra("ID",accountId);
                    startActivity(intent);
                }else if(position == 3){
                    JumpUtils.toActivity(_mActivity,HealthGuideListActivity.class,accountId);
                }
            }
        });

        // The rows are always present, so the empty view is hidden and the list is shown without
        // waiting for anything.
        empty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The rows reach the adapter only when DATA_TYPE is 0. loadMoreEnd then marks the list as
        // having no further pages.
        if (DATA_TYPE == 0) {
            mAdapter.setNewData(mList);
            mAdapter.loadMoreEnd();
        }
    }





    /**
     * Shows a fixed toast for any view that has this activity set as its click listener.
     */
    @Override
    public void onClick(View v) {
        ToastUtils.Tip("被点击了");
    }
}
