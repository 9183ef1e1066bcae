/*
 * Collects a new team's name, domain and description from EditTeamInfoActivity, plus the doctors
 * checked in a multi-choice list, and sends them with createTeam. The text values live in fields,
 * so each trip to the editor starts from what was entered last time. Doctor rows follow the order
 * of the doctors list, so a checked position maps straight to a doctor.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Applies for a new team: name, domain and description through EditTeamInfoActivity, the doctors picked from the
 * list, sent with createTeam. Returns RESULT_OK once the application is sent.
 */
public class CreateTeamActivity extends BaseUiActivity implements Constants {

    /**
     * Request code used to match the editor's result in onActivityResult.
     */
    final int EDIT_INFO = 1;
    TextView tvName;
    TextView tvDomain;
    TextView tvDesc;
    ListView lvDoctor;
    /**
     * Replaced by the server list; a row's position is its index here.
     */
    List<TeamDoctorIcon> doctors = new ArrayList<>();
    /**
     * Start empty rather than null, so the editor is handed "" on the first visit.
     */
    String name = "";
    String domain = "";
    String desc = "";

    @Override
    public void setTitle(TextView title) {
        title.setText("创建团队");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        tvName = findViewById(R.id.tv_name);
        tvDomain = findViewById(R.id.tv_domain);
        tvDesc = findViewById(R.id.tv_desc);
        lvDoctor = findViewById(R.id.lv_doctor);
        // Multiple choice keeps the checked positions in the ListView, and submit reads them from
        // there.
        lvDoctor.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.ll_info).setOnClickListener(v -> {
            // The current values go along so the editor opens with them filled in.
            Intent intent = new Intent(this, EditTeamInfoActivity.class);
            intent.putExtra(NAME, name);
            intent.putExtra(DOMAIN, domain);
            intent.putExtra("DESC", desc);
            startActivityForResult(intent, EDIT_INFO);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());

        HttpHelper.getInstance().getDoctorList("").enqueue(new HTCallback<List<TeamDoctorIcon>>() {
            @Override
            public void setDate(Response<BaseResponse<List<TeamDoctorIcon>>> response) {
                doctors = response.body().getData();
                List<String> names = new ArrayList<>();
                for (TeamDoctorIcon doctor : doctors) {
                    names.add(doctor.getName() + "  " + doctor.getHospitalProName());
                }
                lvDoctor.setAdapter(new ArrayAdapter<>(CreateTeamActivity.this, android.R.layout.simple_list_item_multiple_choice, names));
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or a result without data keeps the previous values.
        if (requestCode == EDIT_INFO && resultCode == RESULT_OK && data != null) {
            name = data.getStringExtra(NAME);
            domain = data.getStringExtra(DOMAIN);
            desc = data.getStringExtra("DESC");
            tvName.setText(name);
            tvDomain.setText(domain);
            tvDesc.setText(desc);
        }
    }

    void submit() {
        // Only the name is required; domain, description and the doctor list may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.Tip("请输入一个团队名称");
            return;
        }
        StringBuilder ids = new StringBuilder();
        SparseBooleanArray checked = lvDoctor.getCheckedItemPositions();
        // Looping over the doctors keeps each checked position matched to the doctor at that
        // index.
        for (int i = 0; i < doctors.size(); i++) {
            if (checked != null && checked.get(i)) {
                // Builds a comma-separated id list: checked rows 0 and 2 with ids 7 and 9 give
                // "7,9", and no checked rows give "".
                ids.append(ids.length() == 0 ? "" : ",").append(doctors.get(i).getId());
            }
        }
        // createTeam's third parameter fills the "domain" query key.
        HttpHelper.getInstance().createTeam(name, desc, domain, ids.toString()).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                ToastUtils.Tip("团队申请已提交");
                // Lets the caller know that an application was sent.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }
}
