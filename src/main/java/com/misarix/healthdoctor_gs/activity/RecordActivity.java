/*
 * Shows the health-record hub for one patient. It reads the patient id from the ID extra and looks
 * up the stored contact to title the page with the patient's name. When a row is tapped, it opens
 * one of three detail screens for the same id. The activity joins the application's activity list
 * in onCreate and leaves it in onDestroy.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.global.HDApplication;

/**
 * @description: 患者的档案页
 */

public class RecordActivity extends BaseUiActivity {
    @BindView(R.id.tv_who)
    TextView tvWho;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    String id;//用户ID
    ContactData contactData;//联系人数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        // Both rows are forced visible here, whatever visibility the layout gives them.
        ll2.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.VISIBLE);
        // Registers this screen in the application's activity list; onDestroy takes it out again.
        HDApplication.getInstance().addActivity(this);
        id = getIntent().getStringExtra("ID");

        contactData = ContactDataHelper.getHelper(this).getInfoById(id);
        // When getInfoById yields null, tvWho keeps its text from the layout.
        if (contactData!=null){
            tvWho.setText(contactData.getName()+"健康档案");
        }
    }

    @Override
    public void setTitle(TextView tv) {
        tv.setText("健康档案");
    }

    /**
     * Each row forwards the same string id under the ID key. ll_1 opens patient info, ll_2 opens
     * the daily test list and ll_3 opens the health-check record list.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                Intent intent1 = new Intent(this, PatientInfoActivity.class);
                intent1.putExtra("ID", id);
                startActivity(intent1);
                break;
            case R.id.ll_2:
                Intent intent2 = new Intent(this, DailyTestListActivity.class);
                intent2.putExtra("ID", id);
                startActivity(intent2);
                break;
            case R.id.ll_3:

                Intent intent3 = new Intent(this, HealthCheckRecordListActivity.class);
                intent3.putExtra("ID", id);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HDApplication.getInstance().removeActivity(this);
    }
}
